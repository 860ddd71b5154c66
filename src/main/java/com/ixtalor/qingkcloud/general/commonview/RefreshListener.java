/*
 * Single callback the error panel calls when retry is tapped.
 */
package com.ixtalor.qingkcloud.general.commonview;

/**
 * 错误页面点击重新加载
 */
public interface RefreshListener {
    void refresh();
}
