/*
 * Scanner screen that accepts only QR codes in a centred area. On a scan, it sends the current
 * user's phone number, the scanned text and a signature to the binding endpoint. Image analysis
 * stays paused while the request runs. On success the screen closes; on a rejection or error, a
 * toast is shown and scanning resumes. Destroying the screen disposes of any pending request.
 */
package com.ixdetia.health.zxing;

import android.util.Log;
import android.view.View;

import com.google.zxing.Result;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.ixdetia.health.R;
import com.ixdetia.health.net.BaseResponse;
import com.ixdetia.health.net.NetServer;
import com.ixdetia.health.userinfo.UserManager;
import com.ixdetia.health.utils.ToastUtils;
import com.ixdetia.health.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyCaptureActivity extends CaptureActivity {
    /** The bind request in flight, dropped when the screen goes. */
    private Disposable bindDisposable;

    @Override
    public void initCameraScan() {
        super.initCameraScan();
        // 根据需要设置CameraScan相关配置
        DecodeConfig decodeConfig = new DecodeConfig();
        decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS)//只识别二维码
                .setFullAreaScan(false)//不进行全区域识别
                .setAreaRectRatio(0.8f)//识别区域比例
                .setAreaRectVerticalOffset(0)//识别区域垂直方向偏移量，为0表示居中
                .setAreaRectHorizontalOffset(0);//识别区域水平方向偏移量，为0表示居中
        getCameraScan().setVibrate(true)//设置震动
                .setNeedAutoZoom(true)//二维码太小时自动缩放
                .setAnalyzer(new MultiFormatMyAnalyzer(decodeConfig));//设置分析器
        // The layout must contain a view with id iv_back.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        Log.e("DDD", "code=" + result.getText());
        // Pausing analysis stops new scans from firing while this request is pending, so only one
        // bind runs at a time.
        getCameraScan().setAnalyzeImage(false);
        // The signature is MD5 of the phone number, then the scanned text, then "U", as built by
        // Utils.sign.
        bindDisposable = NetServer.INSTANCE.createServer(IBindingApi.class)
                .getCode(
                        UserManager.INSTANCE.user().getPhoneNum(),
                        result.getText(),
                        Utils.sign(
                                UserManager.INSTANCE.user().getPhoneNum(),
                                result.getText(),
                                "U"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Status "0" means success, and the callback runs on the main thread, so
                        // toasts and finish are safe to call.
                        if (baseResponse.getStatus().equals("0")) {
                            ToastUtils.showToast("绑定成功");
                            finish();
                        } else {
                            ToastUtils.showToast(baseResponse.getRemarks());
                            getCameraScan().setAnalyzeImage(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast("绑定异常，请重试");
                        getCameraScan().setAnalyzeImage(true);
                    }
                });

        // Returning true tells the base class the result was handled here.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the callbacks from reaching an activity that has already been destroyed.
        if (bindDisposable != null) {
            bindDisposable.dispose();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }
}
