/*
 * ButterKnife binder that fills MyTipOffListActivity's four view fields from their layout ids on
 * bind and clears them on unbind.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class MyTipOffListActivity$$ViewBinder<T extends MyTipOffListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the given field description if an id is absent from the layout,
     * so every one of these four views must exist.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
        target.xRefreshView = finder.castView(finder.findRequiredView(source, R.id.tipOff_refreshView, "field 'xRefreshView'"), R.id.tipOff_refreshView, "field 'xRefreshView'");
        target.noContentView = finder.castView(finder.findRequiredView(source, R.id.tipOff_noContent, "field 'noContentView'"), R.id.tipOff_noContent, "field 'noContentView'");
        target.rootView = finder.castView(finder.findRequiredView(source, R.id.tipOff_rootView, "field 'rootView'"), R.id.tipOff_rootView, "field 'rootView'");
    }

    /**
     * Nulls the same four fields set in bind, so the activity keeps no view references afterwards.
     */
    public void unbind(T target) {
        target.recyclerview = null;
        target.xRefreshView = null;
        target.noContentView = null;
        target.rootView = null;
    }
}
