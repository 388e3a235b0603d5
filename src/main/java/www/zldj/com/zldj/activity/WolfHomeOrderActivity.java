/*
 * Shows one order passed in as the serializable "OrderBean" extra. onInitView reads the extra, and
 * onInitData fills the views only if the extra is present. It shows the player's avatar and
 * nickname, the product's server, phase and mode names, and its price and innings. It then styles
 * the start card, the button, the state line and the title according to the order's numeric
 * status. onViewClicked opens CancelsOrderActivity for this order's id.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import wss.www.ycode.cn.rxandroidlib.utils.ImageUtils;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.bean.OrderBean;

public class WolfHomeOrderActivity extends BaseActivity {

    @BindView(R.id.iv_title_tag)
    ImageView ivTitleTag;
    @BindView(R.id.tv_ddxx)
    TextView tvDdxx;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_daqu)
    TextView tvDaqu;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.tv_paiwei)
    TextView tvPaiwei;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_inn)
    TextView tvOrderInn;
    @BindView(R.id.btn_opt_order)
    TextView btnOptOrder;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.cv_start)
    CardView cvStart;

    /**
     * Null when the extra is absent; onInitData then leaves every view at its layout defaults.
     */
    private OrderBean mOrderBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wolf_home_order;
    }

    @Override
    protected void onInitView() {
        mOrderBean = (OrderBean) getIntent().getSerializableExtra("OrderBean");
    }

    @Override
    protected void onInitData() {
        if (null != mOrderBean) {
            ImageUtils.loadHeader(mContext, mOrderBean.getPlayer().getAvatar(), ivHead);
            tvUserName.setText(mOrderBean.getPlayer().getNickname());
            tvDaqu.setText(mOrderBean.getProduct().getServer_name());
            tvDw.setText(mOrderBean.getProduct().getPhase_name());
            tvPaiwei.setText(mOrderBean.getProduct().getMode_name());
            // fromHtml colours only the value. A price of 50, for example, renders the label, then
            // 50 in #ED2509, then the unit text.
            tvOrderPrice.setText(Html.fromHtml("<html>订单金额：<font  color='#ED2509'>" + mOrderBean.getProduct().getPrice() + "</font>元</html>"));
            tvOrderInn.setText(Html.fromHtml("<html>局数：<font  color='#ED2509'>" + mOrderBean.getProduct().getInnings() + "</font>局</html>"));
            String status = mOrderBean.getStatus();
            // A null or empty status skips all styling. A status that is not a number makes
            // parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(status)) {
                int i = Integer.parseInt(status);
                // Only 10, 20, 30 and 100 are handled; any other number leaves the card, button,
                // state line and title as the layout defines them.
                switch (i) {

                    // Status 10 turns the card and button grey and hides the state line (GONE); it
                    // is the only case that hides it.
                    case 10:
                        cvStart.setCardBackgroundColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                        btnStart.setBackgroundColor(mContext.getResources().getColor(R.color.bg_9b9b9b));
                        btnStart.setText("等待玩家准备");
                        tvState.setVisibility(View.GONE);
                        tvDdxx.setText("订单信息");
                        ivTitleTag.setBackgroundResource(R.mipmap.wolf_home_1);
                        break;

                    // Statuses 20 and 30 differ only in colour (theme_color versus red), texts and
                    // title image (wolf_home_1 versus wolf_home_2).
                    case 20:
                        cvStart.setCardBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
                        btnStart.setBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
                        btnStart.setText("开始");
                        tvState.setText("玩家已准备好，请开始游戏");
                        tvState.setVisibility(View.VISIBLE);
                        tvDdxx.setText("订单信息");
                        ivTitleTag.setBackgroundResource(R.mipmap.wolf_home_1);
                        break;

                    case 30:
                        cvStart.setCardBackgroundColor(mContext.getResources().getColor(R.color.red));
                        btnStart.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                        btnStart.setText("结束");
                        tvState.setText("游戏进行中");
                        tvState.setVisibility(View.VISIBLE);
                        tvDdxx.setText("订单信息");
                        ivTitleTag.setBackgroundResource(R.mipmap.wolf_home_2);
                        break;

                    // Status 100 is the only case that changes the section heading away from the
                    // order-info text, and it uses wolf_home_3.
                    case 100:
                        cvStart.setCardBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
                        btnStart.setBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
                        btnStart.setText("确认提交");
                        tvState.setText("注意：一经发现不按实际情况选择，立即取消战狼身份");
                        tvState.setVisibility(View.VISIBLE);
                        tvDdxx.setText("选择你的游戏结果");
                        ivTitleTag.setBackgroundResource(R.mipmap.wolf_home_3);
                        break;

                }
            }

        }
    }

    @OnClick({R.id.btn_opt_order, R.id.btn_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_opt_order:
                //取消订单 跳取消订单界面
                Intent intent = new Intent(mContext, CancelsOrderActivity.class);
                intent.putExtra("id", mOrderBean.getOrderid());
                startActivity(intent);
                break;
        }
    }
}
