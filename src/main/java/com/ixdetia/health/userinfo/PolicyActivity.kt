/*
 * Shows the bundled hidden_policy.html asset in a WebView with a back button that closes the
 * screen. All setup happens in initViewBinding, and observeViewModel does nothing.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.basekit.ui.BaseActivity
import com.ixdetia.health.databinding.UserinfoActivityPolicyBinding

class PolicyActivity : BaseActivity() {

    override fun observeViewModel() {

    }

    override fun initViewBinding() {
        val viewBinding = UserinfoActivityPolicyBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        with(viewBinding.webView) {
            // These settings are applied before loadUrl, so the asset page is loaded with
            // JavaScript enabled.
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.allowContentAccess = true
            loadUrl("file:///android_asset/hidden_policy.html")
        }
    }
}
