package com.ixtalor.qingkcloud.mvc.webpage;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class CommonWebActivity$$ViewBinder<T extends CommonWebActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.webView = finder.castView(finder.findRequiredView(source, R.id.commonWeb_content, "field 'webView'"), R.id.commonWeb_content, "field 'webView'");
        target.webPageContent = finder.castView(finder.findRequiredView(source, R.id.webPageContent, "field 'webPageContent'"), R.id.webPageContent, "field 'webPageContent'");
        target.webPageNoContent = finder.castView(finder.findRequiredView(source, R.id.webPage_noContent, "field 'webPageNoContent'"), R.id.webPage_noContent, "field 'webPageNoContent'");
        target.webPageDangerousPart = finder.castView(finder.findRequiredView(source, R.id.webPage_dangerousPart, "field 'webPageDangerousPart'"), R.id.webPage_dangerousPart, "field 'webPageDangerousPart'");
        target.commonWebDangerousText = finder.castView(finder.findRequiredView(source, R.id.commonWeb_dangerousText, "field 'commonWebDangerousText'"), R.id.commonWeb_dangerousText, "field 'commonWebDangerousText'");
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
