/*
 * Shows a player role and a wolf role, highlights the role stored in SP_AppStatus, and links to
 * the wolf card, order range and comment screens. Tapping a role only records it in the role
 * field. The switch is sent to the server when the user leaves, either through the back view or
 * the back key, both of which run back(). The screen closes at once when nothing changed, or after
 * a successful switch.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.base.view.TitleLayout1;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class IdentitySelectActivity extends BaseActivity {

    @BindView(R.id.iv_player)
    ImageView ivPlayer;
    @BindView(R.id.iv_my_player)
    ImageView ivMyPlayer;
    @BindView(R.id.iv_wolf)
    ImageView ivWolf;
    @BindView(R.id.iv_my_wolf)
    ImageView ivMyWolf;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title1)
    TitleLayout1 title1;
    @BindView(R.id.card_role_wolf)
    CardView card_role_wolf;
    @BindView(R.id.ll_the_player)
    LinearLayout llThePlayer;
    @BindView(R.id.ll_the_wolf)
    LinearLayout llTheWolf;
    @BindView(R.id.rll_wolf_name_card)
    RelativeLayout rll_wolf_name_card;
    @BindView(R.id.rll_setting)
    RelativeLayout rll_setting;
    @BindView(R.id.rll_finish_wolf)
    RelativeLayout rll_finish_wolf;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_select;
    }

    @Override
    protected void onInitView() {
        back.setEnabled(true);
        // Only a stored role of "2" shows the wolf card. A stored "1" hides it, and any other
        // value keeps the layout's default visibility and selects no icons.
        if ("1".equals(SP_AppStatus.getRole())) {
            card_role_wolf.setVisibility(View.GONE);
            ivPlayer.setSelected(true);
            ivMyPlayer.setSelected(true);
        } else if ("2".equals(SP_AppStatus.getRole())) {
            card_role_wolf.setVisibility(View.VISIBLE);
            ivWolf.setSelected(true);
            ivMyWolf.setSelected(true);
        }
    }

    @Override
    protected void onInitData() {

    }

    @OnClick({R.id.back, R.id.ll_the_player, R.id.ll_the_wolf, R.id.rll_wolf_name_card, R.id.rll_setting, R.id.rll_finish_wolf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                back();
                break;
            // The tap is recorded locally; nothing is sent until back() runs.
            case R.id.ll_the_player:
                ivPlayer.setSelected(true);
                ivMyPlayer.setSelected(true);
                ivWolf.setSelected(false);
                ivMyWolf.setSelected(false);
                role = "1";
                break;
            case R.id.ll_the_wolf:
                ivPlayer.setSelected(false);
                ivMyPlayer.setSelected(false);
                ivWolf.setSelected(true);
                ivMyWolf.setSelected(true);
                role = "2";
                break;
            case R.id.rll_wolf_name_card:
                startActivity(new Intent(mContext, WolfCardActivity.class));
                break;
            case R.id.rll_setting:
                startActivity(new Intent(mContext, SetOrderRangeActivity.class));
                break;
            case R.id.rll_finish_wolf:
                startActivity(new Intent(mContext, MyCommentActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * "0" means no role was tapped during this visit.
     */
    private String role = "0";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key the superclass is not called, so leaving the screen always goes through
        // back().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void back() {
        // No request is made when the tapped role matches the stored one or no role was tapped.
        if (role.equals(SP_AppStatus.getRole()) || "0".equals(role)) {
            finish();
            return;
        }
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService().switchRole("2", MacUtils.getMac(mContext), version, SP_AppStatus.getKeyToken(), role)
                .map(str -> GsonUtils.fromJson(str, LoginBean.class)), new Subscriber<BaseBean<LoginBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The screen stays open and role is kept, so the next back retries the switch.
                ToastUtil.showShort(mContext, "切换角色失败");

            }

            @Override
            public void onNext(BaseBean<LoginBean> loginBeanBaseBean) {
                // On code 0 the new login data is stored through MyApp before closing. Any other
                // code keeps the screen open.
                if (loginBeanBaseBean.getCode() == 0) {
                    ToastUtil.showShort(mContext, "切换角色成功");
                    MyApp.getInstance().save(loginBeanBaseBean.getData());
                    finish();
                }
            }
        });
    }
}
