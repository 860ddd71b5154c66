package com.ixtalor.qingkcloud.mvc.tipoff;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class ErrorRefreshListener implements RefreshListener {
    final TipOffActivity activity;

    ErrorRefreshListener(TipOffActivity activity){
    Class<Hack> clazz=Hack.class;
        this.activity=activity;
    }

    @Override
    public void refresh() {
        activity.initData();
    }
}
