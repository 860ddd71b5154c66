/*
 * Connects TipOffActivity's webView and rootView fields to their layout views: bind looks each id
 * up as a required view and casts it to the field's type, and unbind sets both fields back to
 * null.
 */
package com.ixtalor.qingkcloud.mvc.tipoff;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class TipOffActivity$$ViewBinder<T extends TipOffActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.webView = finder.castView(finder.findRequiredView(source, R.id.commonWeb_content, "field 'webView'"), R.id.commonWeb_content, "field 'webView'");
        target.rootView = finder.castView(finder.findRequiredView(source, R.id.webPageContent, "field 'rootView'"), R.id.webPageContent, "field 'rootView'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
        target.rootView = null;
    }
}
