package com.ixtalor.qingkcloud.mvc.personal.model;

import android.content.Context;

import com.ixtalor.qingkcloud.bean.ReportBean;
import com.ixtalor.qingkcloud.general.d.e;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

public class TipOffModel{
    private Context mContext;
    private e<ReportBean> callBack;
    private com.ixtalor.qingkcloud.general.a.a<ReportBean> dataSource;
    private int totalCount;
    /**
     * Reads the count from the data source once loadListData has run. Before that it returns the
     * last stored value, which starts at 0.
     */
    public int getTotalCount() {
        if (dataSource!=null)totalCount=dataSource.k();
        return totalCount;
    }
    public TipOffModel(Context mContext, e<ReportBean> callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    public void loadListData(){
        HashMap<String,String> params=new HashMap<>();
        params.put("model", "report");
        params.put("method", "ucenterlist");
        Type reportrBeanType = new ReportTypeToken(this).getType();
        // The cache key includes the signed-in user's name, so each account keeps its own report list.
        dataSource = new com.ixtalor.qingkcloud.general.a.a<ReportBean>("reportList"+ SharedPreUtils.getPreStringInfo(mContext, "user_customerName"),true,true,params,
                mContext, ReportBean.class,reportrBeanType);
        // Any cached list reaches the callback first, before b() is called with the same callback.
        if (dataSource.f()!=null&&!dataSource.f().isEmpty()){
            callBack.loadList(dataSource.f());
        }
        dataSource.b(callBack);
    }
    /**
     * Both refreshData and loadMoreData do nothing until loadListData has created the data source.
     */
    public void refreshData(){
        if (dataSource!=null&&callBack!=null){
            dataSource.b(callBack);
        }
    }
    public void loadMoreData(){
        if (dataSource!=null&&callBack!=null){
            dataSource.a(callBack);
        }
    }
}
