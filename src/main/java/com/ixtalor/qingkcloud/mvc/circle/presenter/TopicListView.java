/*
 * A ListView that loads one of the signed-in user's topic lists through a DataSource and shows
 * each row's time plus either its title or its content. It is its own DataCallback: load() and
 * reloadIfOutOfDate() hand it to the data source, and loadList fills the adapter and notifies the
 * data listener. Both failure callbacks report an error instead. setDataListener has to be called
 * before any load finishes, because every callback uses that listener.
 */
package com.ixtalor.qingkcloud.mvc.circle.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Topic;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.general.callback.DataCallback;
import com.ixtalor.qingkcloud.general.listener.DataLoadListener;
import com.ixtalor.qingkcloud.general.model.DataSource;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * The signed-in user's topics from one topic list of the server, reported to the data listener.
 */
class TopicListView extends ListView implements DataCallback<Topic> {
    /**
     * Keyed per list method and per user, so two lists, or two users on one device, do not share
     * cached data.
     */
    private final DataSource<Topic> dataSource;
    private final TopicAdapter adapter;
    private DataLoadListener dataListener;
    /**
     * Package-visible so the subclasses can report it. It is set only in loadList and never reset.
     */
    boolean hasLoaded;

    TopicListView(Context context, String method, boolean showContent) {
        super(context);
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "topic");
        params.put("method", method);
        // The key joins "topic", the method and the stored customer id: for method "myPostList"
        // and id "42" it is "topicmyPostList42". With no stored id the id part is "" and the key
        // becomes "topicmyPostList".
        dataSource = new DataSource<>("topic" + method + SharedPreUtils.getPreStringInfo(context, "user_customerId"),
                true, true, params, context, Topic.class, Topic.class);
        adapter = new TopicAdapter(context, showContent);
        setAdapter(adapter);
    }

    public void setDataListener(DataLoadListener dataListener) {
        this.dataListener = dataListener;
    }

    void load() {
        // Always requests fresh data, whatever the data source's staleness.
        dataSource.refresh(this);
    }

    void reloadIfOutOfDate() {
        if (dataSource.isOutOfDate()) {
            dataSource.refresh(this);
        }
    }

    /**
     * Runs as the DataSource's success callback. The adapter is updated and redrawn before the
     * listener hears of the result.
     */
    public void loadList(List<Topic> list) {
        hasLoaded = true;
        adapter.setResultList(list);
        adapter.notifyDataSetChanged();
        dataListener.loadDataSuccess(list, 0);
    }

    public void retLoad(String msg) {
        dataListener.loadDataError(true);
    }

    public void loadString(String response) {
    }

    /**
     * Network-level failures and server-refused loads (retLoad) both reach the listener as the
     * same error flag.
     */
    public void systemError(Request request, String msg, Exception exception) {
        dataListener.loadDataError(true);
    }

    /**
     * Rows show the topic's title, or its content (a reply's text) when showContent is set.
     */
    static class TopicAdapter extends IPullToRefreshListAdapter<Topic> {
        private final boolean showContent;

        TopicAdapter(Context context, boolean showContent) {
            super(context);
            this.showContent = showContent;
        }

        /**
         * Recycled rows are reused and only freshly created ones are inflated, so both text views
         * are set on every call to overwrite the old row's values.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.topic_list_item, parent, false);
            }
            Topic topic = getItem(position);
            ((TextView) convertView.findViewById(R.id.topic_textView)).setText(showContent ? topic.getContent() : topic.getTitle());
            ((TextView) convertView.findViewById(R.id.topic_timeView)).setText(topic.getShowTime());
            return convertView;
        }
    }
}
