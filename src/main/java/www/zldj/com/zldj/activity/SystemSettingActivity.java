/*
 * Settings screen with three clickable rows: clearing the Glide image cache, opening
 * AboutWolfActivity, and an exit button that calls MyApp.token_error().
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.base.view.TitleLayout1;
import www.zldj.com.zldj.utils.GlideCacheUtil;

public class SystemSettingActivity extends BaseActivity {

    @BindView(R.id.title1)
    TitleLayout1 title1;
    @BindView(R.id.rll_clear)
    RelativeLayout rllClear;
    @BindView(R.id.cv)
    CardView cv;
    @BindView(R.id.rll_for_wolf)
    RelativeLayout rllForWolf;
    @BindView(R.id.btn_exit)
    Button btnExit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onInitData() {

    }

    /**
     * The generated binding forwards clicks on all three views here through a debouncing listener;
     * title1 and cv are bound but never used in this class.
     */
    @OnClick({R.id.rll_clear, R.id.rll_for_wolf, R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rll_clear:
                GlideCacheUtil.getInstance().clearImageAllCache(mContext);
                // The toast is shown as soon as clearImageAllCache returns, without checking any
                // result.
                ToastUtil.showLong(mContext,"清除缓存成功");
                break;
            case R.id.rll_for_wolf:
                startActivity(new Intent(mContext, AboutWolfActivity.class));
                break;
            case R.id.btn_exit:
                MyApp.getInstance().token_error();
                break;
        }
    }
}
