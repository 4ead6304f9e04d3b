package com.altatro.recite.activity.user;

import com.altatro.recite.ResourceIds;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.service.download.DownloadTasks;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.view.ToastHelper;

final class ImageDownloadTask implements Runnable {
    final ImageFetchCallback owner;

    ImageDownloadTask(ImageFetchCallback imagefetchcallback) {
        owner = imagefetchcallback;
    }

    @Override
    public final void run() {
        try {
            // Queues a download for the last learned book, which is not necessarily a book shown
            // in the list. Failures are only logged and no toast is shown.
            DownloadTasks.addDownload(owner.owner.owner.owner.owner.activity, ReviewManager.getBookEntity(AppSettings.getInstance().getLastLearnBookId()));
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
        // No toast once the activity is finishing. The application context is passed to the toast
        // rather than the activity.
        if (!owner.owner.owner.owner.owner.activity.isFinishing()) {
            ToastHelper.showInfo(owner.owner.owner.owner.owner.activity.getApplicationContext(), owner.owner.owner.owner.owner.activity.getString(ResourceIds.download_images_add_toast));
        }
    }
}
