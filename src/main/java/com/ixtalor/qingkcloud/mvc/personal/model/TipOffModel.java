/*
 * Loads the signed-in user's report list through a cached, paged DataSource and hands every result
 * to the one DataCallback given at construction. loadListData must run first because it creates
 * the DataSource. refreshData and loadMoreData do nothing until it has run. getTotalCount takes
 * the count from the DataSource when one exists; otherwise it returns the last stored value, which
 * is 0 before any load.
 */
package com.ixtalor.qingkcloud.mvc.personal.model;

import android.content.Context;

import com.ixtalor.qingkcloud.bean.ReportBean;
import com.ixtalor.qingkcloud.general.callback.DataCallback;
import com.ixtalor.qingkcloud.general.model.DataSource;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

public class TipOffModel{
    private Context mContext;
    private DataCallback<ReportBean> callBack;
    private DataSource<ReportBean> dataSource;
    private int totalCount;
    public int getTotalCount() {
        if (dataSource!=null)totalCount=dataSource.getTotalCount();
        return totalCount;
    }
    public TipOffModel(Context mContext, DataCallback<ReportBean> callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    public void loadListData(){
        HashMap<String,String> params=new HashMap<>();
        params.put("model", "report");
        params.put("method", "ucenterlist");
        // The Type is passed to the DataSource along with ReportBean.class.
        Type reportrBeanType = new ReportTypeToken(this).getType();
        // The cache key includes the signed-in user's name, so each account keeps its own report list.
        dataSource = new DataSource<ReportBean>("reportList"+ SharedPreUtils.getPreStringInfo(mContext, "user_customerName"),true,true,params,
                mContext, ReportBean.class,reportrBeanType);
        // Any cached list reaches the callback first, before refresh() is called with the same callback.
        if (dataSource.getList()!=null&&!dataSource.getList().isEmpty()){
            callBack.loadList(dataSource.getList());
        }
        dataSource.refresh(callBack);
    }
    public void refreshData(){
        // dataSource stays null until loadListData has run, so this call does nothing before then.
        if (dataSource!=null&&callBack!=null){
            dataSource.refresh(callBack);
        }
    }
    public void loadMoreData(){
        if (dataSource!=null&&callBack!=null){
            dataSource.loadNextPage(callBack);
        }
    }
}
