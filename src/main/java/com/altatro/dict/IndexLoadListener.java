package com.altatro.dict;

/**
 * 释义列表索引的监听回调
 */
public interface IndexLoadListener {

    /**
     * 开始加载
     */
    public void onLoadStart();

    /**
     * 加载成功
     */
    public void onLoadSuccess();

    /**
     * 加载失败
     */
    public void onLoadFailure();

    /**
     * 加载被取消
     */
    public void onLoadCancel();
}
