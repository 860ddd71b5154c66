/*
 * Binds the three row views of a TipOffAdapter.ViewHolder through ButterKnife's finder and
 * releases them again. bind looks up each view by id and casts it to the field's type;
 * findRequiredView fails with the quoted field name if the layout lacks that id. unbind sets the
 * same three fields back to null.
 */
package com.ixtalor.qingkcloud.mvc.personal.adapter;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class TipOffAdapter$ViewHolder$$ViewBinder<T extends TipOffAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tipTimeView = finder.castView(finder.findRequiredView(source, R.id.tip_timeView, "field 'tipTimeView'"), R.id.tip_timeView, "field 'tipTimeView'");
        target.tipStatusImg = finder.castView(finder.findRequiredView(source, R.id.tip_statusImg, "field 'tipStatusImg'"), R.id.tip_statusImg, "field 'tipStatusImg'");
        target.tipTitleView = finder.castView(finder.findRequiredView(source, R.id.tip_titleView, "field 'tipTitleView'"), R.id.tip_titleView, "field 'tipTitleView'");
    }

    public void unbind(T target) {
        target.tipTimeView = null;
        target.tipStatusImg = null;
        target.tipTitleView = null;
    }
}
