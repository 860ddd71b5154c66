// Stand-in for the WeChat SDK's request base class (WeChat is a host app, not present here).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
