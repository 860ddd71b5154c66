/*
 * The launcher screen: it puts a WebFragment showing one component into the home container. The
 * component id comes from the componentId extra, or from a string resource when that extra is
 * missing. File-chooser requests and the back key are forwarded to the fragment through
 * WebFragment.getInstance(), so the fragment must exist before those calls reach it.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.mvc.webpage.WebFragment;

/**
 * The launcher: shows the page of a component (extra {@code componentId}, else the home component).
 */
public class HomePageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initView() {
        String componentId = getIntent().getStringExtra("componentId");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty one.
        if (TextUtils.isEmpty(componentId)) {
            componentId = getString(R.string.home_component_id);
        }
        shareButton.setVisibility(View.VISIBLE);
        // replace drops any fragment already in home_content, so the container holds only this
        // page.
        getFragmentManager().beginTransaction().replace(R.id.home_content, new WebFragment(componentId)).commit();
    }

    @Override
    public void initData() {
    }

    /**
     * Gives the toolbar's title and share views to code outside the activity, such as the page
     * fragment.
     */
    public TextView getTooBarTitle() {
        return mCenterTitleView;
    }

    public View getToolbarShare() {
        return shareButton;
    }

    @Override
    public void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        // Has no null check, unlike onBackPressed, so the fragment instance must already exist.
        WebFragment.getInstance().openFileChooserImpl(uploadMsg);
    }

    @Override
    public void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        WebFragment.getInstance().openFileChooserImplForAndroid5(uploadMsg);
    }

    @Override
    public void onBackPressed() {
        WebFragment fragment = WebFragment.getInstance();
        // Back goes one page back inside the fragment while it can. Otherwise the default handling
        // closes the activity, which also covers the case where no fragment exists yet.
        if (fragment != null && fragment.showBack()) {
            fragment.onBack();
        } else {
            super.onBackPressed();
        }
    }
}
