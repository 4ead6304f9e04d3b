/*
 * Click handler that passes the fragment's current page position to the fragment's selection
 * listener. It does nothing when no listener has been set.
 */
package com.altatro.recite.activity.fragment;

import android.view.View;

final class CardInfoClickListener implements android.view.View.OnClickListener {

    final CardInfoPageFragment fragment;

    CardInfoClickListener(CardInfoPageFragment cardinfopagefragment) {
        super();
        fragment = cardinfopagefragment;
    }

    public final void onClick(View view) {
        if (fragment.listener != null)
            fragment.listener.onSelected(fragment.position);
    }
}
