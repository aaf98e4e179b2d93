/*
 * Shows a feedback text box whose submit button is enabled only while the input holds text.
 * Tapping submit waits 200 ms in a background coroutine, then switches back to the main thread to
 * show a toast and close the screen.
 */
package com.ixdetia.health.me

import android.text.Editable
import android.text.TextWatcher
import com.ixdetia.basekit.ui.BaseActivity
import com.ixdetia.health.databinding.ActivityFeedbackBinding
import com.ixdetia.health.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackActivity : BaseActivity() {

    private lateinit var mBinding: ActivityFeedbackBinding

    override fun initViewBinding() {
        mBinding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.tvSubmit.setOnClickListener {
            GlobalScope.launch {
                delay(200)
                // The toast and finish touch the UI, so they run after switching back to the main
                // dispatcher.
                withContext(Dispatchers.Main) {
                    ToastUtils.showToast("提交成功")
                    finish()
                }
            }
        }

        mBinding.etInput.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This is recomputed on every edit, so clearing the text disables submit again,
                // and a null sequence counts as empty.
                mBinding.tvSubmit.isEnabled = s!=null && s.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun observeViewModel() {
    }
}
