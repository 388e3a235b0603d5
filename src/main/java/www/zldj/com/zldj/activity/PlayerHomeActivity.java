/*
 * Shows one player's profile page. The player's id comes from the launching Intent, and when data
 * loading starts the profile is fetched from the server and written into the nickname, avatar, sex
 * icon, win rate, order count and fight views. Only a response with code 0 changes the views, and
 * the back icon closes the screen.
 */
package www.zldj.com.zldj.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ImageUtils;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.UserInfoBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class PlayerHomeActivity extends BaseActivity {
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_person_head)
    ImageView ivPersonHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_winning_probability)
    TextView tvWinningProbability;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_fight)
    TextView tvFight;
    String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_home;
    }

    @Override
    protected void onInitView() {
        // Null if the Intent carries no "id" extra; getUserInfo reads this field, so it must be
        // set before onInitData runs.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onInitData() {
        getUserInfo();
    }

    public void getUserInfo() {
        // The request sends the stored token, this player's id, the fixed value "2", the device
        // MAC and version; the reply string is parsed with Gson before it reaches the subscriber.
        Http(RetrofitSingleton.getInstance().
                        getApiService().getUserInfoForId(
                SP_AppStatus.getKeyToken(),
                id,
                "2",
                MacUtils.getMac(mContext),
                version)
                .map(s -> GsonUtils.fromJson(s, UserInfoBean.class))
                , new Subscriber<BaseBean<UserInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            // On a failure the views keep their layout defaults.
            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext, "获取用户信息失败");
            }

            @Override
            public void onNext(BaseBean<UserInfoBean> base) {
                Log.e("===", "战狼主页获取用户信息成功");
                // A nonzero code leaves every view as it was and shows no message to the user.
                if (base.getCode() == 0) {
                    UserInfoBean data = base.getData();
                    tvNickname.setText(data.getNickname());
                    ImageUtils.loadHeader(mContext, data.getAvatar(), ivPersonHead);
                    // Any other value, including null, leaves the sex icon unchanged.
                    if ("1".equals(data.getSex())) {//1 男  -1女
                        ivSex.setImageResource(R.mipmap.icon_sex_nan);
                    } else if ("-1".equals(data.getSex())) {
                        ivSex.setImageResource(R.mipmap.icon_sex_nv);
                    }
                    // A null win rate shows "0%"; otherwise the raw value gets a percent sign, so
                    // "56" becomes "56%".
                    tvWinningProbability.setText(data.getWins()==null ? "0%": data.getWins() + "%");
                    // Orders and fight both fall back to "0" when null.
                    tvOrderNumber.setText(data.getOrders()==null? "0" : data.getOrders());
                    tvFight.setText(data.getFight()==null? "0" : data.getFight());
                }
            }
        });

    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        // Only iv_back is routed here by the binding, so other ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
