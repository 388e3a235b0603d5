/*
 * Lets the user pick one image, either by taking a picture or from a gallery app, and hands its
 * location back to the calling screen. onInitView wires the buttons and hides the camera option
 * when no app handles ACTION_IMAGE_CAPTURE. A click starts the camera or the picker for a result,
 * and onActivityResult turns that result into a file under the cache's photos folder. back() is
 * the success exit for both sources and sets RESULT_OK with the absolute path, while cancel or a
 * tap on the outer layout sets RESULT_CANCELED. cameraFile is the state that takePhoto and the
 * camera result share.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;

/**
 * 选择图片：拍照或者从相册选择。
 * 选中的图片复制到缓存目录下的一个文件，RESULT_OK 时 "path" 返回这个文件的路径，调用方可以覆盖它。
 */
public class PhotosActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell the camera result from the gallery result;
     * they only need to differ from each other.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    TextView tvTakePhoto;
    TextView tvPickPhoto;
    TextView tvCancel;
    /**
     * 拍照时相机写入的文件
     */
    private File cameraFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photos;
    }

    @Override
    protected void onInitView() {
        tvTakePhoto = findViewById(R.id.tv_take_photo);
        tvPickPhoto = findViewById(R.id.tv_pick_photo);
        tvCancel = findViewById(R.id.tv_cancel);
        tvTakePhoto.setOnClickListener(this);
        tvPickPhoto.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // A tap on the outer layout ll_photos cancels just like tv_cancel.
        findViewById(R.id.ll_photos).setOnClickListener(this);
        //没有相机时只能从相册选择
        if (new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(getPackageManager()) == null) {
            tvTakePhoto.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_take_photo:
                takePhoto();
                break;
            case R.id.tv_pick_photo:
                pickPhoto();
                break;
            case R.id.tv_cancel:
            case R.id.ll_photos:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    /**
     * 拍照，相机通过 FileProvider 写入缓存目录下的文件
     */
    private void takePhoto() {
        // The file must exist as a target before launch, since the camera writes to the
        // EXTRA_OUTPUT URI and the result intent is never read for the picture; cameraFile keeps
        // it for onActivityResult.
        cameraFile = newPhotoFile();
        // The authority string must match the app's FileProvider declaration, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(mContext, "www.zldj.com.zldj.fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These flags let the camera app write to the content URI without holding a permission of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 从相册选择
     */
    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Falls back to ACTION_GET_CONTENT when no app answers ACTION_PICK for images.
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results of either request are ignored without a message, and this screen stays
        // open.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // An OK result with an empty file means the camera did not write the picture, so
                // it counts as a failure rather than returning a zero-byte path.
                if (cameraFile != null && cameraFile.length() > 0) {
                    back(cameraFile);
                } else {
                    ToastUtil.showShort(mContext, "拍照失败");
                }
                break;
            case REQUEST_ALBUM:
                if (data == null || data.getData() == null) {
                    ToastUtil.showShort(mContext, "图片读取失败");
                    break;
                }
                // The picked URI is copied into a new cache file so the caller always receives a
                // file path, as in the camera branch.
                File file = newPhotoFile();
                try {
                    copy(data.getData(), file);
                    back(file);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.showShort(mContext, "图片读取失败");
                }
                break;
        }
    }

    /**
     * Returns the path under the key "path" and closes the screen; both successful branches of
     * onActivityResult end here.
     */
    private void back(File file) {
        Intent intent = new Intent();
        intent.putExtra("path", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Creates the photos folder under the cache directory if needed and names each file by the
     * current time in milliseconds, as photo_<millis>.jpg.
     */
    private File newPhotoFile() {
        File dir = new File(getCacheDir(), "photos");
        dir.mkdirs();
        return new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Streams the URI's content through an 8 KB buffer until read returns -1; a null stream from
     * the resolver becomes an IOException, so the caller's catch shows the failure toast.
     */
    private void copy(Uri uri, File file) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream for " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
