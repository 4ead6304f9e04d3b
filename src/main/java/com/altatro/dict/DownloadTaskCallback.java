/*
 * Completion callback handed to DictCopyTask by StartDownloadClickListener. onComplete reads the
 * owner's callback field when it is called and forwards to onConfirm if it is set; onSuccess has
 * an empty body.
 */
package com.altatro.dict;


final class DownloadTaskCallback implements CompletionCallback {

    public final void onSuccess() {
    }

    public final void onComplete() {
        if (owner.callback != null) {
            owner.callback.onConfirm();
        }
    }


    final StartDownloadClickListener owner;

    DownloadTaskCallback(final StartDownloadClickListener owner) {
        this.owner = owner;
    }
}
