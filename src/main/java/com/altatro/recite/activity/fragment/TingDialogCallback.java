/*
 * Confirm callback for the sentence dialog. On confirm it launches the item's article with its
 * media id, time span, channel id, the LANGUAGE resource and the activity; launch errors are
 * printed and ignored. Cancel does nothing.
 */
package com.altatro.recite.activity.fragment;

import com.altatro.dict.DictIntentLauncher;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.util.ConfirmListener;

final class TingDialogCallback implements ConfirmListener {

    final CardInfoTingClickListener parent;

    TingDialogCallback(CardInfoTingClickListener cardinfotingclicklistener) {
        super();
        parent = cardinfotingclicklistener;
    }

    public final void onCancel() {
    }

    public final void onConfirm() {
        try {
            DictIntentLauncher.launchTingArticle(parent.item.mediaid, parent.item.timespan, parent.item.channelid,
                    ResourceIds.LANGUAGE, parent.fragment.getSherlockActivity());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
