/*
 * Handles clicks on a card row's status area and card_ass view. It opens the card's explanation
 * screen and records the clicked position as the adapter's current card, so nextCard and
 * previousCard step from there. It then notifies the CardsChangedListener.
 */
package com.altatro.recite.activity.adapter;

import android.view.View;

import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.util.NavigationUtils;

final class CardActionListener implements View.OnClickListener {
    final int groupPos;
    final int childPos;
    final CardListAdapter adapter;

    CardActionListener(CardListAdapter ad, int g, int ch) {
        adapter = ad;
        groupPos = g;
        childPos = ch;
    }

    @Override
    public final void onClick(View v) {
        // Any failure, such as a bad position, is printed and the click is dropped.
        try {
            CardEntity entity = (CardEntity) adapter.getChild(groupPos, childPos);
            NavigationUtils.startCardExplain(adapter.activity, entity, -1);
            adapter.groupIndex = groupPos;
            adapter.childIndex = childPos;
            if (adapter.listener != null)
                adapter.listener.onCardsChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
