package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;

/**
 * Fills the four annotated view fields of MyTipOffListActivity from their layout ids.
 */
public class MyTipOffListActivity$$ViewBinder<T extends MyTipOffListActivity> implements ButterKnife.c<T> {
    public MyTipOffListActivity$$ViewBinder() {
        Class<Hack> hackClass = Hack.class;
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The field name is passed with each id, so every one of these ids must exist in the bound
        // layout.
        target.recyclerview = (ListView) finder.a((View) finder.a(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
        target.xRefreshView = (XRefreshView) finder.a((View) finder.a(source, R.id.tipOff_refreshView, "field 'xRefreshView'"), R.id.tipOff_refreshView, "field 'xRefreshView'");
        target.noContentView = (LinearLayout) finder.a((View) finder.a(source, R.id.tipOff_noContent, "field 'noContentView'"), R.id.tipOff_noContent, "field 'noContentView'");
        target.rootView = (RelativeLayout) finder.a((View) finder.a(source, R.id.tipOff_rootView, "field 'rootView'"), R.id.tipOff_rootView, "field 'rootView'");
    }

    /**
     * Every bound field becomes null, so no view may be used after unbind.
     */
    public void unbind(T target) {
        target.recyclerview = null;
        target.xRefreshView = null;
        target.noContentView = null;
        target.rootView = null;
    }
}
