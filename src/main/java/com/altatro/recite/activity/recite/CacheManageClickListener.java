/*
 * Opens the cache management screen on click, building the Intent from the activity's
 * getActivity() context and passing no extras.
 */
package com.altatro.recite.activity.recite;

import android.content.Intent;
import android.view.View;

import com.altatro.recite.activity.user.CacheMangeActivity;

final class CacheManageClickListener implements View.OnClickListener {
    final ReciteBookProgressActivity activity;

    CacheManageClickListener(ReciteBookProgressActivity reciteBookProgressActivity) {
        this.activity = reciteBookProgressActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.getActivity(), CacheMangeActivity.class));
    }
}
