/*
 * Binds WebFragment's webView field to the required view with id commonWeb_content, cast to the
 * field's type, and unbind sets the field back to null.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class WebFragment$$ViewBinder<T extends WebFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.webView = finder.castView(finder.findRequiredView(source, R.id.commonWeb_content, "field 'webView'"), R.id.commonWeb_content, "field 'webView'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
    }
}
