/*
 * Long-press handler that makes the fragment's translation text view visible.
 */
package com.altatro.recite.activity.fragment;

import android.view.View;

final class CardInfoLongClickListener implements View.OnLongClickListener {

    final CardInfoPageFragment fragment;

    CardInfoLongClickListener(CardInfoPageFragment cardinfopagefragment) {
        super();
        fragment = cardinfopagefragment;
    }

    public final boolean onLongClick(View view) {
        fragment.transText.setVisibility(View.VISIBLE);
        // Returning false tells the view the long press was not consumed.
        return false;
    }
}
