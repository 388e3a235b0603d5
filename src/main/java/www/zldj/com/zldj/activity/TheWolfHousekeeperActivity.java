/*
 * Wolf home screen: on data init it fetches the user info, saves it through MyApp and keeps its
 * enabled value, which drives both the status label and the finish-wolf click. The name-card and
 * settings rows open their activities directly. Any EventBus post tagged "updateUserInfo" repeats
 * the fetch, so other screens can refresh this one after changing the user.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.UserInfoBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.DialogUtils;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class TheWolfHousekeeperActivity extends BaseActivity {


    @BindView(R.id.rll_wolf_name_card)
    RelativeLayout rllWolfNameCard;
    @BindView(R.id.rll_setting)
    RelativeLayout rllSetting;
    @BindView(R.id.rll_finish_wolf)
    RelativeLayout rllFinishWolf;
    @BindView(R.id.tv_status)
    TextView tv_status;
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
    /**
     * Null until the first response with code 0 arrives; a click before then passes a null extra
     * to BecomeWolfActivity.
     */
    private String enabled;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_wolf_housekeeper;
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onInitData() {
        getUserInfo();
    }

    @OnClick({R.id.rll_wolf_name_card, R.id.rll_setting, R.id.rll_finish_wolf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rll_wolf_name_card:
                startActivity(new Intent(mContext, WolfCardActivity.class));
                break;
            case R.id.rll_setting:
                startActivity(new Intent(mContext, SetOrderRangeActivity.class));
                break;
            case R.id.rll_finish_wolf:
                // Constant-first equals keeps this null-safe; for "2" the dialog's callbacks are
                // empty, so it only informs and opens nothing.
                if ("2".equals(enabled)) {
                    DialogUtils.showSureDialog(mContext, "您已是战狼", "确定", new DialogUtils.OnClickYesListener() {
                        @Override
                        public void yesListener() {

                        }

                        @Override
                        public void noListener() {

                        }
                    });
                } else {
                    Intent intent = new Intent(mContext, BecomeWolfActivity.class);
                    intent.putExtra("enabled", enabled);
                    startActivity(intent);
                }
                break;
        }
    }

    public void getUserInfo() {
        // The request's onError is empty, so a failure leaves enabled and the status label as they
        // were.
        Http(RetrofitSingleton.getInstance().getApiService().getUserInfo(SP_AppStatus.getKeyToken(), "0", "2", MacUtils.getMac(mContext), version).map(
                s -> GsonUtils.fromJson(s, UserInfoBean.class)), new Subscriber<BaseBean<UserInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<UserInfoBean> b) {
                // Logged for every response, before the code is checked.
                Log.e("===", "战狼主页获取用户信息成功");
                // A non-zero code changes nothing: no save, no enabled update, no label change.
                if (b.getCode() == 0) {
                    MyApp.getInstance().save(b.getData());
                    enabled = b.getData().getEnabled();
                    // Only "1" shows the label; any other value, including null, hides it.
                    if ("1".equals(enabled)) {
                        tv_status.setText("审核中");
                        tv_status.setVisibility(View.VISIBLE);
                    } else {
                        tv_status.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @org.simple.eventbus.Subscriber(tag = "updateUserInfo")
    public void updateUserInfo(String str) {
        getUserInfo();
    }
}
