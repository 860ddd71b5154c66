/*
 * Callback for a tapped list row, given its view and position.
 */
package com.ixtalor.qingkcloud.general.listener;

import android.view.View;

/**
 * 选项点击监听，item 为点击的数据
 */
public interface ItemClickListener {
    void onItemClick(View view, Object item, int position);
}
