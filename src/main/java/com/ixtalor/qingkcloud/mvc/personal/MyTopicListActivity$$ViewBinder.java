/*
 * ButterKnife binder that looks up MyTopicListActivity's layout views by id and assigns them to
 * its fields, then clears them on unbind. The string passed with each id names the field in
 * ButterKnife's error when a view is missing or has the wrong type.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * Fills the annotated view fields of MyTopicListActivity from their layout ids.
 */
public class MyTopicListActivity$$ViewBinder<T extends MyTopicListActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from the inflated layout, and castView
        // fails when the view's class does not fit the field's type.
        target.parentLayout = finder.castView(finder.findRequiredView(source, R.id.activity_my_topic_list, "field 'parentLayout'"), R.id.activity_my_topic_list, "field 'parentLayout'");
        // The select-indicator fields are plain Views, so no cast is needed.
        target.postSelectView = finder.findRequiredView(source, R.id.myPostSelect, "field 'postSelectView'");
        target.postTab = finder.castView(finder.findRequiredView(source, R.id.myPostTab, "field 'postTab'"), R.id.myPostTab, "field 'postTab'");
        target.replySelectView = finder.findRequiredView(source, R.id.reply_tabSelect, "field 'replySelectView'");
        target.replyTab = finder.castView(finder.findRequiredView(source, R.id.myReplyTab, "field 'replyTab'"), R.id.myReplyTab, "field 'replyTab'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.myTopic_viewPager, "field 'viewPager'"), R.id.myTopic_viewPager, "field 'viewPager'");
    }

    /**
     * Clearing every field releases the views when the activity's binding ends.
     */
    public void unbind(T target) {
        target.parentLayout = null;
        target.postSelectView = null;
        target.postTab = null;
        target.replySelectView = null;
        target.replyTab = null;
        target.viewPager = null;
    }
}
