/*
 * Shows the user's tip-off list in a pull-to-refresh ListView fed by TipOffModel. initView wires
 * the refresh listener, item clicks and adapter; initData then creates the model with this
 * activity as its callback and starts the first load. Results return through loadList, which
 * toggles between the list and an empty view and sets whether more pages remain. Failures return
 * through systemError, which either stops the refresh view with a network error or shows a full
 * error view with a retry listener.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.callback.DataCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.mvc.personal.adapter.TipOffAdapter;
import com.ixtalor.qingkcloud.mvc.personal.model.TipOffModel;

import java.util.List;

import okhttp3.Request;

public class MyTipOffListActivity extends BaseActivity implements DataCallback {
    private TipOffAdapter adapter;
    TipOffModel dataModel;
    @Bind(R.id.tipOff_noContent)
    LinearLayout noContentView;
    @Bind(R.id.recyclerview)
    ListView recyclerview;
    /**
     * Read by systemError: 0 stops a pull-to-refresh with an error, 1 stops a load-more; other
     * values stop neither.
     */
    int refreshOrMore = 0;
    @Bind(R.id.tipOff_refreshView)
    XRefreshView xRefreshView;
    @Bind(R.id.tipOff_rootView)
    RelativeLayout rootView;

    protected int getLayoutId() {
        return R.layout.activity_my_tip_off_list;
    }

    protected String setTitle() {
        return "我的报料";
    }

    public void initView() {
        CommonUtils.setXrefreshViewBasicProperty(this.xRefreshView, true, true);
        this.xRefreshView.setXRefreshViewListener(new TipOffRefreshListener(this));
        this.recyclerview.setOnItemClickListener(new TipOffItemClickListener(this));
        this.adapter = new TipOffAdapter(this);
        this.recyclerview.setAdapter(this.adapter);
        // A transparent selector removes the default pressed highlight on rows.
        this.recyclerview.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    public void onClick(View view) {
    }

    public void initData() {
        this.dataModel = new TipOffModel(this, this);
        this.dataModel.loadListData();
    }

    public void loadList(List list) {
        this.xRefreshView.stopRefresh();
        // A null or empty result shows the empty view and skips the adapter update.
        if (list == null || list.isEmpty()) {
            this.noContentView.setVisibility(View.VISIBLE);
            this.xRefreshView.setVisibility(View.GONE);
            return;
        }
        this.xRefreshView.setVisibility(View.VISIBLE);
        this.noContentView.setVisibility(View.GONE);
        // Loading is complete once the received rows reach the model's total, e.g. 20 rows of 20
        // disables load-more, while 10 of 20 stops the current load-more and keeps it enabled.
        if (list.size() >= this.dataModel.getTotalCount()) {
            this.xRefreshView.setLoadComplete(true);
        } else {
            this.xRefreshView.stopLoadMore();
            this.xRefreshView.setLoadComplete(false);
        }
        this.adapter.setResultList(list);
        this.adapter.notifyDataSetChanged();
    }

    public void retLoad(String msg) {
    }

    public void loadString(String response) {
    }

    public void systemError(Request request, String msg, Exception e) {
        // A null adapter or one that already has rows gets an inline error on the refresh view;
        // only an empty adapter gets the full-page error view.
        if (this.adapter == null || this.adapter.getCount() != 0) {
            if (this.refreshOrMore == 0) {
                this.xRefreshView.netErrorStopRefresh();
            } else if (this.refreshOrMore == 1) {
                this.xRefreshView.netErrorStopLoad();
            }
        } else {
            CommonUtils.showErrorView(this.rootView, new TipOffErrorRetryListener(this));
        }
    }
}
