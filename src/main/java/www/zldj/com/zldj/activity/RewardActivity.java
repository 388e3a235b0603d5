/*
 * Lets the user tip the coach of an order passed in the intent extra "bean". The screen loads the
 * coach avatar and the wallet balance. It keeps the typed amount in amount and the chosen payment
 * method in type, and the pay button sends a reward request built from both. A wallet payment
 * (type 1) is settled by the server reply, which either closes the screen or opens recharge. A
 * WeChat payment (type 2) turns the reply into a PayReq for the WeChat SDK, and the screen closes
 * when an event tagged "pay" arrives.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.ThreadMode;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.StringUtils;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.CashRemainBean;
import www.zldj.com.zldj.bean.OrderBean;
import www.zldj.com.zldj.bean.WeiXinBean;
import www.zldj.com.zldj.constant.Constants;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class RewardActivity extends BaseActivity {
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.cb_wallet)
    CheckBox cbWallet;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.btn_pay)
    Button btnPay;

    @BindView(R.id.tv_cash)
    TextView tv_cash;
    private OrderBean orderBean;
    private IWXAPI weApi;
    /**
     * Payment method: 1 is the wallet and 2 is WeChat. It starts at 1 to match the wallet box
     * checked in onInitData, and it changes only when a box becomes checked.
     */
    private int type = 1;
    /**
     * Holds the latest trimmed text of the amount field. Requests send "6.66" when it is empty, so
     * an untouched or cleared field tips 6.66.
     */
    private String amount = "6.66";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward;
    }

    @Override
    protected void onInitView() {
        edMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Needs extras holding a Serializable OrderBean under "bean"; without them this line
        // throws before any request is made.
        orderBean = (OrderBean) getIntent().getExtras().getSerializable("bean");
        Glide.with(mContext).load(orderBean.getCoacher().getAvatar()).into(imgIcon);
    }

    @Override
    protected void onInitData() {
        // WeChatPay sends its PayReq through weApi, so the app is registered here first.
        weApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true);
        weApi.registerApp(Constants.APP_ID);
        // Both boxes are set before their listeners are attached below, so these calls leave type
        // at its default of 1.
        cbWallet.setChecked(true);
        cbWechat.setChecked(false);
        getCash();
        edMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                amount = s.toString().trim();
            }
        });
        // The two listeners keep the boxes exclusive: checking one unchecks the other, whose
        // listener then sees false and does nothing. Unchecking a box by hand changes no state, so
        // type keeps the last checked method even if both boxes end up clear.
        cbWallet.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbWallet.setChecked(isChecked);
                cbWechat.setChecked(!isChecked);
                type = 1;
            }
        });
        cbWechat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbWechat.setChecked(isChecked);
                cbWallet.setChecked(!isChecked);
                type = 2;
            }
        });
    }


    /**
     * Asks the server for the wallet balance of the stored token and shows it as "¥  " followed by
     * amount_remain, so a remain of 12.5 reads "¥  12.5".
     */
    private void getCash() {
        // A failed request says so. Only a reply with code 0 updates the balance label.
        Http(RetrofitSingleton.getInstance().getApiService().cashRemain(SP_AppStatus.getKeyToken(), "2", MacUtils.getMac(mContext), version)
                .map(json -> GsonUtils.fromJson(json, CashRemainBean.class)), new Subscriber<BaseBean<CashRemainBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext, "获取余额失败");
            }

            @Override
            public void onNext(BaseBean<CashRemainBean> cashRemainBeanBaseBean) {
                if (cashRemainBeanBaseBean.getCode() == 0) {
                    tv_cash.setText("¥  " + cashRemainBeanBaseBean.getData().getAmount_remain());
                }
            }
        });
    }

    @OnClick(R.id.btn_pay)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Picks the request by type: 1 goes to WalletPay, and any other value goes to
                // WeChatPay.
                if (type == 1) {
                    WalletPay();
                } else {
                    WeChatPay();
                }
                break;

        }
    }


    /**
     * Runs only when type is not 1, so the channel sent is "wxpay". The reply data is parsed as a
     * WeiXinBean.
     */
    private void WeChatPay() {
        Http(RetrofitSingleton.getInstance().getApiService().reward(type == 1 ? "" : "wxpay", SP_AppStatus.getUserId(),
                orderBean.getCoacher().getUserid(), TextUtils.isEmpty(amount) ? "6.66" : amount, type, "2", MacUtils.getMac
                        (mContext), version).map(json -> GsonUtils.fromJson(json, WeiXinBean.class)), new Subscriber<BaseBean<WeiXinBean>>
                () {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext, "打赏失败");
            }

            @Override
            public void onNext(BaseBean<WeiXinBean> weiXinBeanBaseBean) {
                // On code 0 the prepay fields are copied into a PayReq and handed to WeChat. This
                // callback neither shows a message nor closes the screen; closing happens in
                // updata.
                if (weiXinBeanBaseBean.getCode() == 0) {
                    PayReq request = new PayReq();
                    request.appId = weiXinBeanBaseBean.getData().getAppid();
                    request.partnerId = weiXinBeanBaseBean.getData().getPartnerid();
                    request.prepayId = weiXinBeanBaseBean.getData().getPrepayid();
                    request.packageValue = weiXinBeanBaseBean.getData().getPackageX();
                    request.nonceStr = weiXinBeanBaseBean.getData().getNoncestr();
                    // PayReq.timeStamp is a String, so the value is concatenated with "" to turn
                    // it into text.
                    request.timeStamp = weiXinBeanBaseBean.getData().getTimestamp() + "";
                    request.sign = weiXinBeanBaseBean.getData().getSign();
                    weApi.sendReq(request);
                }
            }
        });
    }


    /**
     * On code 0, shows the server message (or "打赏成功" if empty) and closes. Code 10106 opens
     * RechargeActivity and keeps this screen. Other codes show only the server's message, and an
     * error shows "打赏失败".
     */
    private void WalletPay() {
        // Sends the same request as WeChatPay, but with an empty channel because type is 1 here.
        // The data is parsed as a plain String, since only code and msg are read.
        Http(RetrofitSingleton.getInstance().getApiService().reward(type == 1 ? "" : "wxpay", SP_AppStatus.getUserId(),
                orderBean.getCoacher().getUserid(), TextUtils.isEmpty(amount) ? "6.66" : amount, type, "2", MacUtils.getMac
                        (mContext), version).map(json -> GsonUtils.fromJson(json, String.class)), new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext, "打赏失败");
            }

            @Override
            public void onNext(BaseBean<String> baseBean) {
                if (baseBean.getCode() == 0) {
                    ToastUtil.showLong(mContext, StringUtils.isEmpty(baseBean.getMsg()) ? "打赏成功" : baseBean
                            .getMsg());
                    finish();
                } else if (baseBean.getCode() == Constants.ORDER_NO_MONEY) {
                    startActivity(new Intent(mContext, RechargeActivity.class));
                }
            }
        });
    }

    /**
     * Receives EventBus posts tagged "pay" on the posting thread and closes the screen; the String
     * payload is not read.
     */
    @org.simple.eventbus.Subscriber(tag = "pay", mode = ThreadMode.POST)
    private void updata(String orderBean) {
        finish();
    }
}
