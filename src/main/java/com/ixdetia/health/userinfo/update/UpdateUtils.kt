/*
 * Checks for a newer app release. checkUpdate fetches update.txt through ISettingApi on an IO
 * thread and handles the result on the main thread. It compares the server's version with the
 * installed versionName from getVersionName, using compareTo. If the server's version is newer it
 * shows an upgrade dialog; otherwise it can show an up-to-date toast.
 */
package com.ixdetia.health.userinfo.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.ixdetia.health.AppCache
import com.ixdetia.health.common.dialog.CommonDialog
import com.ixdetia.health.core.activitys.AppManager
import com.ixdetia.health.net.NetServer
import com.ixdetia.health.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object UpdateUtils {

    fun checkUpdate(showTips: Boolean) {
        // Only exceptions thrown while building or subscribing the request land in this catch;
        // errors from the request itself reach the second Consumer instead.
        try {
            NetServer.createServer(ISettingApi::class.java).update()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { softwareBean ->
                    Log.e("DDD", "xxx,${softwareBean.ver}")
                    // The installed version comes back as an empty string when the package lookup
                    // fails.
                    val ver = UpdateUtils.getVersionName(AppCache.getContext())
                    // A null ver from the server ends the check silently, with no dialog and no
                    // toast even when showTips is true.
                    softwareBean.ver?.let {
                        // The installed version goes first and the server version second; for
                        // example, installed "1.2" and server "1.3" yields true and opens the
                        // dialog.
                        if (UpdateUtils.compareTo(ver, it)) {
                            Log.e("DDD", "有版本需要升级")
                            // The dialog attaches to whatever activity AppManager reports as
                            // current, on the main thread chosen by observeOn.
                            CommonDialog.build(AppManager.currentActivity())
                                .content("您有新的版本 ${softwareBean.ver} 可以升级")
                                .left("升级")
                                .right("取消")
                                .callback(object : CommonDialog.IDialogCallback {
                                    override fun onClick(isLeft: Boolean) {
                                        // Left is the upgrade button. It opens url, when the
                                        // server gave one, with ACTION_VIEW.
                                        if (isLeft && softwareBean.url != null) {
                                            val uri: Uri = Uri.parse(softwareBean.url)
                                            val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
                                            AppManager.currentActivity().startActivity(intent)
                                        }
                                    }
                                })
                                .show()
                        } else {
                            Log.e("DDD", "没有版本更新")
                            // The dialog branch ignores showTips; the flag only controls this
                            // toast.
                            if (showTips) {
                                ToastUtils.showToast("您当前已经是最新版本")
                            }
                        }
                    }
                }, Consumer { e ->
                    // A failed request, or a version that compareTo cannot read, ends the check.
                    Log.e("DDD", "update check failed", e)
                })
        } catch (e: Exception) {
        }
    }

    /**
     * 获取当前版本信息。
     */
    fun getVersionName(context: Context): String {
        // 获取packagemanager的实例
        val packageManager = context.packageManager
        // getPackageName()是当前应用的包名，0表示不需要额外的标志
        var versionName = ""
        try {
            val packInfo = packageManager.getPackageInfo(context.packageName, 0)
            // Reads versionName from the PackageInfo of this app's own package, with flags 0.
            versionName = packInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return versionName
    }

    /**
     * 比较版本大小
     * true说明有版本更新
     */
    fun compareTo(oldVersion: String, newVersion: String): Boolean {
        // Returns true only when newVersion is higher. Segments compare as integers, so "1.10"
        // beats "1.9". Missing segments count as 0, so "1.2" equals "1.2.0". A non-numeric segment
        // makes parseInt throw NumberFormatException, which checkUpdate's error consumer takes.
        val oldParts = oldVersion.split(".").toTypedArray()
        val newParts = newVersion.split(".").toTypedArray()
        // The loop runs over the longer of the two segment lists, so the shorter one is padded
        // with "0" below.
        val length = if (oldParts.size >= newParts.size)
            oldParts.size
        else
            newParts.size

        // For "1.9" against "1.10", index 0 gives 1 and 1, which are equal, then index 1 gives 10
        // > 9, so the result is true.
        for (i in 0 until length) {
            // 缺少的段按0处理
            val newPart = Integer.parseInt(newParts.getOrElse(i) { "0" })
            val oldPart = Integer.parseInt(oldParts.getOrElse(i) { "0" })
            if (newPart > oldPart) {
                return true
            } else if (newPart < oldPart) {
                return false
            }
            // Reaching the last index with all segments equal means the versions match; for
            // example, "1.2" against "1.2.0" ends here at index 2 with 0 and 0.
            if (i == length - 1) {
                return false // 没有版本更新
            }
        }
        // split always yields at least one part, so the loop returns by its last index at the
        // latest.
        return false
    }
}
