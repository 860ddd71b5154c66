/*
 * ButterKnife binder for SearchActivity: it finds each search-screen view by layout id, casts it
 * to its field's type and assigns it, and unbind sets all eleven fields back to null. Most field
 * names match their ids, but some fields are bound to differently named ids, for example
 * searchJianTou to search_souSuoImg and erWeiMa to saoYiSao. Renaming a field or an id means
 * editing both quoted texts and ids here.
 */
package com.ixtalor.qingkcloud.mvc.search;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * Fills the annotated view fields of SearchActivity from their layout ids.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the layout has no view with this id, and castView fails when
        // the view does not fit the field's type. The quoted text names the field in that error.
        target.searchText = finder.castView(finder.findRequiredView(source, R.id.search_textView, "field 'searchText'"), R.id.search_textView, "field 'searchText'");
        target.searchLineBar = finder.castView(finder.findRequiredView(source, R.id.searchLine_bar, "field 'searchLineBar'"), R.id.searchLine_bar, "field 'searchLineBar'");
        target.searchContentPart = finder.castView(finder.findRequiredView(source, R.id.searchContentPart, "field 'searchContentPart'"), R.id.searchContentPart, "field 'searchContentPart'");
        target.searchButton = finder.castView(finder.findRequiredView(source, R.id.search_button, "field 'searchButton'"), R.id.search_button, "field 'searchButton'");
        target.searchInputPart = finder.castView(finder.findRequiredView(source, R.id.search_inputPart, "field 'searchInputPart'"), R.id.search_inputPart, "field 'searchInputPart'");
        target.searchInputView = finder.castView(finder.findRequiredView(source, R.id.search_inputView, "field 'searchInputView'"), R.id.search_inputView, "field 'searchInputView'");
        target.searchDelInputImg = finder.castView(finder.findRequiredView(source, R.id.search_delInputImg, "field 'searchDelInputImg'"), R.id.search_delInputImg, "field 'searchDelInputImg'");
        target.searchTimePart = finder.castView(finder.findRequiredView(source, R.id.search_timePart, "field 'searchTimePart'"), R.id.search_timePart, "field 'searchTimePart'");
        // The field is searchJianTou, but the layout id is search_souSuoImg.
        target.searchJianTou = finder.castView(finder.findRequiredView(source, R.id.search_souSuoImg, "field 'searchJianTou'"), R.id.search_souSuoImg, "field 'searchJianTou'");
        target.searchTimeView = finder.castView(finder.findRequiredView(source, R.id.search_timeView, "field 'searchTimeView'"), R.id.search_timeView, "field 'searchTimeView'");
        // The field is erWeiMa, but the layout id is saoYiSao.
        target.erWeiMa = finder.castView(finder.findRequiredView(source, R.id.saoYiSao, "field 'erWeiMa'"), R.id.saoYiSao, "field 'erWeiMa'");
    }

    /**
     * Every field bound above is cleared here, so nothing may use these views after unbinding.
     */
    public void unbind(T target) {
        target.searchText = null;
        target.searchLineBar = null;
        target.searchContentPart = null;
        target.searchButton = null;
        target.searchInputPart = null;
        target.searchInputView = null;
        target.searchDelInputImg = null;
        target.searchTimePart = null;
        target.searchJianTou = null;
        target.searchTimeView = null;
        target.erWeiMa = null;
    }
}
