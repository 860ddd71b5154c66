package com.ixtalor.qingkcloud.mvc.search.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtalor.qingkcloud.general.listener.ItemClickListener;


/**
 * The time filter of the search: a popup list of 全部/一天内/一周内/一月内. Choosing one hands its
 * label to the listener and closes the popup.
 */
public class TimePopupDialog extends PopupWindow {
    private static final String[] LABELS = {"全部", "一天内", "一周内", "一月内"};
    private final LinearLayout options;

    public TimePopupDialog(Context context, final ItemClickListener listener) {
        super(new LinearLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        options = (LinearLayout) getContentView();
        options.setOrientation(LinearLayout.VERTICAL);
        options.setBackgroundColor(Color.WHITE);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
        for (int i = 0; i < LABELS.length; i++) {
            final int position = i;
            TextView option = new TextView(context);
            option.setText(LABELS[i]);
            option.setPadding(pad, pad, pad, pad);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetTabStyle(String.valueOf(position));
                    listener.onItemClick(view, LABELS[position], position);
                    dismiss();
                }
            });
            options.addView(option);
        }
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        resetTabStyle("0");
    }

    /**
     * Marks the option at index ("0" is 全部) as the selected one.
     */
    public void resetTabStyle(String index) {
        int selected = Integer.parseInt(index);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = (TextView) options.getChildAt(i);
            option.setSelected(i == selected);
            option.setTextColor(i == selected ? Color.rgb(0x1e, 0x88, 0xe5) : Color.DKGRAY);
        }
    }
}
