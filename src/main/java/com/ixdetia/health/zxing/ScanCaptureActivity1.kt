/*
 * Shows a full-screen QR and Data Matrix scanner with a centred view finder, and sends the first
 * decoded value with the logged-in user's phone number in a bind request. initScanView builds the
 * scanner view and RemoteViewManager drives its lifecycle. The view is paused while the request
 * runs; success closes the screen, and failure resumes scanning. The pending request is kept in
 * bindDisposable and dropped in onDestroy.
 */
package com.ixdetia.health.zxing

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.ixdetia.basekit.ui.BaseActivity
import com.ixdetia.health.databinding.ActivityCapture1Binding
import com.ixdetia.health.net.NetServer
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.utils.ToastUtils
import com.ixdetia.health.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ScanCaptureActivity1 : BaseActivity() {

    companion object {
        /**
         * Side of the square view finder in dp; initScanView multiplies it by the screen density
         * to get pixels.
         */
        const val SCAN_FRAME_SIZE = 300
    }

    private lateinit var binding: ActivityCapture1Binding

    private var remoteView: RemoteView? = null

    // remoteViewManager as member variable of class
    private val remoteViewManager by lazy {
        // The lazy captures remoteView when it is first read, so initScanView must have built the
        // view before onCreate reaches the manager; otherwise the manager holds null and forwards
        // nothing.
        RemoteViewManager(remoteView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the lifecycle
        remoteViewManager.onCreate(this, savedInstanceState)
    }

    override fun initViewBinding() {
        // 初始化ViewBinding
        binding = ActivityCapture1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initScanView()
        initView()
    }

    fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun initScanView() {
        val dm = resources.displayMetrics

        val density: Float = dm.density
        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels

        val scanFrameSize = SCAN_FRAME_SIZE * density

        // Set the size of view finder.
        var rect = Rect()
        // Centres the square: with density 3 on a 1080 x 2340 screen the side is 900 px, giving
        // left 90, right 990, top 720 and bottom 1620.
        rect.left = (screenWidth / 2 - scanFrameSize / 2).toInt()
        rect.right = (screenWidth / 2 + scanFrameSize / 2).toInt()
        rect.top = (screenHeight / 2 - scanFrameSize / 2).toInt()
        rect.bottom = (screenHeight / 2 + scanFrameSize / 2).toInt()

        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect)
            .setFormat(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)
            .build()

        // Set the callback for scanning result.
        remoteView?.let {
            // Only the first decoded code is used, and only when its raw value is non-empty.
            it.setOnResultCallback { result ->
                if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(
                        result[0].originalValue
                    )
                ) {
                    onScanResultCallback(sn = result[0].originalValue)
                }
            }
        }

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )


        binding.rim1.addView(remoteView, params)

    }


    /**
     * 主动扫描返回结果
     * （结果从拍照中拿取二维码信息处理）
     * @param sn 扫描得到的内容
     */
    private fun onScanResultCallback(sn: String) {
        // Both !! calls need a logged-in user; without one this throws NullPointerException inside
        // the scan callback. Scanning pauses until the bind answers.
        remoteView?.onPause()
        // Each call replaces bindDisposable, so only the latest request is cancelled in onDestroy.
        // Status "0" is treated as success and closes the screen. Any other status shows the
        // server's remarks and resumes scanning, as does a failed request.
        bindDisposable = NetServer.createServer(IBindingApi::class.java)
            .getCode(UserManager.user()!!.phoneNum, sn, Utils.sign(
                UserManager.user()!!.phoneNum, sn, "U")
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.status == "0") {
                    ToastUtils.showToast("绑定成功")
                    finish()
                } else {
                    ToastUtils.showToast(response.remarks)
                    remoteView?.onResume()
                }
            }, { _ ->
                ToastUtils.showToast("绑定异常，请重试")
                remoteView?.onResume()
            })

    }

    /** The bind request in flight, dropped when the screen goes. */
    private var bindDisposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the response callbacks, so no toast or finish runs after the screen is
        // gone.
        bindDisposable?.dispose()
    }

    override fun observeViewModel() {

    }
}
