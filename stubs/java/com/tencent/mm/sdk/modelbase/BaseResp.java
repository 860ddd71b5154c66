// Stand-in for the WeChat SDK's response base class (WeChat is a host app, not present here).
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
    }
}
