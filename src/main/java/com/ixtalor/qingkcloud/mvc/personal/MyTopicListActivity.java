/*
 * Two-tab screen listing the user's posts and replies, with a ViewPager whose two pages are the
 * MyPostPresenter and MyReplyPresenter views. currentTab is the shared state: page selection and
 * tab clicks set it, changeTabStyle reads it to highlight a tab, and initData reads it to load or
 * recheck the matching presenter. Both presenters report back through DataLoadListener, where
 * success hides the loading view and failure shows a NetErrorLayout and hides the pager. The
 * highlight color comes from shared preferences with a resource fallback.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.baseactivity.ViewPageAdapter;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.listener.DataLoadListener;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.circle.presenter.MyPostPresenter;
import com.ixtalor.qingkcloud.mvc.circle.presenter.MyReplyPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyTopicListActivity extends BaseActivity implements DataLoadListener {
    private static final String TAGS = "MyTopicListActivity";
    /**
     * 0 is the posts tab and 1 the replies tab, matching the order the pages are added to the
     * pager.
     */
    int currentTab = 0;
    private int statusColor;
    /**
     * Created on the first load error and reused by later ones.
     */
    private NetErrorLayout errorLayout;
    @Bind(R.id.activity_my_topic_list)
    RelativeLayout parentLayout;
    private MyPostPresenter postPresenter;
    @Bind(R.id.myPostSelect)
    View postSelectView;
    @Bind(R.id.myPostTab)
    TextView postTab;
    private MyReplyPresenter replyPresenter;
    @Bind(R.id.reply_tabSelect)
    View replySelectView;
    @Bind(R.id.myReplyTab)
    TextView replyTab;
    @Bind(R.id.myTopic_viewPager)
    ViewPager viewPager;

    protected int getLayoutId() {
        return R.layout.activity_my_topic_list;
    }

    protected boolean hasBackButton() {
        return true;
    }

    protected String setTitle() {
        return "我的话题";
    }

    public void initView() {
        // Loading is shown before the presenters exist, so the screen is covered until a first
        // load reports back.
        showLoadingView(true, this.parentLayout);
        this.serachButton.setVisibility(View.GONE);
        this.shareButton.setVisibility(View.GONE);
        this.postPresenter = new MyPostPresenter(this);
        this.postPresenter.setDataListener(this);
        this.replyPresenter = new MyReplyPresenter(this);
        this.replyPresenter.setDataListener(this);
        // List order sets page index: the post presenter is page 0 and the reply presenter page 1,
        // which initData and changeTabStyle rely on.
        List<View> pages = new ArrayList<>();
        pages.add(this.postPresenter);
        pages.add(this.replyPresenter);
        this.viewPager.setAdapter(new ViewPageAdapter(pages));
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                // currentTab is updated before restyling so the highlight follows the newly
                // selected page.
                MyTopicListActivity.this.currentTab = position;
                MyTopicListActivity.this.changeTabStyle();
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Data loads only when paging comes to rest, so one swipe triggers one load rather than
            // one per selection.
            public void onPageScrollStateChanged(int state) {
                PrintLog.printDebug(MyTopicListActivity.TAGS, "滑动后的状态" + state + "====当前位置===" + MyTopicListActivity.this.currentTab);
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    MyTopicListActivity.this.initData();
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    PrintLog.printDebug(MyTopicListActivity.TAGS, "滑动到新的页面了=当前位置===" + MyTopicListActivity.this.currentTab);
                }
            }
        });
        this.statusColor = SharedPreUtils.getPreIntInfo(this, "statusColor");
        // A stored 0 is treated as unset and replaced by the resource color.
        if (this.statusColor == 0) {
            this.statusColor = ContextCompat.getColor(this, R.color.common_sort_text_sel);
        }
        this.postSelectView.setBackgroundColor(this.statusColor);
        this.replySelectView.setBackgroundColor(this.statusColor);
        // The posts tab starts highlighted because currentTab starts at 0.
        this.postTab.setTextColor(this.statusColor);
        this.postTab.setOnClickListener(this);
        this.replyTab.setOnClickListener(this);
    }

    public void initData() {
        PrintLog.printDebug(TAGS, "==加载列表数据开始=currentTab =" + this.currentTab);
        changeTabStyle();
        if (this.currentTab == 0) {
            // A presenter that has already loaded only rechecks its cache, with no loading view; a
            // first visit shows loading and fetches.
            if (this.postPresenter.isHadLoadData()) {
                this.postPresenter.checkDataOutCache();
            } else {
                showLoadingView(true, this.parentLayout);
                this.postPresenter.loadPostData();
            }
        } else if (this.replyPresenter.isHasLoadData()) {
            this.replyPresenter.checkDataCacheOut();
        } else {
            showLoadingView(true, this.parentLayout);
            this.replyPresenter.loadReplyData();
        }
    }

    private void changeTabStyle() {
        if (this.currentTab == 0) {
            this.postSelectView.setVisibility(View.VISIBLE);
            this.replySelectView.setVisibility(View.GONE);
            this.postTab.setTextColor(this.statusColor);
            // The unselected tab's text goes back to a fixed dark gray.
            this.replyTab.setTextColor(Color.parseColor("#333333"));
        } else {
            this.postSelectView.setVisibility(View.GONE);
            this.replySelectView.setVisibility(View.VISIBLE);
            this.replyTab.setTextColor(this.statusColor);
            this.postTab.setTextColor(Color.parseColor("#333333"));
        }
        // Making the pager visible here undoes loadDataError hiding it, so a later tab change
        // shows the pages again.
        this.viewPager.setVisibility(View.VISIBLE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myPostTab:
                PrintLog.printDebug(TAGS, "点击我发布的按钮");
                this.currentTab = 0;
                // If this changes the page, the pager listener updates currentTab and loads data
                // when scrolling comes to rest.
                this.viewPager.setCurrentItem(this.currentTab);
                break;
            case R.id.myReplyTab:
                PrintLog.printDebug(TAGS, "点击我回复的按钮");
                this.currentTab = 1;
                this.viewPager.setCurrentItem(this.currentTab);
                break;
        }
        // Restyling runs for every click, including views with neither tab id.
        changeTabStyle();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @Bind fields of this activity from its layout.
        ButterKnife.bind(this);
    }

    /**
     * The list and its type code are ignored; success only hides the loading view.
     */
    public void loadDataSuccess(List list, int what) {
        PrintLog.printDebug(TAGS, "--列表加载数据成功---");
        showLoadingView(false);
    }

    /**
     * isFirstLoad is ignored; every failure shows the same error view.
     */
    public void loadDataError(Boolean isFirstLoad) {
        PrintLog.printDebug(TAGS, "--列表加载数据失败---");
        // The first failure adds the error layout to the parent; later failures only make it
        // visible again.
        if (this.errorLayout == null) {
            this.errorLayout = new NetErrorLayout(this, new TopicErrorRetryListener(this));
            this.parentLayout.addView(this.errorLayout);
        } else {
            this.errorLayout.setVisibility(View.VISIBLE);
        }
        showLoadingView(false);
        this.viewPager.setVisibility(View.GONE);
        this.errorLayout.setShowErrorView(true);
    }
}
