/*
 * Full-size white error panel that covers its parent's content and asks a RefreshListener to
 * reload when its retry button is tapped.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtalor.qingkcloud.R;

/**
 * 网络错误页面，铺满父布局；点击“重新加载”时隐藏自己并回调 refresh()
 */
public class NetErrorLayout extends LinearLayout implements View.OnClickListener {
    private final RefreshListener listener;

    public NetErrorLayout(Context context, RefreshListener listener) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Clickable, so taps on the panel are consumed and do not reach the views underneath.
        setClickable(true);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater.from(context).inflate(R.layout.net_error_layout, this);
        findViewById(R.id.netError_retry).setOnClickListener(this);
    }

    public void setShowErrorView(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // Hidden before the callback, so a refresh that fails again can show it anew; the panel
        // stays attached as GONE.
        setShowErrorView(false);
        listener.refresh();
    }
}
