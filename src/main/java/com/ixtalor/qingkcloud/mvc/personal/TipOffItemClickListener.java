/*
 * Opens a tapped report's detail URL in CommonWebActivity, URL-encoded in the "url" extra.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtalor.qingkcloud.bean.ReportBean;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Opens the tapped report's detail page in CommonWebActivity.
 */
class TipOffItemClickListener implements AdapterView.OnItemClickListener {
    final MyTipOffListActivity activity;

    TipOffItemClickListener(MyTipOffListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter has to hold ReportBean items for this cast.
        ReportBean report = (ReportBean) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity, CommonWebActivity.class);
        try {
            // URLEncoder gives "x y" as "x+y". Because UTF-8 is always supported in Java, the
            // catch is unreachable in practice.
            intent.putExtra("url", URLEncoder.encode(report.getDetailUrl(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        activity.startActivity(intent);
    }
}
