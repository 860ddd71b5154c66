/*
 * Handles the search key on the search box's keyboard. A non-blank entry goes to the activity's
 * history, and a blank one gets a toast.
 */
package com.ixtalor.qingkcloud.mvc.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtalor.qingkcloud.helper.ToaskShow;

/**
 * The keyboard's search action: searches the input as the 搜索 button does. Empty input
 * only shows the toast: it does not close the screen as the button's 取消 does.
 */
class SearchActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false leaves every other editor action to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // Trimming makes input of only spaces count as empty: "  " becomes "" and gets the toast.
        String word = view.getText().toString().trim();
        if (word.length() > 0) {
            activity.addToHistory(word);
        } else {
            ToaskShow.showToast(activity, "请输入搜索关键词", Toast.LENGTH_SHORT);
        }
        // The search action is always consumed, even for empty input.
        return true;
    }
}
