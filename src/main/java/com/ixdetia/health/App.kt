/*
 * Sets up the application at start-up. It stores the application context in AppCache, initialises
 * NetServer and ARouter, gives every SmartRefreshLayout a classic header and footer by default,
 * installs a global RxJava error handler and registers an activity lifecycle listener.
 */
package com.ixdetia.health

import android.app.Application
import android.os.Build
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdetia.health.core.activitys.RegisterActivityListener
import com.ixdetia.health.net.NetServer
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.plugins.RxJavaPlugins

@HiltAndroidApp
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppCache.setContext(applicationContext)
        NetServer.init()
        initRouter()
        // The lists' SmartRefreshLayouts declare no header or footer, and without them a refresh or
        // load-more never finishes.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        setRxJavaErrorHandler()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) { // Android 4.0
            //注册Activity生命周期监听
            registerActivityLifecycleCallbacks(RegisterActivityListener())
        }

    }

    private fun initRouter() {
        // 这两行必须写在init之前，否则这些配置在init过程中将无效
        ARouter.openLog() // 打印日志
        ARouter.openDebug()
        ARouter.init(this) // 尽可能早，推荐在Application中初始化

    }

    /**
     * 设置RxJava异常捕获器
     */
    private fun setRxJavaErrorHandler() {
        // RxJava sends errors here that it cannot deliver to a subscriber, such as ones raised
        // after disposal, and this handler only logs them. Without a handler, RxJava hands them to
        // the thread's uncaught-exception handler, which crashes the app.
        RxJavaPlugins.setErrorHandler { e ->
            Log.e("DDD", "rx error==========", e)

            //捕获全局的异常，这些异常如果不进行处理，那么将会导致程序奔溃
            if (e != null) {
                Log.e("MyApplication", "MyApplication setRxJavaErrorHandler ${e.message}")
            }
        }
    }

}
