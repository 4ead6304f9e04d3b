package com.altatro.dict;

/**
 * 文本查找监听回调
 */
public interface LookupListener {

    /**
     * 查找开始
     */
    public void onStart();

    /**
     * 查找结束
     *
     * @param result 查找结果文本内容
     */
    public void onResult(String result);
}
