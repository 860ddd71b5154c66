/*
 * DataCallback for SearchActivity's hot words request. On success it marks every word and gives
 * the list to the activity's hot panel presenter. Every path, success or failure, hides the
 * loading view.
 */
package com.ixtalor.qingkcloud.mvc.search;

import com.ixtalor.qingkcloud.bean.CustomerSearch;
import com.ixtalor.qingkcloud.general.callback.DataCallback;

import java.util.List;

import okhttp3.Request;

/**
 * Receives the hot words: fills the hot panel and hides the loading view.
 */
class HotWordsCallback implements DataCallback<CustomerSearch> {
    final SearchActivity activity;

    HotWordsCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadList(List<CustomerSearch> list) {
        for (CustomerSearch bean : list) {
            // Every word's grade is set to "-2" before the panel receives the list.
            bean.setGrade("-2");
        }
        // The activity's shared item click listener is passed along, so taps on hot words go
        // through the same handler.
        activity.hotPresenter.setData(1, list, true, activity.myItemClickListener);
        activity.showLoadingView(false);
    }

    @Override
    public void retLoad(String msg) {
        // Failures show nothing else: the hot panel just stays as it was.
        activity.showLoadingView(false);
    }

    @Override
    public void loadString(String response) {
    }

    @Override
    public void systemError(Request request, String msg, Exception e) {
        activity.showLoadingView(false);
    }
}
