package com.lorsabex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调。WeChat opens this activity (<package>.wxapi.WXPayEntryActivity) with the pay
 * result. The result is handed on as the broadcast "org.xz.getparamterSuccess", whose "attr" extra
 * is "org.xa.wx.oredrsuccess", "org.xa.wx.oredrcancle" or "org.xa.wx.oredrerror"; the pay screens
 * then ask the server for the order's status.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same app id as the pay screens register before sendReq.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * errCode 0 is success, -2 is cancelled by the user, and any other value is an error.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String attr;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                attr = "org.xa.wx.oredrsuccess";
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                attr = "org.xa.wx.oredrcancle";
            } else {
                attr = "org.xa.wx.oredrerror";
            }
            Intent intent = new Intent("org.xz.getparamterSuccess");
            intent.setPackage(getPackageName());
            intent.putExtra("attr", attr);
            sendBroadcast(intent);
        }
        finish();
    }
}
