/*
 * Submits the application's pending gold count and resets it only when the submission returns
 * true, so a failed call leaves the count pending.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.ReciteApplication;
import com.altatro.recite.support.StudyWebApi;

/**
 * 提交累计金币的执行体：提交成功后重置累计。
 */
final class ReloadAppDataRunnable implements Runnable {

    /** 宿主 Activity */
    private final ReciteActivity activity;

    ReloadAppDataRunnable(ReciteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (StudyWebApi.addUserGold(ReciteApplication.getPendingCount())) {
            ReciteApplication.resetPendingCount();
        }
    }
}
