package com.pridatec.tourism.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pridatec.tourism.bean.LoginCallBack;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信回调
 * WeChat returns here after an auth request. The result goes on the bus as a type 2 LoginCallBack
 * carrying the auth code (status 2 = failed, msg shown), for LoginSelectActivity and
 * AccountSettingActivity.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    final String APP_WEIXIN_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_WEIXIN_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            LoginCallBack callBack;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    callBack = new LoginCallBack(((SendAuth.Resp) resp).code, 2, 0, "授权成功", null);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    callBack = new LoginCallBack("", 2, 2, "用户取消授权", null);
                    break;
                default:
                    callBack = new LoginCallBack("", 2, 2, "授权失败，请重新尝试", null);
                    break;
            }
            EventBus.getDefault().post(callBack);
        }
        finish();
    }
}
