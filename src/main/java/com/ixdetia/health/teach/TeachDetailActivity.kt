/*
 * Plays the video of the TeachInfo passed under the "item" extra in an ExoPlayer shown through the
 * layout's PlayerView, with the title above it. observeViewModel reads mBinding, so
 * initViewBinding must run first; when the extra is missing the activity toasts, finishes and
 * never creates a player.
 */
package com.ixdetia.health.teach

import android.widget.Toast
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.ixdetia.basekit.ui.BaseActivity
import com.ixdetia.health.databinding.TeachActivityTeachDetailBinding

class TeachDetailActivity : BaseActivity() {
    private var info: TeachInfo? = null
    private lateinit var mBinding: TeachActivityTeachDetailBinding
    private var mPlayer: SimpleExoPlayer? = null

    override fun observeViewModel() {
        // The nullable cast gives null when the extra is absent, but an extra of another type
        // throws ClassCastException.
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
        mBinding = TeachActivityTeachDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun initPlayer() {
        // One player per activity, paused while the screen is away and released in onDestroy; it
        // starts playing as soon as it is prepared.
        mPlayer = SimpleExoPlayer.Builder(this).build()
        mBinding.playerview.player = mPlayer

        // The item's url string is turned into a Uri for the single media item the player holds.
        val mediaItem = MediaItem.fromUri(info!!.url)
        mPlayer!!.setMediaItem(mediaItem)
        mPlayer!!.prepare()
        mPlayer!!.play()
    }

    override fun onPause() {
        super.onPause()
        mPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        // mPlayer stays null when the extra was missing or initPlayer has not run yet, hence the
        // safe calls here and in the other callbacks.
        mPlayer?.play()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field keeps the released player afterwards, so it must not be used again.
        mPlayer?.release()
    }
}
