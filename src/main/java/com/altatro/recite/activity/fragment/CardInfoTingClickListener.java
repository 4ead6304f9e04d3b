/*
 * Click handler for a sentence item that asks the user to confirm before the item's article is
 * opened. On confirm, TingDialogCallback reads this listener's fragment and item fields to launch
 * it.
 */
package com.altatro.recite.activity.fragment;

import android.view.View;

import com.altatro.recite.ResourceIds;
import com.altatro.recite.support.entities.CardSentenceItem;
import com.altatro.recite.util.NavigationUtils;

final class CardInfoTingClickListener implements android.view.View.OnClickListener {

    final CardInfoPageFragment fragment;

    /**
     * The sentence whose media id, time span and channel id TingDialogCallback passes on when the
     * user confirms.
     */
    final CardSentenceItem item;

    CardInfoTingClickListener(CardInfoPageFragment cardinfopagefragment, CardSentenceItem cardsentenceitem) {
        super();
        fragment = cardinfopagefragment;
        item = cardsentenceitem;
    }

    public final void onClick(View view) {
        // Title and message come from the host activity's resources, and the message's format
        // placeholder is filled with the ting_appname string.
        NavigationUtils
                .showConfirmDialog(
                        fragment.getSherlockActivity(),
                        fragment.getSherlockActivity().getString(ResourceIds.dialog_ting_title),
                        String.format(fragment.getSherlockActivity().getString(ResourceIds.dialog_ting_msg),
                                new Object[] { fragment.getSherlockActivity().getString(ResourceIds.ting_appname) }),
                        new TingDialogCallback(this));
    }
}
