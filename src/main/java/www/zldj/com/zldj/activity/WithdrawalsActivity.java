/*
 * Shows the user's withdrawable balance and sends a withdrawal to WeChat. onInitData loads the
 * balance into tvCanWithdraw and sets the button's background by whether the amount field is
 * blank. A tap on the confirm button checks the amount and stores it in money, then asks for
 * storage and Wi‑Fi-state permissions and starts WeChat OAuth. The listener's onComplete passes
 * the returned openid to withdraws, which signs and sends the request. money is captured before
 * the asynchronous OAuth step, so the amount sent is the one present at the tap, not any later
 * edit.
 */
package www.zldj.com.zldj.activity;

import android.Manifest;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.MD5Util;
import wss.www.ycode.cn.rxandroidlib.utils.StringUtils;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.CashRemainBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

/**
 * 提现
 */
public class WithdrawalsActivity extends BaseActivity {


    @BindView(R.id.rll_wechat)
    RelativeLayout rllWechat;
    /**
     * Row taps keep these two boxes mutually exclusive; neither box is read when submitting, and
     * withdraws always sends "wxpay".
     */
    @BindView(R.id.cb_pay)
    CheckBox cbPay;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.rll_pay)
    RelativeLayout rllPay;
    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithdraw;
    @BindView(R.id.tv_all_withdraw)
    TextView tvAllWithdraw;
    @BindView(R.id.btn_sure_withdraw)
    Button btnSureWithdraw;
    @BindView(R.id.et_withdraw_num)
    EditText etWithdrawNum;
    /**
     * Set on each confirm tap and read later by withdraws, once OAuth returns.
     */
    private String money;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawals;
    }



    @Override
    protected void onInitView() {

    }

    @Override
    protected void onInitData() {
        // getInstance is called only for its effect; the static getApiService call that follows
        // supplies the API.
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService()
                .cashRemain(SP_AppStatus.getKeyToken(),"2",MacUtils.getMac(mContext), version)
                .map(str -> GsonUtils.fromJson(str, CashRemainBean.class)), new Subscriber<BaseBean<CashRemainBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseBean<CashRemainBean> b) {
                // Only code 0 updates the label; any other code leaves it as it was, with no
                // message.
                if (b.getCode()==0){
                    tvCanWithdraw.setText(b.getData().getAmount_remain());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext,"获取余额失败");
            }
        });
        etWithdrawNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the background changes here; the button stays clickable, and a blank amount
                // is rejected again on tap.
                if (StringUtils.isEmpty(s.toString().trim())){
                    btnSureWithdraw.setBackgroundResource(R.mipmap.bg_btn_gray);
                }else {
                    btnSureWithdraw.setBackgroundResource(R.mipmap.btn_bg_start);
                }

            }
        });

    }





    /**                                     点击监听                                                               */
    @OnClick({R.id.tv_can_withdraw, R.id.tv_all_withdraw, R.id.rll_pay, R.id.rll_wechat, R.id.btn_sure_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
                case R.id.rll_wechat:
                cbPay.setChecked(false);
                cbWechat.setChecked(true);
                break;
            case R.id.rll_pay:
                cbPay.setChecked(true);
                cbWechat.setChecked(false);
                break;
            case R.id.tv_all_withdraw:
                // With no balance shown the field gets "0", which then fails the 10 minimum on
                // confirm.
                if (StringUtils.isEmpty(tvCanWithdraw.getText().toString().trim())){
                    etWithdrawNum.setText("0");
                }else {
                    etWithdrawNum.setText(tvCanWithdraw.getText().toString().trim());
                }

                // Both branches leave the field non-empty, so the active background always fits.
                btnSureWithdraw.setBackgroundResource(R.mipmap.btn_bg_start);

                break;
            case R.id.btn_sure_withdraw:
                    money = etWithdrawNum.getText().toString().trim();
                    if ( StringUtils.isEmpty(money)) {
                        ToastUtil.showShort(mContext,"请输入提现金额");
                    }else if (!money.matches("\\d+\\.?\\d*|\\.\\d+")){
                        ToastUtil.showShort(mContext,"请输入正确的提现金额");
                    }else if (Double.valueOf(money)<10){
                        ToastUtil.showLong(mContext,"最少提现10元");
                    }else {
                        // The subscriber gets one boolean, true only when both permissions are
                        // granted; only then does WeChat authorization start.
                        RxPermissions.getInstance(mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE).subscribe(
                                aBoolean -> {
                                    if (aBoolean) {
                                        // The result arrives asynchronously in listener; nothing
                                        // else runs on this path after the call.
                                        UMShareAPI.get(mContext).doOauthVerify(mContext,SHARE_MEDIA.WEIXIN,listener);
                                    } else {
                                        /**有未允许的权限*/
                                        ToastUtil.showShort(mContext, "缺少权限！");
                                    }
                                }
                        );

                    }
                break;
        }
    }

    /**
     * Callbacks for the WeChat OAuth started on confirm; only onComplete carries on with the
     * withdrawal, while the others just show a toast.
     */
    UMAuthListener listener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Toast.makeText(mContext, "微信授权成功", Toast.LENGTH_LONG).show();
            // Map.get gives null when the key is absent, and that value is passed to withdraws as
            // is.
            String openid = map.get("openid");
            Log.e("===","openid--" + openid);
            withdraws(openid);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(mContext, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    private void withdraws(String openId) {
      // Seconds since the epoch, truncated: 1234567 ms gives 1234.
      long time=System.currentTimeMillis()/1000;
        // Fields are joined in alphabetical key order (amount, openid, time, userid) with the
        // fixed suffix appended; the order and the suffix must stay exactly as written for the
        // same signature to result.
        String signs="amount="+money+"&openid="+openId+"&time="+time+"&userid="+MyApp.getInstance().getLoginBean().getUserid()+"--SIGN_SALT_PLACEHOLDER--";
        // Four rounds: each round hashes the previous round's uppercased hex digest, and the
        // fourth uppercased digest is sent as the signature.
        signs=MD5Util.MD5(signs).toUpperCase();
        signs=MD5Util.MD5(signs).toUpperCase();
        signs=MD5Util.MD5(signs).toUpperCase();
        signs=MD5Util.MD5(signs).toUpperCase();
        RetrofitSingleton.getInstance();
        // The same money, openId, time and userid that went into the signature are sent with it,
        // along with the token, device MAC and version.
        Http(RetrofitSingleton.getApiService()
                .withdraw(SP_AppStatus.getKeyToken(),"wxpay",money,openId,time+"",MyApp.getInstance().getLoginBean().getUserid(),signs,"","2",MacUtils.getMac(mContext), version)
                .map(str -> GsonUtils.fromJson(str, BaseBean.class)), new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext,"提现失败");
            }

            @Override
            public void onNext(BaseBean b) {
                // Success shows a toast and closes the screen; a non-zero code shows no message
                // and leaves the screen open.
                if (b.getCode()==0){
                    ToastUtil.showShort(mContext,"提现成功到微信");
                    finish();
                }
            }
        });
    }
}
