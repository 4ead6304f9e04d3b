package com.altatro.dict;

import com.altatro.recite.util.ReciteCompleteListener;

final class DownloadTaskCallback implements ReciteCompleteListener {

    public final void onSuccess() {
    }

    public final void onFailure() {
        if (owner.callback != null) {
            owner.callback.onConfirm();
        }
    }


    final StartDownloadClickListener owner;

    DownloadTaskCallback(final StartDownloadClickListener owner) {
        this.owner = owner;
    }
}
