// Stand-in for XRefreshView: a pull down at the top of its list refreshes, reaching the list's end loads more.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

public class XRefreshView extends LinearLayout implements AbsListView.OnScrollListener {
    /** How far (px) a drag must go to count as a pull. */
    private static final int PULL_DISTANCE = 60;

    private XRefreshViewListener listener;
    private AbsListView list;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean autoLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean loadComplete;
    private float downY;
    private boolean topAtDown;
    private boolean endAtDown;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    /** With auto load, reaching the end by scrolling loads more; a pull up at the end always does. */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void netErrorStopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loading = false;
    }

    public void netErrorStopLoad() {
        loading = false;
    }

    /** True when the list holds everything: no more loading until set back to false. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        loading = false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof AbsListView) {
            list = (AbsListView) child;
            list.setOnScrollListener(this);
        }
    }

    /**
     * Only the drag distance at release counts here, and no header moves with the finger.
     * XRefreshView, by contrast, shows a header that follows the pull.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            topAtDown = list == null || !list.canScrollList(-1);
            endAtDown = list == null || !list.canScrollList(1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > PULL_DISTANCE && topAtDown && pullRefreshEnable && !refreshing) {
                refreshing = true;
                listener.onRefresh();
            } else if (-dy > PULL_DISTANCE && endAtDown) {
                loadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (autoLoadMore && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore();
        }
    }

    private void loadMore() {
        if (pullLoadEnable && !loading && !loadComplete) {
            loading = true;
            listener.onLoadMore(false);
        }
    }

    public interface XRefreshViewListener {
        void onRefresh();

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }
}
