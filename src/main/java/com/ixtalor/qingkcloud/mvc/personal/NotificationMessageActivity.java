/*
 * Lists notification messages of the type given in the Intent extra "msg_type", backed by a
 * caching DataSource. initView hides most toolbar buttons and wires the pull-to-refresh listener,
 * row clicks and the adapter. initData builds the request parameters and a cache key, then either
 * fetches the first page or shows cached rows at once and refreshes them. Results from both paths
 * go to the single NotiMsgListCallback held in listCallBack.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.NotificationMessage;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.callback.DataCallback;
import com.ixtalor.qingkcloud.general.model.DataSource;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.personal.adapter.NotiMsgAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class NotificationMessageActivity extends BaseActivity {
    private static final String TAGS = "NotificationMessageActivity";
    NotiMsgAdapter adapter;
    @Bind(R.id.notiMessage_listView)
    ListView listView;
    @Bind(R.id.notiMessage_loginButton)
    TextView loginButton;
    DataSource<NotificationMessage> mDataSource;
    @Bind(R.id.notiMessage_noContentPart)
    LinearLayout noContentPart;
    @Bind(R.id.notification_message_layout)
    RelativeLayout notiMsgLayout;
    int REFRESH_OR_MORE = 0;
    /**
     * One callback instance built with this activity, passed to both loadNextPage and refresh so
     * both paths report to the same handler.
     */
    DataCallback<NotificationMessage> listCallBack = new NotiMsgListCallback(this);
    @Bind(R.id.notiMessage_prompt)
    TextView prompt;
    @Bind(R.id.notiMessage_xRefreshview)
    XRefreshView xRefreshview;

    protected String setTitle() {
        return "消息通知";
    }

    protected int getLayoutId() {
        return R.layout.notification_message_layout;
    }

    public void initView() {
        this.serachButton.setVisibility(View.GONE);
        this.userInfoButton.setVisibility(View.GONE);
        this.shareButton.setVisibility(View.GONE);
        this.moreButton.setVisibility(View.GONE);
        this.closeButton.setVisibility(View.GONE);
        this.feedBackButton.setVisibility(View.GONE);
        CommonUtils.setXrefreshViewBasicProperty(this.xRefreshview, true);
        this.xRefreshview.setXRefreshViewListener(new NotiMsgRefreshListener(this));
        // A transparent selector removes the default pressed highlight on rows.
        this.listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        this.listView.setOnItemClickListener(new NotiMsgItemClickListener(this));
        this.adapter = new NotiMsgAdapter(this);
        this.listView.setAdapter(this.adapter);
    }

    public void initData() {
        // Loading covers the message layout before the DataSource is built.
        showLoadingView(true, this.notiMsgLayout);
        PrintLog.printDebug(TAGS, "加载数据开始。。。。。");
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "message");
        params.put("method", "list");
        // A missing extra gives null, which is put into the params and joins the cache key as the
        // text "null".
        String msgType = getIntent().getStringExtra("msg_type");
        params.put("messageType", msgType);
        // The Type is handed to DataSource along with the NotificationMessage element class.
        Type type = new NotiMsgListType(this).getType();
        String customerId = SharedPreUtils.getPreStringInfo(this, "user_customerId");
        // The cache key joins model, method, customer id and message type, e.g. customer "42" and
        // type "1" give "messagelist421", so each user and type keeps its own cache.
        this.mDataSource = new DataSource<>(params.get("model") + params.get("method") + customerId + msgType, true, true, params, this, NotificationMessage.class, type);
        // With no cached rows, only loadNextPage(listCallBack) is called. With cached rows, they are
        // shown at once and then refresh(listCallBack) runs.
        if (this.mDataSource.getList().isEmpty()) {
            PrintLog.printDebug(TAGS, "缓存中没有数据，加载更多");
            this.mDataSource.loadNextPage(this.listCallBack);
            return;
        }
        // Cached rows are shown first so the list is filled while the refresh runs.
        this.adapter.setResultList(this.mDataSource.getList());
        this.mDataSource.refresh(this.listCallBack);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @Bind fields of this activity from its layout.
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
    }
}
