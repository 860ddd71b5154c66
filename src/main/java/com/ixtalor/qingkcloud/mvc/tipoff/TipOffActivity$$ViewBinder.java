package com.ixtalor.qingkcloud.mvc.tipoff;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;

public class TipOffActivity$$ViewBinder<T extends TipOffActivity> implements ButterKnife.c<T> {
public TipOffActivity$$ViewBinder() {
Class<Hack> clazz=Hack.class;
}

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object source) {
        t.webView = (BaseWebView) finder.a((View) finder.a(source, R.id.commonWeb_content, "field 'webView'"), R.id.commonWeb_content, "field 'webView'");
        t.rootView = (RelativeLayout) finder.a((View) finder.a(source, R.id.webPageContent, "field 'rootView'"), R.id.webPageContent, "field 'rootView'");
    }

    @Override
    public void unbind(T t) {
        t.webView = null;
        t.rootView = null;
    }
}
