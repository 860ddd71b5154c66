package com.ixtalor.qingkcloud.mvc.search;

import android.view.View;

import com.ixtalor.qingkcloud.bean.CustomerSearch;
import com.ixtalor.qingkcloud.general.listener.ItemClickListener;

/**
 * A tapped word (history or hot) is searched; a chosen time option becomes the filter's label.
 */
class SearchItemClickListener implements ItemClickListener {
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        if (item instanceof CustomerSearch) {
            activity.addToHistory(((CustomerSearch) item).getHotWords());
        } else if (item instanceof String) {
            activity.searchTimeView.setText((String) item);
        }
    }
}
