/*
 * Callback that CardActionListener fires after a card is opened from the list.
 */
package com.altatro.recite.activity.adapter;

public interface CardsChangedListener {
    /**
     * 卡片变动了
     */
    void onCardsChanged();
}
