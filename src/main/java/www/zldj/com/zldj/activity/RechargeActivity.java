/*
 * Sends a recharge amount for WeChat payment. Six preset tiles, labelled from the server's price
 * list, and a free-entry field are kept mutually exclusive: choosing a tile clears the field, and
 * tapping the field deselects every tile. When the recharge button is pressed, the amount comes
 * from the selected tile's server name, overridden by any typed text. It is then checked for
 * presence, numeric form and a minimum of 10 before received asks the server for a signed order
 * and hands it to the WeChat SDK. A string event tagged "pay" closes the screen.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.ThreadMode;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.StringUtils;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.ParamtersBean;
import www.zldj.com.zldj.bean.WeiXinBean;
import www.zldj.com.zldj.constant.Constants;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.cb_pay)
    CheckBox cbPay;
    @BindView(R.id.et_input_money)
    EditText etInputMoney;
    @BindView(R.id.rll_pay)
    RelativeLayout rllPay;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.rll_wechat)
    RelativeLayout rllWechat;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.cd1)
    CardView cd1;
    @BindView(R.id.cd2)
    CardView cd2;
    @BindView(R.id.cd3)
    CardView cd3;
    @BindView(R.id.cd4)
    CardView cd4;
    @BindView(R.id.cd5)
    CardView cd5;
    @BindView(R.id.cd6)
    CardView cd6;

    @BindView(R.id.tv_recharge_protocol)
    TextView tvRechargeProtocol;

    /**
     * These are parallel lists: index i is card cd(i+1), text tv(i+1) and, once loaded, price
     * mList.get(i). The selected flag on a text view is what the recharge button reads.
     */
    private List<CardView> listCardView = new ArrayList<>();
    private List<TextView> listTextView = new ArrayList<>();
    /**
     * The amount as text. Tile clicks set it, but the recharge button recomputes it from the
     * selected tile and the field before validating.
     */
    private String mRechargeMoneyNum;
    /**
     * Kept in a field so the asynchronous order callback can send the pay request through the same
     * registered instance.
     */
    private IWXAPI weApi;
    /**
     * Server prices in tile order. Each name is both the tile label (with 元) and the amount sent
     * for that tile, so at least six entries are needed to fill the tiles.
     */
    private ArrayList<ParamtersBean.PricesBean> mList = new ArrayList<>();
    private ArrayList<String> mListName = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onInitView() {
        // Filled in tile order after binding, so setUI's index matches the tv and cd numbering.
        listCardView.add(cd1);
        listCardView.add(cd2);
        listCardView.add(cd3);
        listCardView.add(cd4);
        listCardView.add(cd5);
        listCardView.add(cd6);

        listTextView.add(tv1);
        listTextView.add(tv2);
        listTextView.add(tv3);
        listTextView.add(tv4);
        listTextView.add(tv5);
        listTextView.add(tv6);

        // tv1 starts selected, so pressing recharge without choosing a tile uses the first price.
        tv1.setSelected(true);
        cd1.setCardBackgroundColor(getResources().getColor(R.color.theme_color));
        tv1.setBackgroundColor(getResources().getColor(R.color.theme_color));
        tv1.setTextColor(getResources().getColor(R.color.white));

        // Tapping the field clears every tile's highlight and selection so that the typed amount
        // is the one used. Relabelling reads mList, which needs six prices loaded by then.
        etInputMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < listCardView.size(); i++) {
                    listCardView.get(i).setCardBackgroundColor(getResources().getColor(R.color.white));
                }
                for (int i = 0; i < listTextView.size(); i++) {
                    listTextView.get(i).setBackgroundColor(getResources().getColor(R.color.white));
                    listTextView.get(i).setTextColor(getResources().getColor(R.color.black));
                    listTextView.get(i).setText(mList.get(i).getName() + "元");
                    listTextView.get(i).setSelected(false);
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        getParamters();
        // This runs right after the request is started, so it only captures a value already
        // present in the field. An empty field leaves mRechargeMoneyNum unset.
        String trim = etInputMoney.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            mRechargeMoneyNum = trim;
        }
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.rll_pay, R.id.rll_wechat, R.id.btn_recharge, R.id.tv_recharge_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                setUI(0);
                // These fixed amounts are provisional. The recharge branch replaces them with the
                // selected tile's server name, so tv2 sends mList.get(1).getName(), which need not
                // be "30".
                mRechargeMoneyNum = "10";
                break;
            case R.id.tv2:
                setUI(1);
                mRechargeMoneyNum = "30";
                break;
            case R.id.tv3:
                setUI(2);
                mRechargeMoneyNum = "50";
                break;
            case R.id.tv4:
                setUI(3);
                mRechargeMoneyNum = "100";
                break;
            case R.id.tv5:
                setUI(4);
                mRechargeMoneyNum = "150";
                break;
            case R.id.tv6:
                setUI(5);
                mRechargeMoneyNum = "300";
                break;
            // The two payment rows only toggle their checkboxes against each other, and received
            // always sends "wxpay".
            case R.id.rll_pay://支付宝支付
                cbPay.setChecked(true);
                cbWechat.setChecked(false);
                break;
            case R.id.rll_wechat://微信支付
                cbPay.setChecked(false);
                cbWechat.setChecked(true);
                break;
            case R.id.btn_recharge://充值
                // If several flags are set, the last selected index wins. If none is set, the
                // earlier value of mRechargeMoneyNum is kept.
                for (int i = 0; i < listTextView.size(); i++) {
                    if (listTextView.get(i).isSelected()) {
                        mRechargeMoneyNum = mList.get(i).getName();
                    }
                }

                // Typed text wins over a tile: with tv3 selected and "25" typed, 25 is the amount
                // validated and sent.
                if (!TextUtils.isEmpty(etInputMoney.getText().toString().trim())) {
                    mRechargeMoneyNum = etInputMoney.getText().toString().trim();
                }
                // Presence is checked before the format and minimum checks read the string.
                if (StringUtils.isEmpty(mRechargeMoneyNum)) {
                    ToastUtil.showShort(mContext, "请输入金额");
                    return;
                }
                // Enforces a minimum of 10: "¥9.5" parses to 9.5 and is refused. Non-numeric text,
                // such as a lone ".", is refused before Double.valueOf could throw on it.
                if (!mRechargeMoneyNum.replace("¥", "").matches("\\d+\\.?\\d*|\\.\\d+")) {
                    ToastUtil.showShort(mContext, "请输入正确的金额");
                    return;
                }
                // This runs only after the pattern matched, so Double.valueOf sees a plain
                // decimal. Exactly 10 passes, while 9.99 is refused.
                if (Double.valueOf(mRechargeMoneyNum.replace("¥", "")) < 10) {
                    ToastUtil.showLong(mContext, "充值最小金额10元");
                    return;
                }
                // Sends the same stripped text that was validated, so "¥30" goes out as "30".
                received(mRechargeMoneyNum.replace("¥", ""));
                break;
            case R.id.tv_recharge_protocol:
                //充值协议
                startActivity(new Intent(mContext, TopUpAgreementActivity.class));
                break;
        }
    }

    public void getParamters() {
        RetrofitSingleton.getInstance();
        // Same parameter request as the price list screen, but only the prices part is used here.
        Http(RetrofitSingleton.getApiService().getParamters("sexes,roles,games,servers,phases,phases_group,modes,betters,prices,complaints,cancels,kefus", "2", MacUtils.getMac(mContext), version).map(json -> GsonUtils.fromJson(json, ParamtersBean.class)), new Subscriber<BaseBean<ParamtersBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean<ParamtersBean> b) {
                        if (b.getCode() == 0) {
                            if (b != null) {
                                // Replaces the list rather than appending to it, so a repeated
                                // load keeps one entry per tile.
                                mList.clear();
                                mList.addAll(b.getData().getPrices());

                                // Relabels all six tiles in white and black, then restores tv1 and
                                // cd1 as the highlighted default. The other cards' colours and the
                                // other tiles' selection flags are not touched.
                                for (int i = 0; i < listTextView.size(); i++) {
                                    listTextView.get(i).setBackgroundColor(getResources().getColor(R.color.white));
                                    listTextView.get(i).setTextColor(getResources().getColor(R.color.black));
                                    listTextView.get(i).setText(mList.get(i).getName() + "元");
                                    tv1.setSelected(true);
                                    cd1.setCardBackgroundColor(getResources().getColor(R.color.theme_color));
                                    tv1.setBackgroundColor(getResources().getColor(R.color.theme_color));
                                    tv1.setTextColor(getResources().getColor(R.color.white));
                                }

                            }
                        }
                    }
                });

    }

    public void received(String num) {
        // Creates and registers the WeChat API with Constants.APP_ID before the charge request, so
        // it is ready when the order reply arrives. The request carries "wxpay", the logged-in
        // user id, the amount, "2", the device MAC and version.
        weApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true);
        weApi.registerApp(Constants.APP_ID);
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService().charge("wxpay", MyApp.getInstance().getLoginBean().getUserid(), num, "2", MacUtils.getMac(mContext), version).map(json -> GsonUtils.fromJson(json, WeiXinBean.class)), new Subscriber<BaseBean<WeiXinBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean<WeiXinBean> weiXinBeanBaseBean) {
                        // Copies the server's signed order fields into PayReq unchanged,
                        // converting the timestamp to a string. An error is dropped, and a
                        // non-zero code gets only the message that Http shows.
                        if (weiXinBeanBaseBean.getCode() == 0) {
                            PayReq request = new PayReq();
                            request.appId = weiXinBeanBaseBean.getData().getAppid();
                            request.partnerId = weiXinBeanBaseBean.getData().getPartnerid();
                            request.prepayId = weiXinBeanBaseBean.getData().getPrepayid();
                            request.packageValue = weiXinBeanBaseBean.getData().getPackageX();
                            request.nonceStr = weiXinBeanBaseBean.getData().getNoncestr();
                            request.timeStamp = weiXinBeanBaseBean.getData().getTimestamp() + "";
                            request.sign = weiXinBeanBaseBean.getData().getSign();
                            weApi.sendReq(request);
                        }
                    }
                });
    }

    /**
     * Highlights the tile at index and resets the other five. For index 2, cd3 and tv3 take the
     * theme colour and tv3 alone is selected.
     */
    private void setUI(int index) {
        etInputMoney.setHint("手动输入充值金额");
        // Clearing the field stops stale typed text from overriding this tile when recharge is
        // pressed.
        etInputMoney.setText("");
        for (int i = 0; i < listCardView.size(); i++) {
            if (i == index) {
                listCardView.get(i).setCardBackgroundColor(getResources().getColor(R.color.theme_color));
            } else {
                listCardView.get(i).setCardBackgroundColor(getResources().getColor(R.color.white));
            }
        }

        for (int i = 0; i < listTextView.size(); i++) {
            if (i == index) {
                listTextView.get(i).setSelected(true);
                listTextView.get(i).setBackgroundColor(getResources().getColor(R.color.theme_color));
                listTextView.get(i).setTextColor(getResources().getColor(R.color.white));
            } else {
                listTextView.get(i).setSelected(false);
                listTextView.get(i).setBackgroundColor(getResources().getColor(R.color.white));
                listTextView.get(i).setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * EventBus subscriber on the posting thread: any String posted with tag "pay" closes the
     * screen, and the value itself is ignored.
     */
    @org.simple.eventbus.Subscriber(tag = "pay", mode = ThreadMode.POST)
    private void updata(String orderBean) {
        finish();
    }
}
