/*
 * Edits the user's nickname. The field starts with the stored "nickname" value, or 昵称 if none is
 * stored. The right title button returns the trimmed text to the caller as an activity result, and
 * this screen writes nothing to storage itself.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.constant.SP_AppStatus;

/**
 * @use 修改昵称
 */
public class SetNickNameActivity extends BaseActivity {
    @BindView(R.id.right_title)
    TextView tvRight;
    @BindView(R.id.et_nick_name)
    EditText etNickName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_nickname;
    }

    @Override
    protected void onInitView() {
        // Returns the trimmed text as "nickname" with RESULT_OK and closes. Empty text
        // is returned as is.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("nickname", etNickName.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void onInitData() {
        // The default 昵称 appears only when no nickname is stored, and it is returned as is if the
        // user saves without editing.
        etNickName.setText(SP_AppStatus.getString("nickname", "昵称"));
    }
}
