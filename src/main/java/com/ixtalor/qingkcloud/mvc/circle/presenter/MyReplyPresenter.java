/*
 * The "my replies" list: a TopicListView bound to topic/myReplyList whose rows show each reply's
 * content instead of a title. The public methods are renamed pass-throughs to the base class.
 */
package com.ixtalor.qingkcloud.mvc.circle.presenter;

import android.content.Context;

/**
 * The list of the signed-in user's replies (topic/myReplyList), each row the reply's text and time.
 */
public class MyReplyPresenter extends TopicListView {
    public MyReplyPresenter(Context context) {
        super(context, "myReplyList", true);
    }

    /**
     * Becomes true only after a successful list load.
     */
    public boolean isHasLoadData() {
        return hasLoaded;
    }

    public void loadReplyData() {
        load();
    }

    /**
     * Requests again only when the data source reports its data out of date.
     */
    public void checkDataCacheOut() {
        reloadIfOutOfDate();
    }
}
