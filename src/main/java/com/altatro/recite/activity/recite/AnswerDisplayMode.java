/*
 * Three constants naming answer display modes, with no fields or behaviour.
 */
package com.altatro.recite.activity.recite;

/**
 * 答案展示模式
 */
public enum AnswerDisplayMode {
    ANSWER_NEXT_BOTH_SHOW_RIGHT_AND_WRONG,
    ANSWER_CURRENT_BOTH_SHOW_RIGHT_AND_WRONG,
    ANSWER_CURRENT_ONLY_SHOW_WRONG
}
