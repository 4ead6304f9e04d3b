/*
 * Holds one image grid cell's views so ReciteGridAdapter sizes and finds them once per inflated
 * cell, then reuses them from the tag.
 */
package com.altatro.recite.activity.recite;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

final class ImageItemHolder {
    FrameLayout gridContent;
    View loadingView;
    View picLoadingView;
    ImageView itemImage;
    ImageView popImage;
    final ReciteGridAdapter adapter;

    ImageItemHolder(ReciteGridAdapter reciteGridAdapter) {
        this.adapter = reciteGridAdapter;
    }
}
