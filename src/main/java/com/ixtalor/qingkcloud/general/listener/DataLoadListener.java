/*
 * Reports loaded list items with what, or a failure flagged by isFirstLoad.
 */
package com.ixtalor.qingkcloud.general.listener;

import java.util.List;

/**
 * 列表数据加载结果监听
 */
public interface DataLoadListener {
    void loadDataSuccess(List list, int what);

    void loadDataError(Boolean isFirstLoad);
}
