/*
 * Builds every screen on one shell. onCreate puts in the shared title bar with its search and
 * navigation controls, inflates the subclass layout into the content area and binds views.
 * onPostCreate then runs the subclass setup. The hook methods are read inside super.onCreate, so
 * their answers must not depend on fields the subclass sets later. One loading overlay per screen
 * moves between parents on demand, and empty web hooks let BaseWebView call any screen.
 */
package com.ixtalor.qingkcloud.general.baseactivity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import java.util.ArrayList;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.search.SearchActivity;

/**
 * 页面基类：标题栏（标题和按钮）下面是 getLayoutId() 的布局；
 * 子类 onCreate 绑定控件后，onPostCreate 中依次执行 initView() 和 initData()。
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {
    private static final int SHARE_REQUEST = 100;
    protected String pageCode;
    protected String TAG = getClass().getSimpleName();
    protected Toolbar toolbar;
    protected TextView mCenterTitleView;
    protected View serachButton;
    protected View shareButton;
    protected View userInfoButton;
    protected View moreButton;
    protected View closeButton;
    protected View feedBackButton;
    protected View navegaView;
    private ViewGroup contentView;
    private View loadingView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Read only once in onCreate, so a later title change needs mCenterTitleView.setText; null
     * leaves the title empty.
     */
    protected String setTitle() {
        return null;
    }

    protected boolean hasToolBar() {
        return true;
    }

    protected boolean hasBackButton() {
        return false;
    }

    protected boolean hasNavigaButton() {
        return false;
    }

    /** 设置布局之前调用 */
    protected void onBeforeSetContentLayout() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any layout exists, so window features or flags that must come before
        // setContentView go in the override.
        onBeforeSetContentLayout();
        setContentView(R.layout.base_activity);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mCenterTitleView = (TextView) findViewById(R.id.base_title);
        serachButton = findViewById(R.id.base_search);
        shareButton = findViewById(R.id.base_share);
        userInfoButton = findViewById(R.id.base_userInfo);
        moreButton = findViewById(R.id.base_more);
        closeButton = findViewById(R.id.base_close);
        feedBackButton = findViewById(R.id.base_feedBack);
        serachButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(BaseActivity.this, SearchActivity.class));
            }
        });
        contentView = (ViewGroup) findViewById(R.id.base_content);
        // The subclass layout is added as children of base_content inside the shell, so its ids
        // are found through this activity as usual.
        getLayoutInflater().inflate(getLayoutId(), contentView);
        if (hasToolBar()) {
            CommonUtils.setThemeBackground(this, toolbar);
            mCenterTitleView.setText(setTitle());
        } else {
            toolbar.setVisibility(View.GONE);
        }
        if (hasBackButton() || hasNavigaButton()) {
            TypedArray icon = obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
            toolbar.setNavigationIcon(icon.getDrawable(0));
            icon.recycle();
            // 导航：标题栏自带的返回控件
            toolbar.setNavigationContentDescription("导航");
            // The navigation button is looked up by the content description just set, so the text
            // searched must match it; navegaView then exposes that button to subclasses.
            ArrayList<View> navigation = new ArrayList<View>();
            toolbar.findViewsWithText(navigation, "导航", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            navegaView = navigation.get(0);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Bound last, after the subclass layout is inflated, so annotated views resolve; binding
        // earlier would miss them.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass onCreate has finished, so fields set there are ready; views are
        // set up before data is loaded.
        initView();
        initData();
    }

    public void showLoadingView(boolean show) {
        showLoadingView(show, contentView);
    }

    /** 在 parent 上显示（或去掉）加载中 */
    public void showLoadingView(boolean show, ViewGroup parent) {
        if (loadingView == null) {
            FrameLayout layer = new FrameLayout(this);
            layer.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loadingView = layer;
        }
        // A view may have only one parent, so the overlay is detached first; this also makes show
        // false a plain removal and lets it move to another parent.
        if (loadingView.getParent() != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
        if (show) {
            parent.addView(loadingView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** 用系统的分享选择框分享 “标题 地址” */
    public void shareAction(Activity activity, View view, String title, String text, String imageUrl, String url, String type) {
        PrintLog.printDebug(TAG, "分享(" + type + ")：" + url);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + " " + url);
        // Started from the passed activity, so the result with SHARE_REQUEST (100) returns there,
        // not necessarily to this screen.
        activity.startActivityForResult(Intent.createChooser(intent, "分享到"), SHARE_REQUEST);
    }

    /**
     * Empty by default; BaseWebView calls it with each page title, so screens holding a web view
     * override it to show that title.
     */
    public void setWebViewActivityTitle(String title) {
    }

    public void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
    }

    public void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
    }
}
