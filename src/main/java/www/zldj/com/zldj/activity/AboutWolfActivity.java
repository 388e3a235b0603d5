/*
 * Settings-style screen that shows the app version and opens other screens when its rows are
 * tapped. onInitData fills the version text, and the click handler chooses the next activity from
 * the id of the tapped view.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import wss.www.ycode.cn.rxandroidlib.utils.TDevice;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;

/**
 * 描述：关于应用的界面
 */

public class AboutWolfActivity extends BaseActivity {
    @BindView(R.id.rll_about)
    RelativeLayout rllAbout;
    @BindView(R.id.rll_question)
    RelativeLayout rllQuestion;
    @BindView(R.id.rll_comment_wolf)
    RelativeLayout rllCommentWolf;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_wolf;
    }

    @Override
    protected void onInitView() {
    }

    @Override
    protected void onInitData() {
        // TDevice supplies the version name shown in tv_version.
        tv_version.setText(TDevice.getVersionName());
    }

    @OnClick({R.id.rll_about, R.id.rll_comment_wolf, R.id.rll_question})
    public void onViewClicked(View view) {
        // Each handled id starts its own activity from mContext: rll_about opens AboutUsActivity
        // and rll_question opens SomeQuestionActivity.
        switch (view.getId()) {
            case R.id.rll_about:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.rll_question:
                startActivity(new Intent(mContext, SomeQuestionActivity.class));
                break;

        }
    }
}
