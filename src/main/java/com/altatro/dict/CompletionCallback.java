package com.altatro.dict;

/**
 * 通用的任务完成回调接口
 *
 */
public interface CompletionCallback {

    /**
     * 任务完成回调
     */
    public void onComplete();
}
