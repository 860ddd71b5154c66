package com.ixtalor.qingkcloud.mvc.webpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;

public class CommonWebActivity$$ViewBinder<T extends CommonWebActivity> implements ButterKnife.c<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.webView = (BaseWebView) finder.a((View) finder.a(source, R.id.commonWeb_content, "field 'webView'"), R.id.commonWeb_content, "field 'webView'");
        target.webPageContent = (RelativeLayout) finder.a((View) finder.a(source, R.id.webPageContent, "field 'webPageContent'"), R.id.webPageContent, "field 'webPageContent'");
        target.webPageNoContent = (LinearLayout) finder.a((View) finder.a(source, R.id.webPage_noContent, "field 'webPageNoContent'"), R.id.webPage_noContent, "field 'webPageNoContent'");
        target.webPageDangerousPart = (LinearLayout) finder.a((View) finder.a(source, R.id.webPage_dangerousPart, "field 'webPageDangerousPart'"), R.id.webPage_dangerousPart, "field 'webPageDangerousPart'");
        target.commonWebDangerousText = (TextView) finder.a((View) finder.a(source, R.id.commonWeb_dangerousText, "field 'commonWebDangerousText'"), R.id.commonWeb_dangerousText, "field 'commonWebDangerousText'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
        target.webPageContent = null;
        target.webPageNoContent = null;
        target.webPageDangerousPart = null;
        target.commonWebDangerousText = null;
    }
}
