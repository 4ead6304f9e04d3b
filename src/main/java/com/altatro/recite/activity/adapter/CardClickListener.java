/*
 * Handles a row click by toggling the short explanation view and reading the card's word aloud
 * through SpeechPlayer.
 */
package com.altatro.recite.activity.adapter;

import android.view.View;
import android.widget.TextView;

import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.util.SpeechPlayer;

final class CardClickListener implements View.OnClickListener {
    final CardListAdapter adapter;
    final CardEntity card;
    final TextView detailView;

    CardClickListener(CardListAdapter ap, TextView tv, CardEntity entity) {
        adapter = ap;
        detailView = tv;
        card = entity;
    }

    @Override
    public final void onClick(View v) {
        // 8 and 0 are View.GONE and View.VISIBLE, so each click flips the explanation between
        // hidden and shown.
        detailView.setVisibility(detailView.getVisibility() == 8 ? 0 : 8);
        SpeechPlayer.getInstance(adapter.activity).speak(card.getWord(), true);
    }
}
