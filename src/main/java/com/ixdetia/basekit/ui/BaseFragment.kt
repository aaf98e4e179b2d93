/*
 * Fragment version of the base screen: subclasses return their root view from initViewBinding,
 * then observe their view model once that view exists. A BaseViewModel loading flag drives one
 * lazily created dialog, which is also closed whenever the fragment pauses.
 */
package com.ixdetia.basekit.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.xiasuhuei321.loadingdialog.view.LoadingDialog

abstract class BaseFragment : Fragment(), View.OnTouchListener {
    private var fragment: BaseFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragment = this

        return initViewBinding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        view.setOnTouchListener(this)
    }


    protected abstract fun initViewBinding(): View?
    abstract fun observeViewModel()

    fun doLoading(viewModel: BaseViewModel){
        viewModel.loadingData.observe(this, object : Observer<Boolean> {
            override fun onChanged(loading: Boolean) {
                Log.e("DDD", "showLoading,fragment=${this@BaseFragment}")
                if (loading) showLoading() else hideLoading()
            }
        })
    }

    private var mLoadingDialog: LoadingDialog? = null
    fun showLoading() {
        if (mLoadingDialog == null)
            // The dialog takes the host activity as its context.
            mLoadingDialog = LoadingDialog(activity)
        mLoadingDialog?.show()
    }

    fun hideLoading() {
        mLoadingDialog?.close()
    }

    override fun onPause() {
        super.onPause()
        mLoadingDialog?.close()
    }

    /**
     * Returning true consumes every touch that reaches the root view, so it is not passed on to
     * views behind the fragment.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
