/*
 * Handles the answer to the image update dialog; cancelling stores nothing, so the next list load
 * may ask again.
 */
package com.altatro.recite.activity.user;

import com.altatro.recite.support.entities.FileVersion;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.ConfirmListener;
import com.altatro.recite.threading.ThreadPoolManager;

final class ImageFetchCallback implements ConfirmListener {
    final ImageFetchDialogTask owner;

    ImageFetchCallback(ImageFetchDialogTask imagefetchdialogtask) {
        owner = imagefetchdialogtask;
    }

    @Override
    public final void onConfirm() {
        // The list is non-empty here, since ImageFetchTask posts the dialog only for a non-empty
        // result. Stamping the check time makes needsVersionCheck false for the next seven days.
        CacheFiles.saveVersion((FileVersion)owner.images.get(0));
        AppSettings.getInstance().setLongValue("key_recite_last_check_ver_time", Long.valueOf(System.currentTimeMillis()));
        ThreadPoolManager.getInstance().execute(new ImageDownloadTask(this));
    }

    @Override
    public final void onCancel() {
    }
}
