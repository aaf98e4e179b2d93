/*
 * Base screen that has subclasses set up view binding and then observe their view model during
 * onCreate. It turns a view model's loading flag into one lazily created loading dialog that is
 * shown or closed on each change. The toolbar home button finishes the activity.
 */
package com.ixdetia.basekit.ui

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.xiasuhuei321.loadingdialog.view.LoadingDialog

abstract class BaseActivity : AppCompatActivity() {
    private var mLoadingDialog: LoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewBinding()
        observeViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //获取点击菜单项的 id，这个 id 就是我们在布局文件中给每个菜单项指定的 android:id 属性
        //由于给返回按钮指定的 id 是 android.R.id.home，所以这里就是判断点击返回按钮的逻辑了
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    protected abstract fun initViewBinding()
    abstract fun observeViewModel()

    fun doLoading(viewModel: BaseViewModel){
        // Observing with the activity as owner stops updates after it is destroyed; the flag's
        // initial false arrives on first observation and does nothing if no dialog exists yet.
        viewModel.loadingData.observe(this, object : Observer<Boolean> {
            override fun onChanged(loading: Boolean) {
                Log.e("DDD", "showLoading")
                if (loading) showLoading() else hideLoading()
            }
        })
    }

    fun showLoading() {
        if (mLoadingDialog == null)
            mLoadingDialog = LoadingDialog(this)
        mLoadingDialog?.show()
    }

    fun hideLoading() {
        mLoadingDialog?.close()
    }

}
