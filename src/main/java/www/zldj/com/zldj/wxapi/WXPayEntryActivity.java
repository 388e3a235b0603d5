/*
 * Receives the WeChat open SDK's reply to a payment and then closes. Each delivered intent goes to
 * handleIntent, which calls back onResp; success posts "pay" on EventBus under the tag "pay", and
 * failure shows a toast.
 */
package www.zldj.com.zldj.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.constant.Constants;

/**
 * @description 微信支付回调的类
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onInitView() {
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery before it goes to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                //支付成功，充值和打赏页面收到后关闭
                EventBus.getDefault().post("pay", "pay");
            } else {
                ToastUtil.showShort(mContext, "支付失败");
            }
        }
        // finish runs for every reply, so the activity also closes when the reply is not a
        // payment.
        finish();
    }
}
