/*
 * Runs on the UI thread, through runOnUiThread in CardCacheTask, once the card has been marked,
 * and asks the host activity to load the next card.
 */
package com.altatro.recite.activity.recite;

/**
 * 卡片后台处理任务完成后执行体：回到主线程恢复后续流程。
 */
final class CardCacheTaskPostRunnable implements Runnable {

    /** 卡片后台处理任务 */
    private final CardCacheTask parent;

    CardCacheTaskPostRunnable(CardCacheTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.activity.loadNextCard();
    }
}
