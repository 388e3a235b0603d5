/*
 * Shows the wallet balance and opens the recharge, withdrawals and recharge-list screens.
 * onInitView decides from the stored role whether the withdrawals row is shown. onInitData
 * requests the remaining balance and writes it into tvMoneyNumber. onViewClicked sends each row's
 * click to its own activity, matched by view id.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Subscriber;
import rx.functions.Func1;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.base.view.TitleLayout1;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.CashRemainBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.tv1)
    ImageView tv1;
    @BindView(R.id.tv2)
    ImageView tv2;
    @BindView(R.id.tv3)
    ImageView tv3;
    @BindView(R.id.tvv)
    TextView tvv;
    @BindView(R.id.tvv2)
    TextView tvv2;
    @BindView(R.id.tvv3)
    TextView tvv3;
    @BindView(R.id.tv_money_number)
    TextView tvMoneyNumber;
    @BindView(R.id.rll_recharge)
    RelativeLayout rllRecharge;
    @BindView(R.id.rll_withdrawals)
    RelativeLayout rllWithdrawals;
    @BindView(R.id.rll_recharge_list)
    RelativeLayout rllRechargeList;
    @BindView(R.id.title1)
    TitleLayout1 title1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onInitView() {
        // Only role "2" sees the withdrawals row. Any other role gets GONE, so the row takes up no
        // space in the layout.
        if ("2".equals(SP_AppStatus.getRole())) {
            rllWithdrawals.setVisibility(View.VISIBLE);
        } else rllWithdrawals.setVisibility(View.GONE);
    }

    @Override
    protected void onInitData() {

        RetrofitSingleton.getInstance();

        // Fetches the balance. On code 0 it shows the amount after "¥  ", and any other result
        // leaves the text as laid out; a failed request says so.
        Http(RetrofitSingleton.getApiService()
                .cashRemain(SP_AppStatus.getKeyToken(), "2", MacUtils.getMac(mContext), version)
                .map(new Func1<String, BaseBean>() {
                    @Override
                    public BaseBean call(String json) {
                        return GsonUtils.fromJson(json, CashRemainBean.class);
                    }
                }), new Subscriber<BaseBean<CashRemainBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseBean<CashRemainBean> cashRemainBeanBaseBean) {
                if (cashRemainBeanBaseBean.getCode() == 0) {
                    // For example, an amount_remain of 12.50 is shown as "¥  12.50".
                    tvMoneyNumber.setText("¥  " + cashRemainBeanBaseBean.getData().getAmount_remain());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext, "获取余额失败");
            }
        });
    }

    @OnClick({R.id.rll_recharge, R.id.rll_withdrawals, R.id.rll_recharge_list})
    public void onViewClicked(View view) {
        // Each case matches one id listed in @OnClick. An id outside the three does nothing.
        switch (view.getId()) {
            case R.id.rll_recharge:
//                充值
                startActivity(new Intent(mContext, RechargeActivity.class));
                break;
            case R.id.rll_withdrawals:
//                提现

                startActivity(new Intent(mContext, WithdrawalsActivity.class));
                break;
            case R.id.rll_recharge_list:
//                充值列表
                startActivity(new Intent(mContext, RechargeListActivity.class));
                break;
        }
    }
}
