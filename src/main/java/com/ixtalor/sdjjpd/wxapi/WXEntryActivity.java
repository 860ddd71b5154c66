/*
 * Receives responses through the IWXAPI. onCreate creates and registers the API, then passes the
 * launching intent to handleIntent with this activity as handler, which leads to onReq or onResp.
 * onReq does nothing. In onResp, ERR_OK calls CommonUtils.shareAddScore with true, codes -2 and -4
 * each show a short toast, and any other code shows nothing.
 */
package com.ixtalor.sdjjpd.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 类说明：微信分享回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        wxApi.handleIntent(getIntent(), this);
    }

    /**
     * 微信请求的回调
     */
    public void onReq(BaseReq req) {
    }


    /**
     * 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
     */
    public void onResp(BaseResp resp) {

        switch (resp.errCode) {

            case BaseResp.ErrCode.ERR_OK:
                //此处调用接口
                CommonUtils.shareAddScore(this, true);
                break;
            case -2:
                Toast.makeText(WXEntryActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                break;
            case -4:
                Toast.makeText(WXEntryActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                break;
        }
        // Reached for every code, so the activity closes after any response.
        finish();
    }
}
