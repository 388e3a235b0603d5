/*
 * Screen for cancelling an order that is already under way: it loads the cancel reasons from the
 * server, lets the user pick one of two outcomes with a pair of mutually exclusive check boxes,
 * lets them attach up to three photos, and then posts the cancellation. The check-box choice sets
 * askid and isSelected, and isSelected then decides in MyAdapter whether the reason rows and the
 * note field can be edited. Each photo slot goes through the same chain: a permission request,
 * then PhotosActivity for a result, then recompression in place, then upload. The upload stores
 * the returned URL in that slot's field, and cancelOrder later joins those fields into one
 * comma-separated string. The order id arrives as the "id" intent extra in onInitView.
 */
package www.zldj.com.zldj.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.ImageUtils;
import wss.www.ycode.cn.rxandroidlib.utils.StringUtils;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.base.view.MyGridView;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.ParamtersBean;
import www.zldj.com.zldj.bean.UploadBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;
import www.zldj.com.zldj.utils.Utils;

/**
 * 取消已开始的订单
 */

public class CancelOrderForStartActivity extends BaseActivity {


    @BindView(R.id.listview)
    MyGridView listview;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cd_content)
    CardView cdContent;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.cb_result)
    CheckBox cb_result;
    @BindView(R.id.cb_claim)
    CheckBox cb_claim;

    @BindView(R.id.img_add_one)
    ImageView img_add_one;
    @BindView(R.id.img_add_two)
    ImageView img_add_two;
    @BindView(R.id.img_add_three)
    ImageView img_add_three;
    private MyAdapter adapter;

    /**
     * Id of the reason row the user tapped, as a string; it stays empty until a row is tapped in
     * claim mode.
     */
    String kid = "";
    String id;
    String askid = "1";//1.接受结果 2.索要说法
    /**
     * True while the second check box (askid "2") is chosen; MyAdapter reads it to enable or grey
     * out the reason rows and the note field.
     */
    private boolean isSelected = false;
    /**
     * Defaults to 0, so the first row is drawn checked as soon as claim mode is turned on, even
     * before any tap sets kid.
     */
    private int index;//选中的条目位置

    /**
     * Cancel reasons from the server; getParamters fills it, and both the adapter and
     * cancelOrder's fallback read it.
     */
    private List<ParamtersBean.CancelsBean> list = new ArrayList<>();
    /**
     * Request codes for the three photo slots; upload also uses the same values to decide which
     * URL field to fill.
     */
    public static final int TAKE_PHOTO_ONE = 99;
    public static final int TAKE_PHOTO_TWO = 100;
    public static final int TAKE_PHOTO_THREE = 101;
    /**
     * Server URL of the uploaded photo for each slot; an empty value means the slot has no
     * successful upload yet.
     */
    private String imgUrlForOne = "";
    private String imgUrlForTwo = "";
    private String imgUrlForThree = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancels_order_for_start;
    }

    @Override
    protected void onInitView() {

        // Id of the order to cancel; it is passed unchanged to stopOrder.
        id = getIntent().getStringExtra("id");

    }


    @Override
    protected void onInitData() {

        // The adapter is created before the reasons request goes out, so the check-box listeners
        // below can call notifyDataSetChanged on it before the grid has been given it.
        adapter = new MyAdapter();
        //请求取消理由
        getParamters();

        // Starts in accept-result mode, matching askid's default of "1"; the listener is attached
        // only after this call, so nothing else changes here.
        cb_result.setChecked(true);

        // Only a change to checked is acted on. Unchecking the other box from here fires its
        // listener with false, which does nothing, so the two listeners never call each other in a
        // loop.
        cb_result.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    cb_result.setChecked(isChecked);
                    cb_claim.setChecked(!isChecked);
                    // Leaving claim mode: the redraw greys out the reason rows and disables the
                    // note field.
                    isSelected = false;

                    askid = "1";
                    adapter.notifyDataSetChanged();
                }
            }
        });

        cb_claim.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    cb_claim.setChecked(isChecked);
                    cb_result.setChecked(!isChecked);
                    // Entering claim mode: the redraw enables the reason rows and the note field,
                    // and marks row index as checked.
                    isSelected = true;

                    askid = "2";
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * The generated binding debounces these clicks; one handler serves the save button and all
     * three photo slots.
     */
    @OnClick({R.id.btn_save, R.id.img_add_one, R.id.img_add_two, R.id.img_add_three})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                //保存
                cancelOrder();
                break;
            case R.id.img_add_three:
                // Camera and storage are requested together. The callback receives true only when
                // both are granted, and only then is the photo screen opened with this slot's
                // request code.
                RxPermissions.getInstance(mContext)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    //跳转到拍照页面
                                    Intent takeIntent = new Intent(mContext, PhotosActivity.class);
                                    startActivityForResult(takeIntent, TAKE_PHOTO_THREE);
                                }
                            }
                        });
                break;


            // Same flow as the third slot, but with the second slot's request code.
            case R.id.img_add_two:
                RxPermissions.getInstance(mContext)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    //跳转到拍照页面
                                    Intent takeIntent = new Intent(mContext, PhotosActivity.class);
                                    startActivityForResult(takeIntent, TAKE_PHOTO_TWO);
                                }
                            }
                        });
                break;


            case R.id.img_add_one:
                RxPermissions.getInstance(mContext)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    //跳转到拍照页面
                                    Intent takeIntent = new Intent(mContext, PhotosActivity.class);
                                    startActivityForResult(takeIntent, TAKE_PHOTO_ONE);
                                }
                            }
                        });
                break;


        }
    }

    /**
     * Validates the input, joins the photo URLs and posts the cancellation; the screen closes only
     * when the server answers with code 0.
     */
    private void cancelOrder() {
        // Only claim mode is blocked here, and only when no row was tapped and there are no
        // reasons at all. If reasons exist but none was tapped, the first reason is sent instead.
        if ("2".equals(askid) && StringUtils.isEmpty(kid) && list.isEmpty()) {
            ToastUtil.showShort(mContext, "请选择取消理由");
            return;
        }
        // Joins the non-empty photo URLs with commas and no leading comma. For example, one empty,
        // two "a" and three "b" gives "" + "a" + ",b" = "a,b". One "x", two empty and three "z"
        // gives "x,z". All three empty gives an empty string.
        String url = (StringUtils.isEmpty(imgUrlForOne) ? "" : imgUrlForOne) + (StringUtils.isEmpty(imgUrlForTwo) ? "" : (StringUtils.isEmpty(imgUrlForOne) ? imgUrlForTwo : ("," + imgUrlForTwo))) + (StringUtils.isEmpty(imgUrlForThree) ? "" : (StringUtils.isEmpty(imgUrlForOne) && StringUtils.isEmpty(imgUrlForTwo) ? imgUrlForThree : ("," + imgUrlForThree)));
        // The reason id sent is kid, except in claim mode with nothing tapped, where it is the id
        // of list's first item; the note text is trimmed.
        Http(RetrofitSingleton.getInstance().getApiService().stopOrder(url, SP_AppStatus.getKeyToken(),
                        id, askid, ("2".equals(askid) ? (StringUtils.isEmpty(kid) ? ("" + list.get(0).getId()) : kid) : kid), etContent.getText().toString().trim() != null ? etContent.getText().toString().trim() : "", "2", MacUtils.getMac(mContext), version)

                        .map(new Func1<String, BaseBean>() {
                            @Override
                            public BaseBean call(String s) {
                                return GsonUtils.fromJson(s, BaseBean.class);
                            }
                        })
                ,
                new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing error only shows a toast, and the screen stays open
                        // so the user can try again.
                        ToastUtil.showShort(mContext, "取消失败");
                    }

                    @Override
                    public void onNext(BaseBean b) {
                        // A non-zero code is dropped without any message, and the screen stays
                        // open.
                        if (b.getCode() == 0) {
                            ToastUtil.showShort(mContext, "取消成功");
                            finish();
                        }
                    }

                });

    }


    /**
     * Requests many parameter groups in one comma-separated key string, but only the cancel
     * reasons are kept.
     */
    public void getParamters() {
        Http(RetrofitSingleton.getInstance().getApiService().getParamters("sexes,roles,games,servers,phases,phases_group,modes,betters,prices,complaints,cancels,kefus"
                        , "2", MacUtils.getMac(mContext), version)

                .map(new Func1<String, BaseBean<ParamtersBean>>() {
                    @Override
                    public BaseBean<ParamtersBean> call(String s) {
                        return GsonUtils.fromJson(s, ParamtersBean.class);
                    }
                }), new Subscriber<BaseBean<ParamtersBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext, "获取信息失败");
            }

            @Override
            public void onNext(BaseBean<ParamtersBean> b) {
                if (b.getCode() == 0 && b != null) {

                    // The list is replaced rather than appended to, so a repeated request does not
                    // duplicate reasons; the grid receives its adapter only here, once data
                    // exists.
                    list.clear();
                    list.addAll(b.getData().getCancels());
                    listview.setAdapter(adapter);
                }
            }
        });

    }

    /**
     * Renders each cancel reason as a check-box row. The checked row comes from index and whether
     * rows are editable comes from isSelected, so any change to either shows up only after
     * notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call; convertView is never reused.
            final View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_cancel, parent, false);
            TextView tvName = inflate.findViewById(R.id.tv_cancel_name);
            LinearLayout layout = inflate.findViewById(R.id.ll);
            final CheckBox cb = inflate.findViewById(R.id.cb);


            final ParamtersBean.CancelsBean cancelsBean = list.get(position);
            tvName.setText(cancelsBean.getName());

            if (isSelected == true) {
                cb.setEnabled(true);
                tvName.setTextColor(mContext.getResources().getColor(R.color.black));
                // The note field is enabled or disabled as a side effect of drawing rows, so it
                // follows the mode only after the grid has drawn at least one row.
                etContent.setEnabled(true);

                if (position == index) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }

                cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap stores the row's position for redrawing and its id for sending,
                        // then redraws so every other row is unchecked; tapping the row that is
                        // already checked keeps it checked.
                        cb.setChecked(true);
                        index = position;
                        kid = cancelsBean.getId() + "";

                        adapter.notifyDataSetChanged();
                    }
                });


            } else {
                cb.setEnabled(false);
                tvName.setTextColor(mContext.getResources().getColor(R.color.text_9));
                etContent.setEnabled(false);
            }

            return inflate;
        }
    }

    /**
     * Only successful returns from the photo screen are handled; a cancelled capture leaves the
     * slot as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO_ONE:

                    // The photo screen returns the file path in the "path" extra.
                    String photo = data.getStringExtra("path");
                    Bitmap bitmap;//原图
                    try {

                        // The file is decoded and then written back over itself as a JPEG at
                        // quality 20, which shrinks it before it is read into a string for upload.
                        bitmap = BitmapFactory.decodeFile(photo);

                        File file = new File(photo);
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, bos);
                        bos.flush();
                        bos.close();
                        // Utils.GetImageStr turns the recompressed file into the string that
                        // upload sends, tagged with this slot's request code.
                        String s = Utils.GetImageStr(photo);
                        upload(s, TAKE_PHOTO_ONE);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The preview is shown whether or not the recompression or the upload
                    // succeeds.
                    ImageUtils.loadChatImage(mContext, photo, img_add_one);
                    break;

                // Same steps as slot one, applied to the second slot and its preview.
                case TAKE_PHOTO_TWO:

                    String photo2 = data.getStringExtra("path");
                    Bitmap bitmap2;//原图
                    try {

                        bitmap2 = BitmapFactory.decodeFile(photo2);

                        File file2 = new File(photo2);
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file2));
                        bitmap2.compress(Bitmap.CompressFormat.JPEG, 20, bos);
                        bos.flush();
                        bos.close();
                        String s2 = Utils.GetImageStr(photo2);


                        upload(s2, TAKE_PHOTO_TWO);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ImageUtils.loadChatImage(mContext, photo2, img_add_two);
                    break;

                // Same steps as slot one, applied to the third slot and its preview.
                case TAKE_PHOTO_THREE:

                    String photo3 = data.getStringExtra("path");
                    Bitmap bitmap3;//原图
                    try {

                        bitmap3 = BitmapFactory.decodeFile(photo3);

                        File file3 = new File(photo3);
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file3));
                        bitmap3.compress(Bitmap.CompressFormat.JPEG, 20, bos);
                        bos.flush();
                        bos.close();
                        String s3 = Utils.GetImageStr(photo3);


                        upload(s3, TAKE_PHOTO_THREE);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ImageUtils.loadChatImage(mContext, photo3, img_add_three);
                    break;
            }
        }
    }

    /**
     * 上传图片到服务器
     *
     * @param imgString 图片数据
     */
    private void upload(String imgString, final int requestCode) {
        // Posts the image string. The final requestCode is captured so the answer reaches the slot
        // that started it, even when several uploads overlap.
        Http(RetrofitSingleton.getInstance().getApiService().upload(imgString, SP_AppStatus.getKeyToken(), "2", MacUtils.getMac(mContext), version)

                .map(new Func1<String, BaseBean<UploadBean>>() {
                    @Override
                    public BaseBean<UploadBean> call(String s) {
                        return GsonUtils.fromJson(s, UploadBean.class);
                    }
                }), new Subscriber<BaseBean<UploadBean>>() {
            @Override
            public void onCompleted() {
            }

            // Failures are ignored: the slot's URL keeps its previous value, and cancelOrder sends
            // whatever is stored.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<UploadBean> response) {
                // A non-zero code also leaves the slot's URL unchanged.
                if (response.getCode() != 0) {
                    return;
                }
                switch (requestCode) {
                    case TAKE_PHOTO_ONE:
                        // A later photo for the same slot overwrites the earlier URL, so each slot
                        // holds at most one.
                        imgUrlForOne = response.getData().getUrl();
                        break;
                    case TAKE_PHOTO_TWO:
                        imgUrlForTwo = response.getData().getUrl();
                        break;
                    case TAKE_PHOTO_THREE:
                        imgUrlForThree = response.getData().getUrl();
                        break;
                }
            }
        });

    }
}
