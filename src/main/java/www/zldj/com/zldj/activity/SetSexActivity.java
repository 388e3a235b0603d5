/*
 * Lets the user choose man ("1") or woman ("-1"), starting from the "sex" extra, and returns the
 * choice under the same key when the right title is tapped. onInitView marks the incoming choice,
 * onViewClicked updates both radio buttons and the sex field on each row tap, and the title's
 * listener sets RESULT_OK and finishes.
 */
package www.zldj.com.zldj.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;

/**
 *选择游戏性别
 */
public class SetSexActivity extends BaseActivity {
    @BindView(R.id.rll_man)
    RelativeLayout rllMan;
    @BindView(R.id.rll_womem)
    RelativeLayout rllWomem;
    @BindView(R.id.right_title)
    TextView tvRight;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_women)
    RadioButton rbWomen;
    /**
     * Holds "1" or "-1" once a row is tapped; any other incoming value, including null, leaves
     * both buttons unchecked and is returned as received.
     */
    private String sex;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_sex;
    }

    @Override
    protected void onInitView() {
        sex=getIntent().getStringExtra("sex");
        // This is the only place a result is set; the current value is returned even when the user
        // changed nothing.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("sex", sex);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Both the selected and checked states are set here, while onViewClicked only changes the
        // checked state.
        if ("1".equals(sex)){
            rbMan.setSelected(true);
            rbMan.setChecked(true);
            rbWomen.setSelected(false);
        }else if ("-1".equals(sex)){
            rbMan.setSelected(false);
            rbWomen.setSelected(true);
            rbWomen.setChecked(true);
        }
    }

    @Override
    protected void onInitData() {

    }

    @OnClick({R.id.rll_man, R.id.rll_womem})
    public void onViewClicked(View view) {
        // Each branch checks one button and unchecks the other, so the two never end up checked
        // together.
        switch (view.getId()) {
            case R.id.rll_man:
                rbMan.setChecked(true);
                rbWomen.setChecked(false);
                sex="1";
                break;
            case R.id.rll_womem:
                rbMan.setChecked(false);
                rbWomen.setChecked(true);
                sex="-1";
                break;
        }
    }
}
