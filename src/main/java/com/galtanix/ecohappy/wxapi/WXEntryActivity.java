/*
 * Receives results from the WeChat Open SDK. It creates and registers an IWXAPI with appId, then
 * hands the launching intent, and any later one, to handleIntent with itself as handler.
 * Authorization responses become a WxAuthCode holding the returned code on success, or an
 * EventWxAutoFail otherwise; both are passed to XZFW.iL().pR. Other responses only close the
 * screen, calling the empty onAuthSuccess on success. Every onReq and onResp branch ends with
 * finish.
 */
package com.galtanix.ecohappy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galtanix.ecohappy.bean.event.EventWxAutoFail;
import com.galtanix.ecohappy.bean.event.WxAuthCode;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.XZFW;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 接收微信授权与分享的回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static String appId = "YOUR_WX_APP_ID";
    public IWXAPI wxApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWxApi();
    }

    public final void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, appId, false);
        wxApi.registerApp(appId);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is handled; finish
        // follows even if no callback fired.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only SendAuth.Resp carries the authorization code; user cancel, denial and any other
        // error code all produce the same failure object.
        if (baseResp instanceof SendAuth.Resp) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    String code = ((SendAuth.Resp) baseResp).code;
                    XZFW.iL().pR(new WxAuthCode(code));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    XZFW.iL().pR(new EventWxAutoFail());
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    XZFW.iL().pR(new EventWxAutoFail());
                    finish();
                    break;
                default:
                    XZFW.iL().pR(new EventWxAutoFail());
                    finish();
                    break;
            }
        } else {
            // Non-authorization responses pass nothing on; every error code simply closes the
            // screen.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    onAuthSuccess();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        }
    }

    //非授权类回调成功时不做额外处理
    public final void onAuthSuccess() {
    }
}
