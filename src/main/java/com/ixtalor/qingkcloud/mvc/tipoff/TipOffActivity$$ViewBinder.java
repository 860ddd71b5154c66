package com.ixtalor.qingkcloud.mvc.tipoff;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class TipOffActivity$$ViewBinder<T extends TipOffActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object source) {
        t.webView = finder.castView(finder.findRequiredView(source, R.id.commonWeb_content, "field 'webView'"), R.id.commonWeb_content, "field 'webView'");
        t.rootView = finder.castView(finder.findRequiredView(source, R.id.webPageContent, "field 'rootView'"), R.id.webPageContent, "field 'rootView'");
    }

    @Override
    public void unbind(T t) {
        t.webView = null;
        t.rootView = null;
    }
}
