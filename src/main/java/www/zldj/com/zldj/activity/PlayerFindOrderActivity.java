/*
 * Shows order details for a chosen server, tier and mode and lets the user publish a play order.
 * The three beans arrive as intent extras. The user picks a count from 1 to 5, and a switch
 * applies a 0.7 multiplier to the shown total and sets the buju flag. Confirm publishes the order.
 * Every exit goes through setFinish, returning RESULT_OK with an "id" extra: the new product id
 * after a successful publish, or "-1" for back. A not-enough-balance reply opens RechargeActivity
 * instead.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;

import java.text.DecimalFormat;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.ParamtersBean;
import www.zldj.com.zldj.bean.RealseBean;
import www.zldj.com.zldj.constant.Constants;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

/**
 * 接单员－－找单详情
 */

public class PlayerFindOrderActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.right_title)
    TextView rightName;
    @BindView(R.id.tv_daqu)
    TextView tvDaqu;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.tv_paiwei)
    TextView tvPaiwei;
    @BindView(R.id.left_image)
    ImageView leftImage;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.total_number)
    TextView totalNumber;
    @BindView(R.id.sigle_price)
    TextView siglePrice;
    @BindView(R.id.toggle)
    SwitchButton toggle;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_find_order;
    }

    @Override
    protected void onInitView() {
        // Extras "serverid", "phaseid" and "modeid" may be absent. The names are null-checked, but
        // the price lines and publish read them unguarded, so callers must supply "phaseid", and
        // publish also needs the other two.
        serversBean = (ParamtersBean.ServersBean) getIntent().getSerializableExtra("serverid");
        phasesBean = (ParamtersBean.PhasesBean) getIntent().getSerializableExtra("phaseid");
        modesBean = (ParamtersBean.ModesBean) getIntent().getSerializableExtra("modeid");

        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The total is 0.7 × count × price, trimmed by "##.##" to at most two decimals
                    // with no trailing zeros. For example, count 3 at price 10 shows "21元", and
                    // count 1 at price 15 shows "10.5元".
                    totalNumber.setText(new DecimalFormat("##.##").format(0.7 * count * phasesBean.getPrice()) + "元");
                    buju = "1";
                } else {
                    // Without the multiplier the product is concatenated unformatted.
                    totalNumber.setText(count * phasesBean.getPrice() + "元");
                    buju = "0";
                }
            }
        });

        rightName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, PriceListActivity.class));
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                   // The back arrow returns "-1" exactly like the system back key.
                   setFinish("-1");
            }
        });
    }

    @Override
    protected void onInitData() {
        if (serversBean != null) {
            tvDaqu.setText(serversBean.getName());
        }

        if (phasesBean != null) {
            tvDw.setText(phasesBean.getName());
        }

        if (modesBean != null) {
            tvPaiwei.setText(modesBean.getName());
        }

        number.setText("" + count);
        // Price and total both read phasesBean directly, so a missing "phaseid" extra fails here.
        siglePrice.setText(phasesBean.getPrice() + "元");
        totalNumber.setText(count * phasesBean.getPrice() + "元");
    }

    /**
     * Number of units ordered, kept between 1 and 5 by the arrow handlers; sent to publish as a
     * string.
     */
    private int count = 1;
    /**
     * "1" while the switch is on, "0" otherwise; sent to publish as-is.
     */
    private String buju = "0";

    @OnClick({R.id.right_image, R.id.left_image, R.id.btn_confirm, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_image:
                // Presses at the limit of 5 are ignored. Going from 4 to 5 greys the right arrow,
                // and any increase restores the black left arrow.
                if (count < 5) {
                    count++;
                    if (count > 1) {
                        leftImage.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                                R.mipmap.left_black));
                    }
                    if (count == 5) {
                        rightImage.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                                R.mipmap.right_gray));
                    }
                    number.setText("" + count);

                    // The total is recomputed with the same rule as the switch listener, so count
                    // and switch changes give matching displays.
                    if (toggle.isChecked()) {
                        totalNumber.setText(new DecimalFormat("##.##").format(count * 0.7 * phasesBean.getPrice()) + "元");
                    } else {
                        totalNumber.setText(count * phasesBean.getPrice() + "元");
                    }
                }
                break;
            case R.id.left_image:
                // This mirrors the increase: 1 is the floor. Dropping to 1 greys the left arrow,
                // and any decrease restores the black right arrow.
                if (count > 1) {
                    count--;
                    if (count < 5) {
                        rightImage.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                                R.mipmap.right_black));
                    }
                    if (count == 1) {
                        leftImage.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                                R.mipmap.left_gary));
                    }
                    number.setText("" + count);
                    if (toggle.isChecked()) {
                        totalNumber.setText(new DecimalFormat("##.##").format(count * 0.7 * phasesBean.getPrice()) + "元");
                    } else {
                        totalNumber.setText(count * phasesBean.getPrice() + "元");
                    }
                }
                break;
            case R.id.btn_confirm:
                publish();
                break;
        }
    }

    private ParamtersBean.ServersBean serversBean;
    private ParamtersBean.PhasesBean phasesBean;
    private ParamtersBean.ModesBean modesBean;

    public void publish() {
        // Sends token, "1", server, tier and mode ids, count, buju, "0", "2", MAC and version; the
        // response is parsed into a RealseBean envelope.
        Http(RetrofitSingleton.getInstance().getApiService().publish(SP_AppStatus.getKeyToken(), "1", serversBean.getId() + "", "" + phasesBean.getId(), modesBean.getId() + "",
                count + "", buju, "0", "2",
                MacUtils.getMac(mContext), version)
                        .map(str -> GsonUtils.fromJson(str, RealseBean.class)),
                new Subscriber<BaseBean<RealseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mContext, "提交失败");
                    }

                    @Override
                    public void onNext(BaseBean<RealseBean> b) {
                        // Code 0 returns the new product id to the caller. ORDER_NO_MONEY opens
                        // recharge while this screen stays open, and other codes are silently
                        // ignored.
                        if (b.getCode() == 0) {
                            ToastUtil.showShort(mContext, "提交成功");
                            setFinish(b.getData().getProductid());
                        } else if (b.getCode() == Constants.ORDER_NO_MONEY) {
                            startActivity(new Intent(mContext, RechargeActivity.class));
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        setFinish("-1");
    }

    /**
     * The result code is always RESULT_OK, so callers must tell a cancel from a publish by the
     * "-1" id value.
     */
    private void setFinish(String id){
        Intent intent = new Intent();
        intent.putExtra("id", id);
        setResult(RESULT_OK, intent);
        finish();
    }
}
