package com.ixtalor.qingkcloud.mvc.search;

import com.ixtalor.qingkcloud.bean.CustomerSearch;

/**
 * Its getType() supplies the element type of the hot words list.
 */
class b extends com.google.gson.b.a<CustomerSearch> {
    final SearchActivity activity;

    b(SearchActivity activity) {
        this.activity = activity;
    }
}
