/*
 * Lets the logged-in user change their avatar, nickname or sex, each through its own picker screen
 * started for a result. onInitData copies the three values from the saved login data, and show()
 * draws them. onActivityResult compares the returned value with the current one and calls the
 * profile API only on a change, sending the unchanged fields along. A new avatar goes first
 * through an upload call, whose returned URL is then saved to the profile. Each successful save
 * passes through save(), which replaces the local copy, redraws, and posts "updateUserInfo" on
 * EventBus.
 */
package www.zldj.com.zldj.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tbruyelle.rxpermissions.RxPermissions;

import org.simple.eventbus.EventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ImageUtils;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.bean.UploadBean;
import www.zldj.com.zldj.bean.UserInfoBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;
import www.zldj.com.zldj.utils.Utils;

/**
 * 编辑个人资料：头像、昵称、性别，每改一项就保存
 */
public class EditPersonaDataActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The request codes tell onActivityResult which picker returned.
     */
    private static final int REQUEST_PHOTO = 99;
    private static final int REQUEST_NICKNAME = 100;
    private static final int REQUEST_SEX = 101;

    ImageView ivHead;
    TextView tvNickname;
    TextView tvSex;

    /**
     * Working copies of the profile. The next save request sends these, not the views, and save()
     * overwrites them with the server's reply.
     */
    private String avatar;
    private String nickname;
    /**
     * "1" 男，"-1" 女
     */
    private String sex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_persona_data;
    }

    @Override
    protected void onInitView() {
        ivHead = findViewById(R.id.iv_head);
        tvNickname = findViewById(R.id.tv_nickname);
        tvSex = findViewById(R.id.tv_sex);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.rll_head).setOnClickListener(this);
        findViewById(R.id.rll_nickname).setOnClickListener(this);
        findViewById(R.id.rll_sex).setOnClickListener(this);
    }

    @Override
    protected void onInitData() {
        LoginBean bean = MyApp.getInstance().getLoginBean();
        avatar = bean.getAvatar();
        nickname = bean.getNickname();
        sex = bean.getSex();
        show();
    }

    private void show() {
        ImageUtils.loadHeader(mContext, avatar, ivHead);
        tvNickname.setText(nickname);
        // Any value other than "1" or "-1", null included, shows an empty label.
        if ("1".equals(sex)) {
            tvSex.setText("男");
        } else if ("-1".equals(sex)) {
            tvSex.setText("女");
        } else {
            tvSex.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rll_head:
                // Storage and camera access are requested together, and the photo picker opens
                // only when RxPermissions reports both granted.
                RxPermissions.getInstance(mContext)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                startActivityForResult(new Intent(mContext, PhotosActivity.class), REQUEST_PHOTO);
                            }
                        });
                break;
            case R.id.rll_nickname:
                startActivityForResult(new Intent(mContext, SetNickNameActivity.class), REQUEST_NICKNAME);
                break;
            case R.id.rll_sex:
                startActivityForResult(new Intent(mContext, SetSexActivity.class).putExtra("sex", sex), REQUEST_SEX);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no intent, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PHOTO:
                String photo = data.getStringExtra("path");
                try {
                    // The picked file is overwritten with its re-encoded JPEG, so the original
                    // bytes are gone afterwards.
                    Bitmap bitmap = BitmapFactory.decodeFile(photo);
                    File file = new File(photo);
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    // 将压缩后的图片写回原文件
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 20, bos);
                    // The stream is flushed and closed before the file is read again below;
                    // otherwise the read could miss bytes still in the buffer.
                    bos.flush();
                    bos.close();
                    // This runs after the rewrite, so it reads the compressed file.
                    upload(Utils.GetImageStr(photo));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_NICKNAME:
                String name = data.getStringExtra("nickname");
                // An empty nickname is refused with a toast and is not sent.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort(mContext, "请填写昵称");
                } else if (!name.equals(nickname)) {
                    save(RetrofitSingleton.getInstance().getApiService().getUserInfo(SP_AppStatus.getKeyToken(),
                            name, "1", sex, "2", MacUtils.getMac(mContext), version));
                }
                break;
            case REQUEST_SEX:
                String s = data.getStringExtra("sex");
                // An empty result or the current value sends nothing; otherwise the current
                // nickname goes out with the new sex.
                if (!TextUtils.isEmpty(s) && !s.equals(sex)) {
                    save(RetrofitSingleton.getInstance().getApiService().getUserInfo(SP_AppStatus.getKeyToken(),
                            nickname, "1", s, "2", MacUtils.getMac(mContext), version));
                }
                break;
        }
    }

    /**
     * 头像上传，成功后把地址保存到资料
     */
    private void upload(String base64) {
        // The raw response string is parsed with GsonUtils here, before it reaches the subscriber.
        Http(RetrofitSingleton.getInstance().getApiService().upload(base64, SP_AppStatus.getKeyToken(), "2", MacUtils.getMac(mContext), version)
                        .map(str -> GsonUtils.fromJson(str, UploadBean.class)),
                new Subscriber<BaseBean<UploadBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean<UploadBean> b) {
                        // Only code 0 goes on: the returned URL is sent to getUserInfo2 with the
                        // current nickname and sex.
                        if (b.getCode() == 0) {
                            save(RetrofitSingleton.getInstance().getApiService().getUserInfo2(SP_AppStatus.getKeyToken(),
                                    nickname, b.getData().getUrl(), "1", sex, "2", MacUtils.getMac(mContext), version));
                        }
                    }
                });
    }

    /**
     * 保存资料，成功后存到本地并通知个人中心刷新
     */
    private void save(Observable<String> request) {
        // Shared by all three edits: nickname, sex, and the avatar step after upload.
        Http(request.map(str -> GsonUtils.fromJson(str, UserInfoBean.class)),
                new Subscriber<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean<UserInfoBean> b) {
                        if (b.getCode() == 0) {
                            ToastUtil.showShort(mContext, "修改成功");
                            // The server's reply, not the values sent, becomes the new state: it
                            // is stored through MyApp and copied into the fields before show()
                            // redraws.
                            MyApp.getInstance().save(b.getData());
                            avatar = b.getData().getAvatar();
                            nickname = b.getData().getNickname();
                            sex = b.getData().getSex();
                            show();
                            // The event carries the tag "updateUserInfo", so only subscribers
                            // registered under that tag receive it.
                            EventBus.getDefault().post("updateUserInfo", "updateUserInfo");
                        }
                    }
                });
    }
}
