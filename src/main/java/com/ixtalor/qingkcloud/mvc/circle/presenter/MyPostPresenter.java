/*
 * The "my posts" list: a TopicListView bound to topic/myPostList whose rows show each topic's
 * title. Its public methods only rename the base class's load, reload-if-stale and loaded-flag
 * members for callers.
 */
package com.ixtalor.qingkcloud.mvc.circle.presenter;

import android.content.Context;

/**
 * The list of topics the signed-in user posted (topic/myPostList), each row its title and time.
 */
public class MyPostPresenter extends TopicListView {
    public MyPostPresenter(Context context) {
        super(context, "myPostList", false);
    }

    /**
     * Becomes true only after a successful list load.
     */
    public boolean isHadLoadData() {
        return hasLoaded;
    }

    public void loadPostData() {
        load();
    }

    /**
     * Requests again only when the data source reports its data out of date.
     */
    public void checkDataOutCache() {
        reloadIfOutOfDate();
    }
}
