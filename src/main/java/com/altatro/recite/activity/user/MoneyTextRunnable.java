/*
 * Writes the gold amount into goldText using the userprofile_money_tx format. It checks
 * isFinishing again because the activity can start finishing between posting and running.
 */
package com.altatro.recite.activity.user;

import com.altatro.recite.R;

final class MoneyTextRunnable implements Runnable {

    final MoneyLoadTask task;
    final Object result;

    MoneyTextRunnable(MoneyLoadTask task, Object result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        if (task.activity.isFinishing()) return;
        task.activity.goldText.setText(String.format(task.activity.getString(R.string.userprofile_money_tx), (Integer) result));
    }
}
