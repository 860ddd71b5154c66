/*
 * Receives a DataSource result: a parsed list, the server's refusal message, the raw text, or a
 * failure.
 */
package com.ixtalor.qingkcloud.general.callback;

import java.util.List;

import okhttp3.Request;

/**
 * 数据请求回调，所有方法都在主线程执行
 */
public interface DataCallback<T> {
    void loadList(List<T> list);

    void retLoad(String msg);

    void loadString(String response);

    void systemError(Request request, String msg, Exception e);
}
