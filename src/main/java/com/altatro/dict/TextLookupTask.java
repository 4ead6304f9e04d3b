/*
 * Calls the listener's onStart on the main thread, then fetches text through
 * HttpHelper.getCache(params[0]) in the background. The result is passed unchanged to onResult,
 * null included. The listener has to be non-null, and execute needs at least one argument.
 */
package com.altatro.dict;

import android.os.AsyncTask;

import com.altatro.dict.util.HttpHelper;

/**
 * 文本查找异步任务
 *
 */
final class TextLookupTask extends AsyncTask<String, Void, String> {

    /** 文本查找监听 */
    LookupListener listener;


    @Override
    protected final String doInBackground(String... params) {
        return HttpHelper.getCache(params[0]);
    }

    @Override
    protected final void onPostExecute(String result) {
        super.onPostExecute(result);
        listener.onResult(result);
    }

    /**
     * 构造方法
     *
     * @param listener 监听器
     */
    TextLookupTask(LookupListener listener) {
        this.listener = listener;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        LookupListener lookupListener = listener;
        lookupListener.onStart();
    }
}
