/*
 * Runs a pick-then-crop flow. On first creation it opens the camera when the type extra is 0 or
 * missing, and the gallery otherwise. A successful pick is forwarded into IxdetiaCropActivity for
 * a circular crop. When the crop returns RESULT_OK, the saved file path goes back to the caller in
 * the "path" extra. A failed or cancelled pick, or any other crop result, finishes without setting
 * a result. Captures and crops are written as PNG files named by millisecond time in the cache's
 * image directory.
 */
package com.ixdetia.health.common.takephoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.yalantis.ucrop.UCrop;

import java.io.File;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.model.TResult;

/**
 * @Description 照相功能
 */
public class IxdetiaTakePhotoActivity extends TakePhotoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity is already waiting for the picker it opened.
        if (savedInstanceState != null) {
            return;
        }

        // 0表示打开相机
        if (getIntent().getIntExtra("type", 0) == 0) {
            // The capture target is named by the current millisecond time inside the directory
            // that getParentFile creates.
            File file = new File(getParentFile() + File.separator + System.currentTimeMillis() + ".png");
            Uri uri = Uri.fromFile(file);
            getTakePhoto().onPickFromCapture(uri);
        } else {
            getTakePhoto().onPickFromGallery();
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Lets the base class finish its own success handling before the crop is started.
        super.takeSuccess(result);
        Log.e("DDD", "take success,path=" + result.getImage().getOriginalPath());
        Uri uri = Uri.fromFile(new File(result.getImage().getOriginalPath()));
        Uri resultUri = Uri.fromFile(new File(getParentFile() + File.separator + System.currentTimeMillis() + ".png"));
        // Reads the picked original and writes the crop to a new file, so the original is left
        // untouched.
        UCrop uCrop = UCrop.of(uri, resultUri);
        // Scales the output down to at most 300 by 300 pixels.
        uCrop.withMaxResultSize(300, 300);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(90);
        //设置是否显示uCrop矩形或圆形裁剪视图（默认为矩形）
        options.setCircleDimmedLayer(true);
        //不显示裁剪框
        options.setShowCropFrame(false);
        //不显示底部操作
        options.setHideBottomControls(true);
        //不允许自由裁剪
        options.setFreeStyleCropEnabled(false);
        //不显示网格线
        options.setShowCropGrid(false);
        // setClass replaces uCrop's default activity with IxdetiaCropActivity and keeps the extras
        // built from these options, so the custom bottom bar is the one shown.
        Intent intent = uCrop.withOptions(options).getIntent(this);
        intent.setClass(this, IxdetiaCropActivity.class);
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        Log.e("DDD", "take fail,msg=" + msg);
        // Finishes without calling setResult, so the caller receives a cancelled result.
        finish();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        Log.e("DDD", "take cancel");
        finish();
    }

    /**
     * 获取照片存放的目录
     */
    private String getParentFile() {
        // Lives under getCacheDir; mkdirs runs only when the directory does not exist yet, and the
        // returned path already ends in a slash.
        String parentPath = getCacheDir() + File.separator + "image/";
        File parentFile = new File(parentPath);
        if (!parentFile.isDirectory()) {
            parentFile.mkdirs();
        }
        return parentPath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("DDD", "onActivityresult,requestcode=" + requestCode + ",resultCode=" + resultCode);
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                // Any result code other than RESULT_OK still reaches finish and ends the flow with
                // no result data.
                if (resultCode == RESULT_OK) {
                    Uri resultUri = UCrop.getOutput(data);
                    Log.e("DDD", "resultUri=" + resultUri);
                    Intent intent = new Intent();
                    // The caller gets a filesystem path string, not a Uri.
                    intent.putExtra("path", resultUri.getPath());
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }
}
