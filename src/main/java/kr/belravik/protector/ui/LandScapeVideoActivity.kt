/*
 * Plays a video full screen from a path passed in the "link" extra, appended to a fixed media
 * host. onCreate sets the fullscreen flag before inflating the layout, then init either shows a
 * toast and finishes when the link is empty, or builds an ExoPlayer, prepares it and starts
 * playback. The lifecycle methods pause the player in onPause, stop it in onStop and release it in
 * onDestroy. Closing sets no result.
 */
package kr.belravik.protector.ui

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import kr.belravik.protector.BuildConfig
import kr.belravik.protector.R
import kr.belravik.protector.databinding.ActivityLandScapeVideoBinding
import kr.belravik.protector.utils.Utils

/**
 *  가로 모드 Video Player Activity
 */
class LandScapeVideoActivity : BaseActivity() {

    private lateinit var binding: ActivityLandScapeVideoBinding
    private var simpleExoPlayer: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag is added before setContentView, so the layout is laid out without the status
        // bar from the start.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_land_scape_video)
        binding.activity = this

        init()
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.land_scape_video_close -> {
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The player stays null when init finished early for an empty link, so these checks keep
        // the lifecycle methods from touching it.
        if (simpleExoPlayer != null) {
            simpleExoPlayer?.pause()
        }
    }

    override fun onStop() {
        super.onStop()
        if (simpleExoPlayer != null) {
            simpleExoPlayer?.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (simpleExoPlayer != null) {
            simpleExoPlayer?.release()
        }
    }

    private fun init() {
        val link = intent.getStringExtra("link") ?: ""

        // A missing extra becomes "" above, so both a missing and an empty link end here. The
        // return stops the player from being built after finish().
        if (TextUtils.isEmpty(link)) {
            Utils.toastShowing(mCtx, "영상이 존재하지 않습니다.")
            finish()
            return
        }

        simpleExoPlayer = SimpleExoPlayer.Builder(this).build()
        binding.landScapeVideo.player = simpleExoPlayer!!
        // The extra is a path relative to the media host. For example, "x/y.mp4" becomes the host
        // URL followed by "x/y.mp4".
        val uri = Uri.parse("https://media.provider.example/" + link)
        val mediaItem = MediaItem.fromUri(uri)
        simpleExoPlayer?.setMediaItem(mediaItem)

        simpleExoPlayer?.prepare()
        simpleExoPlayer?.play()

        setBuildTypeText()
    }

    /**
     * 빌드 타입이 REAL 이 아닐경우 빌드 타입을 화면에 나타냄
     */
    private fun setBuildTypeText() {
        if (BuildConfig.SERVER_TYPE != "REAL") {
            binding.textBuildType.text = BuildConfig.SERVER_TYPE
            binding.textBuildType.visibility = View.VISIBLE
            binding.textBuildType.bringToFront()
        }
    }
}
