package com.ixtalor.qingkcloud.mvc.search.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.bean.CustomerSearch;
import com.ixtalor.qingkcloud.general.listener.ItemClickListener;

import java.util.List;

/**
 * A panel of search words under a title (搜索历史 or 热门搜索), three words to a row, each one
 * tappable.
 */
public class SearchPresenter extends LinearLayout {
    private static final int PER_ROW = 3;

    public SearchPresenter(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the words of list.
     *
     * @param type 0 for the history, 1 for the hot words (chooses the title)
     */
    public void setData(int type, final List<CustomerSearch> list, boolean showTitle, final ItemClickListener listener) {
        removeAllViews();
        int pad = (int) (getResources().getDisplayMetrics().density * 10);
        if (showTitle) {
            TextView title = new TextView(getContext());
            title.setText(type == 0 ? "搜索历史" : "热门搜索");
            title.setTextColor(Color.GRAY);
            title.setPadding(pad, pad, pad, 0);
            addView(title);
        }
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % PER_ROW == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(PER_ROW);
                addView(row);
            }
            final int position = i;
            TextView word = new TextView(getContext());
            word.setText(list.get(i).getHotWords());
            word.setGravity(Gravity.CENTER);
            word.setSingleLine();
            word.setPadding(pad, pad, pad, pad);
            word.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, list.get(position), position);
                }
            });
            row.addView(word, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
