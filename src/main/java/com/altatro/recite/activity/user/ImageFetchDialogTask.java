/*
 * Shows on the UI thread a dialog asking whether to fetch updated images. It reaches the activity
 * through ImageFetchTask, CacheListUpdateTask and CacheLoadTask, and hands the version list on to
 * ImageFetchCallback.
 */
package com.altatro.recite.activity.user;

import com.altatro.recite.ResourceIds;
import com.altatro.recite.util.NavigationUtils;

import java.util.List;

final class ImageFetchDialogTask implements Runnable {
    final List images;
    final ImageFetchTask owner;

    ImageFetchDialogTask(ImageFetchTask imagefetchtask, List list) {
        owner = imagefetchtask;
        images = list;
    }

    @Override
    public final void run() {
        NavigationUtils.showConfirmDialog(owner.owner.owner.activity.getActivity(), owner.owner.owner.activity.getString(ResourceIds.fetch_title), owner.owner.owner.activity.getString(ResourceIds.fetch_image_msg), new ImageFetchCallback(this));
    }
}
