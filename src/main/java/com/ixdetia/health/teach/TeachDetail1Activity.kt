/*
 * Shows the title and video of the TeachInfo passed under the "item" extra, using a Jzvd player,
 * and closes with a toast when that extra is missing. observeViewModel reads mBinding, so it
 * relies on initViewBinding having run first.
 */
package com.ixdetia.health.teach

import android.widget.Toast
import cn.jzvd.Jzvd
import com.ixdetia.basekit.ui.BaseActivity
import com.ixdetia.health.databinding.TeachActivityTeachDetail1Binding

class TeachDetail1Activity : BaseActivity() {
    private var info: TeachInfo? = null
    private lateinit var mBinding: TeachActivityTeachDetail1Binding

    override fun observeViewModel() {
        info = intent.getSerializableExtra("item") as TeachInfo?
        if (info == null) {
            Toast.makeText(this, "跳转错误，请重试", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        mBinding.tvTitle.text = info?.title
        initPlayer()
    }

    override fun initViewBinding() {
        mBinding = TeachActivityTeachDetail1Binding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun initPlayer() {
        // info is non-null here because observeViewModel returns before this call when it is null.
        mBinding.jzVideo.setUp(info!!.url, "")
    }

    override fun onBackPressed() {
        // A true result means the player handled the press itself, so the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Releases the Jzvd players each time the screen is left, so playback does not go on in
        // the background.
        Jzvd.releaseAllVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
