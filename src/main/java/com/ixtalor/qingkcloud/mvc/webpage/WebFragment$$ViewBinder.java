package com.ixtalor.qingkcloud.mvc.webpage;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;

public class WebFragment$$ViewBinder<T extends WebFragment> implements ButterKnife.c<T> {
    public WebFragment$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Both lookups use commonWeb_content, and the quoted text names the field being bound.
        View view = (View)finder.a(source, R.id.commonWeb_content, "field \'webView\'");
        target.webView = (BaseWebView)finder.a(view, R.id.commonWeb_content, "field \'webView\'");
    }

    @Override
    public void unbind(T target) {
        // Nulling here is what lets WebFragment's null checks skip the WebView after its view is
        // gone.
        target.webView = null;
    }
}
