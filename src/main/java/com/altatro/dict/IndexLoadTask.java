/*
 * Loads the explanation word list through ExplainHelper.loadWordList on a background thread, then
 * reports on the main thread: onLoadSuccess for a non-null list, onLoadFailure for null. A
 * cancelled task reports onLoadFailure too.
 */
package com.altatro.dict;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * 释义索引加载异步任务
 *
 */
final class IndexLoadTask extends AsyncTask<String, Void, ArrayList> {

    /** 释义加载监听 */
    IndexLoadListener listener;

    @Override
    protected final ArrayList doInBackground(String... params) {
        // The first parameter has to exist and parse as an int, or the task throws before loading;
        // the parsed value is discarded.
        Integer.parseInt(params[0]);
        return ExplainHelper.loadWordList();
    }

    @Override
    protected final void onPostExecute(ArrayList result) {
        super.onPostExecute(result);
        IndexLoadListener indexListener = listener;
        if (result != null) {
            indexListener.onLoadSuccess();
        } else {
            indexListener.onLoadFailure();
        }
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
        listener.onLoadFailure();
    }

    /**
     * 构造方法
     *
     * @param listener 监听器
     */
    IndexLoadTask(IndexLoadListener listener) {
        this.listener = listener;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
