/*
 * Base list adapter holding the rows of a refreshable list; subclasses supply getView using
 * inflater and context. It starts empty, so the count is 0 until setResultList is called.
 */
package com.ixtalor.qingkcloud.general.baseadpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新列表的适配器基类，数据由 setResultList 设置
 */
public abstract class IPullToRefreshListAdapter<T> extends BaseAdapter {
    protected LayoutInflater inflater;
    protected Context context;
    private List<T> resultList = new ArrayList<>();

    public IPullToRefreshListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setResultList(List<T> resultList) {
        // Keeps the given list itself and does not notify, so call notifyDataSetChanged
        // afterwards; null would break getCount.
        this.resultList = resultList;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public T getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
