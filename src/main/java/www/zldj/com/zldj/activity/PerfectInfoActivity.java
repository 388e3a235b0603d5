/*
 * Completes a user's profile (nickname, sex and an optional avatar) and then opens the home
 * screen. Tapping the head image asks for storage and camera permissions and opens PhotosActivity.
 * The picked file is recompressed in place, encoded with Utils.GetImageStr and uploaded. The
 * server's URL for the upload is kept in the avatar field, and setUserInfo later sends it with the
 * nickname and sex code. The two requests are independent, so the avatar is included only if the
 * upload response arrived before the next button was pressed; otherwise avatar is still null when
 * sent.
 */
package www.zldj.com.zldj.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ImageUtils;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.UploadBean;
import www.zldj.com.zldj.bean.UserInfoBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;
import www.zldj.com.zldj.utils.Utils;

/**
 * 完善信息
 */
public class PerfectInfoActivity extends BaseActivity {

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_info;
    }

    @Override
    protected void onInitView() {
        // Male is preselected and each radio click sets both buttons explicitly, so normally
        // exactly one is checked and the "choose sex" toast is not reached.
        rbMan.setChecked(true);
    }

    @Override
    protected void onInitData() {

    }

    @OnClick({R.id.btn_next, R.id.rb_man, R.id.rb_woman, R.id.head, R.id.my_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:   //完善信息，进入主界面
                // Validation runs in order: a blank or whitespace-only nickname is rejected first,
                // then a missing sex; only then is the request sent.
                if (TextUtils.isEmpty(etNickname.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请填写昵称");
                } else if (!rbMan.isChecked() && !rbWoman.isChecked()) {
                    ToastUtil.showShort(mContext, "请选择性别");
                } else if (rbMan.isChecked()){
                    // Sex is encoded as "1" for male and "-1" for female.
                    setUserInfo("1");
                } else {
                    setUserInfo("-1");
                }

                break;
            case R.id.rb_man:
                // Both buttons are set by hand on each click so the pair behaves as mutually
                // exclusive.
                rbMan.setChecked(true);
                rbWoman.setChecked(false);
                break;
            case R.id.rb_woman:
                rbMan.setChecked(false);
                rbWoman.setChecked(true);
                break;
            case R.id.head:
                // RxPermissions emits a single true only when every requested permission is
                // granted; on any denial nothing happens and no message is shown.
                RxPermissions.getInstance(mContext)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                                    if (granted) {
                                        Intent intent = new Intent(mContext, PhotosActivity.class);
                                        // Request code 99 is the one onActivityResult handles for
                                        // the picked photo.
                                        startActivityForResult(intent, 99);
                                    }
                                }
                        );
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving the current avatar and preview unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 99:
                    // PhotosActivity returns the chosen file's path under the "path" extra.
                    String photo = data.getStringExtra("path");
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(photo);
                        // 不是图片时不打开原文件写入，原文件保持不变
                        if (bitmap == null) throw new IOException("cannot decode " + photo);
                        File file = new File(photo);
                        // 将压缩后的图片写回原文件
                        try (BufferedOutputStream bos = new BufferedOutputStream(
                                new FileOutputStream(file))) {
                            // Quality 20 shrinks the image before encoding. Writing back to the
                            // same path replaces the picked file, and GetImageStr must run after
                            // this so it reads the compressed bytes.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, bos);
                            bos.flush();
                        }
                        // The encoded image string, not a file path, is what upload receives in
                        // its parameter named path.
                        String s = Utils.GetImageStr(photo);
                        upload(s);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        ToastUtil.showShort(mContext, "上传头像失败");
                        // Breaking here skips the preview, so the head keeps its old image when
                        // compression or encoding fails.
                        break;
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.showShort(mContext, "上传头像失败");
                        break;
                    }

                    // The preview is shown as soon as the file is compressed, without waiting for
                    // the upload; a later upload failure only shows a toast.
                    ImageUtils.loadHeader(mContext, photo, head);
                    break;
            }
        }
    }

    /**
     * 头像上传
     */
    private void upload(String path) {
        // The upload request carries the encoded image, login token, the constant "2", the device
        // MAC and the app version. The raw response string is parsed into an UploadBean envelope.
        Http(RetrofitSingleton.getInstance().getApiService().upload(path, SP_AppStatus.getKeyToken(), "2", MacUtils.getMac(mContext), version)
                        .map(str -> GsonUtils.fromJson(str, UploadBean.class)),
                new Subscriber<BaseBean<UploadBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mContext, "上传头像失败");
                    }

                    @Override
                    public void onNext(BaseBean<UploadBean> uploadBeanBaseBean) {
                        Log.e("===", "上传图片成功");
                        // Stores the server URL for setUserInfo to send. It is overwritten by each
                        // later successful upload.
                        avatar = uploadBeanBaseBean.getData().getUrl();
                    }
                });
    }

    /**
     * sex is "1" or "-1" as chosen in onViewClicked.
     */
    private void setUserInfo(String sex) {
        // Sends token, trimmed nickname, avatar URL (null if no upload finished), "1", sex, "2",
        // MAC and version.
        Http(RetrofitSingleton.getInstance().getApiService().getUserInfo2(SP_AppStatus.getKeyToken(),
                etNickname.getText().toString().trim(), avatar,"1",sex,"2"
                ,MacUtils.getMac(mContext), version)
                        .map(str -> GsonUtils.fromJson(str, UserInfoBean.class)),
                new Subscriber<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mContext, "编辑失败");
                    }

                    @Override
                    public void onNext(BaseBean<UserInfoBean> userInfoBeanBaseBean) {
                        // Only code 0 counts as success. Any other code shows nothing and keeps
                        // the user on this screen.
                        if(userInfoBeanBaseBean.getCode() == 0){
                            ToastUtil.showShort(mContext,"编辑成功");
                            // Caches the returned user info app-wide before leaving, so the home
                            // screen can use it.
                            MyApp.getInstance().save(userInfoBeanBaseBean.getData());
                            Intent intent = new Intent(mContext,HomeActivity.class);
                            startActivity(intent);
                            // Finishing removes this screen, so back from HomeActivity does not
                            // return here.
                            finish();
                        }


                    }
                });
    }

    /**
     * URL of the uploaded avatar, set only by upload's onNext; null until an upload succeeds.
     */
    private String avatar;
}
