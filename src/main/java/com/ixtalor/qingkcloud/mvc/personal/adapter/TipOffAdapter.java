/*
 * Turns a list of ReportBean items into list rows that show each report's time, title and
 * review-status icon. getView inflates a row only when no recycled view is offered. It stores the
 * row's three child views in a ViewHolder kept as the view's tag, and reads that holder back for
 * recycled rows, so each row view carries exactly one holder. Items come from the
 * IPullToRefreshListAdapter base through getItem.
 */
package com.ixtalor.qingkcloud.mvc.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ReportBean;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class TipOffAdapter extends IPullToRefreshListAdapter<ReportBean> {
    private static final String TAG="TipOffAdapter";
    static class ViewHolder{
        @Bind(R.id.tip_timeView)
        TextView tipTimeView;
        @Bind(R.id.tip_statusImg)
        ImageView tipStatusImg;
        @Bind(R.id.tip_titleView)
        TextView tipTitleView;
    }
    public TipOffAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position itself, so an item's id changes when items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TipOffAdapter.ViewHolder viewHolder=null;
        if (convertView==null) {
            convertView=inflater.inflate(R.layout.tip_off_list_items,null);
            viewHolder=new TipOffAdapter.ViewHolder();
            // The holder is filled with findViewById here, not through the generated view binder.
            viewHolder.tipTimeView= (TextView) convertView.findViewById(R.id.tip_timeView);
            viewHolder.tipStatusImg= (ImageView) convertView.findViewById(R.id.tip_statusImg);
            viewHolder.tipTitleView= (TextView) convertView.findViewById(R.id.tip_titleView);
            convertView.setTag(viewHolder);
            // Scaling runs once, on the freshly inflated row; recycled rows already carry scaled
            // sizes.
            AutoUtils.autoSize(convertView);
        }else {
            viewHolder= (TipOffAdapter.ViewHolder) convertView.getTag();
        }
        ReportBean bean=getItem(position);
        viewHolder.tipTimeView.setText(bean.getShowTime());
        viewHolder.tipTitleView.setText(bean.getTitle());
        // The schedule code is compared as a string, and each known code picks one tag icon; any
        // other value, such as "2", falls to default.
        switch (bean.getSchedule()){
            case "0":
                viewHolder.tipStatusImg.setImageResource(R.mipmap.tag_wait_check);
                break;
            case "1"://审核拒绝
                viewHolder.tipStatusImg.setImageResource(R.mipmap.tag_refuse);
                break;
            case "3"://审核中
                viewHolder.tipStatusImg.setImageResource(R.mipmap.tag_checking);
                break;
            case "4"://审核通过
                viewHolder.tipStatusImg.setImageResource(R.mipmap.tag_has_checked);
                break;
            default:
                // Clearing the image matters because a recycled row would otherwise keep the
                // previous item's icon.
                viewHolder.tipStatusImg.setImageDrawable(null);
                break;
        }
        return convertView;
    }

}
