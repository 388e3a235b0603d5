/*
 * Runs a two-step application form: the user picks a server and a phase, uploads a rank
 * screenshot, then uploads an ID card photo and submits. The "enabled" extra decides on entry
 * whether the form is shown or the finished state. getParamters fills the server and phase lists
 * that the wheel pickers read. Each picked photo is recompressed and uploaded, and the returned
 * URL is stored asynchronously in phase_pics or idcard_pics, chosen by the tag field. The save
 * button's view tag ("0" or "1") marks the current step; apply() sends everything only after both
 * URLs exist.
 */
package www.zldj.com.zldj.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ImageUtils;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.bean.ApplyBean;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.ParamtersBean;
import www.zldj.com.zldj.bean.UploadBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;
import www.zldj.com.zldj.utils.Util;
import www.zldj.com.zldj.utils.Utils;

public class BecomeWolfActivity extends BaseActivity {
    @BindView(R.id.cv_image_icon)
    ImageView cvImageIcon;
    @BindView(R.id.rll_service)
    RelativeLayout rllService;
    @BindView(R.id.rll_phases)
    RelativeLayout rllPhases;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_photo_name)
    TextView tvPhotoName;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_show_service)
    TextView tvShowService;
    @BindView(R.id.tv_show_dw)
    TextView tvShowDw;
    @BindView(R.id.cv_dw)
    CardView llSelect;
    @BindView(R.id.cv1)
    CardView cv1;
    @BindView(R.id.cv2)
    CardView cv2;
    /**
     * Filled by getParamters. Each is empty until that call succeeds, so the pickers show no
     * entries before then.
     */
    private ArrayList<ParamtersBean.ServersBean> mList = new ArrayList<>();
    private ArrayList<ParamtersBean.PhasesBean> mListPhases = new ArrayList<>();
    /**
     * Rebuilt from the bean lists on every picker click, in the same order, so a wheel position
     * indexes both the name list and the bean list.
     */
    private ArrayList<String> mListNamePhases = new ArrayList<>();
    private ArrayList<String> mListName = new ArrayList<>();
    /**
     * Kept as strings. They stay null until a wheel pick, which is what the step-one checks test
     * for.
     */
    private String serverid;
    private String phaseid;
    // 0: the uploaded photo is the rank screenshot, 1: it is the ID card photo
    private int tag = 0;

    /**
     * Written only in upload's onNext when the server answers code 0. They are read by the save
     * button checks and sent by apply().
     */
    private String phase_pics;
    private String idcard_pics;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_become_wolf;
    }

    @Override
    protected void onInitView() {
        // "1" shows the finished card only. "0" or "-1" shows the form and loads parameters. Any
        // other value, including a missing extra, leaves the inflated layout and no button tag, so
        // save clicks match neither step.
        String enabled = getIntent().getStringExtra("enabled");
        if ("1".equals(enabled)) {
            tvFinish.setVisibility(View.VISIBLE);
            llSelect.setVisibility(View.GONE);
            cv1.setVisibility(View.GONE);
            cv2.setVisibility(View.GONE);
            cvImageIcon.setImageResource(R.mipmap.rz_bg3);
        } else if ("0".equals(enabled)||"-1".equals(enabled)) {
            btnSave.setText("下一步");
            // Marks step one. onViewClicked compares this String tag with "0"/"1" through equals.
            btnSave.setTag("0");
            getParamters();
            tvFinish.setVisibility(View.GONE);
            llSelect.setVisibility(View.VISIBLE);
            cv1.setVisibility(View.VISIBLE);
            cv2.setVisibility(View.VISIBLE);
            cvImageIcon.setImageResource(R.mipmap.rz_bg1);
        }
    }

    @Override
    protected void onInitData() {

    }

    @OnClick({R.id.rll_service, R.id.rll_phases, R.id.btn_save, R.id.iv_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rll_service:
                // Cleared first so repeated clicks don't append the names again.
                mListName.clear();
                for (int i = 0; i < mList.size(); i++) {
                    mListName.add(mList.get(i).getName());
                }
                Util.alertBottomWheelOption(mContext, mListName, new Util.OnWheelViewClick() {

                    @Override
                    public void onClick(View view, int postion) {
                        // The position maps straight into mList because mListName was built from
                        // it in order. For example, position 2 with id 15 stores "15".
                        serverid = mList.get(postion).getId() + "";
                        tvShowService.setText(mList.get(postion).getName());
                    }
                });
                break;
            case R.id.rll_phases:
                mListNamePhases.clear();
                for (int i = 0; i < mListPhases.size(); i++) {
                    mListNamePhases.add(mListPhases.get(i).getName());
                }
                Util.alertBottomWheelOption(mContext, mListNamePhases, new Util.OnWheelViewClick() {

                    @Override
                    public void onClick(View view, int postion) {
                        phaseid = mListPhases.get(postion).getId() + "";
                        tvShowDw.setText(mListPhases.get(postion).getName());
                    }
                });
                break;
            case R.id.btn_save:
                if ("0".equals(btnSave.getTag())) {
                    // Checks run in order, and only the first missing item is reported.
                    if (TextUtils.isEmpty(serverid)) {
                        ToastUtil.showShort(mContext, "请选择游戏区");
                    } else if (TextUtils.isEmpty(phaseid)) {
                        ToastUtil.showShort(mContext, "请选择段位");
                    } else if(TextUtils.isEmpty(phase_pics))
                    {
                        ToastUtil.showShort(mContext, "请上传最高段位截图");
                    } else {
                        // Moves to step two. phase_pics keeps its value, and tag=1 routes the next
                        // upload's URL into idcard_pics.
                        llSelect.setVisibility(View.GONE);
                        cvImageIcon.setImageResource(R.mipmap.rz_bg2);
                        tvPhotoName.setText("点击上传身份证正面照");
                        tvPhotoName.setVisibility(View.VISIBLE);
                        btnSave.setTag("1");
                        ivPhoto.setImageResource(R.mipmap.icon_photo);
                        tag=1;
                    }
                } else if ("1".equals(btnSave.getTag())) {
                    if(TextUtils.isEmpty(idcard_pics))
                    {
                        ToastUtil.showShort(mContext, "请上传身份证正面照");
                    }
                    else {
                        apply();
                    }
                }
                break;
            case R.id.iv_photo:
                // The lambda runs with one boolean for the whole request; the picker opens only if
                // it is true.
                RxPermissions.getInstance(mContext)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(g -> {
                            if (g) {
                                Intent intent = new Intent(mContext, PhotosActivity.class);
                                // Request code 99 is the one onActivityResult handles.
                                startActivityForResult(intent, 99);
                            }
                        });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 99:
                    // The picker returns the chosen file path under "path".
                    String photo = data.getStringExtra("path");
                    try {
                        // Recompress the picked photo in place before sending it as Base64
                        Bitmap bitmap = BitmapFactory.decodeFile(photo);
                        // A file that is no picture stays as it is: opening the stream would truncate it.
                        if (bitmap == null) throw new IOException("not a picture: " + photo);
                        File file = new File(photo);
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        try {
                            // Overwrites the picked file with a JPEG at quality 20. The Base64
                            // string below is read from this rewritten file.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, bos);
                            bos.flush();
                        } finally {
                            bos.close();
                        }
                        String avatarBase64 = Utils.GetImageStr(photo);
                        // Passes the current step value; a failure in the try block skips the
                        // upload, so no URL is stored.
                        upload(avatarBase64,tag);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Runs even when the recompress or upload step failed, so the preview can show
                    // a photo whose URL was never stored.
                    ImageUtils.loadImageGuide(mContext, photo, ivPhoto);
                    tvPhotoName.setVisibility(View.GONE);
                    break;
            }
        }
    }
    /**
     * The tag parameter hides the field and is fixed at call time. If the user reaches step two
     * before the reply arrives, the URL still goes to phase_pics.
     */
    private void upload(String data,int tag) {
        Http(RetrofitSingleton.getInstance().getApiService()
                .upload(data, SP_AppStatus.getKeyToken(), "2", MacUtils.getMac(mContext), version)
                .map(str -> GsonUtils.fromJson(str, UploadBean.class)), new Subscriber<BaseBean<UploadBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<UploadBean> ub) {
                Log.e("===", "上传图片成功");
                // Any code other than 0 stores nothing, so the save checks keep reporting the
                // missing photo.
                if (ub.getCode() == 0) {
                    if(tag==0) {
                        phase_pics = ub.getData().getUrl();
                    } else if(tag==1)
                    {
                        idcard_pics=ub.getData().getUrl();
                    }
                }
            }

        });
    }
    /**
     * Sends the token, both ids and both image URLs. On code 0 it switches to the same finished
     * layout that enabled "1" shows on entry.
     */
    public void apply() {
        Http(RetrofitSingleton.getInstance().getApiService()
                .apply(SP_AppStatus.getKeyToken(), serverid, phaseid, idcard_pics, phase_pics,"2", MacUtils.getMac(mContext), version)
                        .map(str -> GsonUtils.fromJson(str, ApplyBean.class)), new Subscriber<BaseBean<ApplyBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean<ApplyBean> applyBean) {
                        if(applyBean.getCode()==0) {
                            ToastUtil.showShort(mContext,"提交成功");
                            tvFinish.setVisibility(View.VISIBLE);
                            llSelect.setVisibility(View.GONE);
                            cv1.setVisibility(View.GONE);
                            cv2.setVisibility(View.GONE);
                            cvImageIcon.setImageResource(R.mipmap.rz_bg3);
                        }
                    }
                });
    }

    /**
     * Asks for several parameter groups in one call, but only servers and phases are kept here.
     */
    public void getParamters() {
        Http(RetrofitSingleton.getInstance().getApiService()
                .getParamters("sexes,roles,games,servers,phases,phases_group,modes,betters,prices,complaints,cancels,kefus","2", MacUtils.getMac(mContext), version)
                        .map(str -> GsonUtils.fromJson(str, ParamtersBean.class)), new Subscriber<BaseBean<ParamtersBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mContext, "获取信息失败");
                    }

                    @Override
                    public void onNext(BaseBean<ParamtersBean> paramtersBean) {
                        // Replaces both lists only on code 0. On any other reply, the old contents
                        // stay.
                        if (paramtersBean != null && paramtersBean.getCode() == 0) {
                            mList.clear();
                            mListPhases.clear();
                            mListPhases.addAll(paramtersBean.getData().getPhases());
                            mList.addAll(paramtersBean.getData().getServers());
                        }
                    }
                });

    }
}
