/*
 * Five callbacks, one per popup panel button, invoked on click.
 */
package com.altatro.recite.view;

// 弹出菜单中按钮的点击行为
public interface AssistiveTouchActions {
    void onFirstAction();
    void onSecondAction();
    void onThirdAction();
    void onFourthAction();
    void onFifthAction();
}
