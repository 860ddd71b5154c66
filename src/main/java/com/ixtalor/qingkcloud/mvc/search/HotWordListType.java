/*
 * Gson TypeToken whose getType() describes CustomerSearch, the element type of the hot words list.
 */
package com.ixtalor.qingkcloud.mvc.search;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.CustomerSearch;

/**
 * Its getType() supplies the element type of the hot words list.
 */
class HotWordListType extends TypeToken<CustomerSearch> {
    /**
     * Held only for its owner and not read by the token.
     */
    final SearchActivity activity;

    HotWordListType(SearchActivity activity) {
        this.activity = activity;
    }
}
