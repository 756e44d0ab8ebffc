/*
 * Shows one of several service introduction videos in an ExoPlayer, picked by the "type" extra,
 * and always hands that type back to the caller as a RESULT_OK result. init, run from onCreate,
 * maps the type to a video URL and a page code, reports the page code through
 * EventGatheringSocketManager, then builds, prepares and starts the player and adds a listener for
 * the end of playback. onResume, onPause and onDestroy play, pause and release that same player.
 * The close button, the back key and the end of the video all finish with the same result intent
 * that carries type.
 */
package kr.belravik.protector.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import kr.belravik.protector.BuildConfig
import kr.belravik.protector.R
import kr.belravik.protector.databinding.ActivityIntroduceVideoBinding
import kr.belravik.protector.utils.socket.EventGatheringSocketManager
import kr.belravik.protector.utils.socket.SocketEnums.PageCode

/**
 *  플랫폼 소개 동영상 Activity
 */
class IntroduceVideoActivity : BaseActivity() {

    private lateinit var binding: ActivityIntroduceVideoBinding
    private var simpleExoPlayer: SimpleExoPlayer? = null
    /**
     * Starts as "care", is replaced in init by the intent extra, and is copied into every result
     * intent, so the caller gets back the type it sent.
     */
    private var type: String = "care"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_introduce_video)
        binding.activity = this

        init()
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.introduce_video_close -> {
                val intent = Intent()
                intent.putExtra("type", type)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("type", type)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The player is built in init during onCreate, so it is normally set here, and playback
        // resumes after each return from onPause.
        if (simpleExoPlayer != null) {
            simpleExoPlayer?.play()
        }
    }

    override fun onPause() {
        super.onPause()
        if (simpleExoPlayer != null) {
            simpleExoPlayer?.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (simpleExoPlayer != null) {
            simpleExoPlayer?.release()
        }
    }

    private fun init() {
        // A missing extra falls back to "care". An unknown value is kept as it is, so it still
        // comes back unchanged in the result.
        type = intent.getStringExtra("type") ?: "care"

        var link = ""
        // This default is never changed by the "care" and else branches, so both report VIDEO_CARE
        // even though they load different URLs.
        var code = PageCode.VIDEO_CARE

        when (type) {
            "companion" -> {
                link = "https://media.provider.example/" + "app2.0/service-video/companion.mp4"
                code = PageCode.VIDEO_ACCOMPANY
            }
            "payment" -> {
                link = "https://media.provider.example/" + "app2.0/service-video/payment.mp4"
                code = PageCode.VIDEO_PAYMENT
            }
            "manageMedicine" -> {
                link = "https://media.provider.example/" + "app2.0/service-video/medication.mp4"
                code = PageCode.VIDEO_MEDICINE
            }
            "care" -> link = "https://media.provider.example/" + "app2.0/service-video/care.mp4"
            else -> link = "https://media.provider.example/" + "care.mp4"
        }

        // The page code is sent before any player exists, so it is reported whether or not the
        // video later loads.
        EventGatheringSocketManager.sendPageCode(prefUserId, code)

        simpleExoPlayer = SimpleExoPlayer.Builder(this).build()
        binding.introduceVideo.player = simpleExoPlayer!!
        val uri = Uri.parse(link)
        val mediaItem = MediaItem.fromUri(uri)
        simpleExoPlayer?.setMediaItem(mediaItem)

        simpleExoPlayer?.prepare()
        simpleExoPlayer?.play()

        // The listener is added after play(). On STATE_ENDED it sets the same RESULT_OK and type
        // as onClick and onBackPressed before finishing.
        simpleExoPlayer?.addListener(object : Player.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) {
                    val intent = Intent()
                    intent.putExtra("type", type)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        })

        setBuildTypeText()
    }

    /**
     * 빌드 타입이 REAL 이 아닐경우 빌드 타입을 화면에 나타냄
     */
    private fun setBuildTypeText() {
        // Any SERVER_TYPE other than "REAL" is shown as a label, brought in front of the video
        // view.
        if (BuildConfig.SERVER_TYPE != "REAL") {
            binding.textBuildType.text = BuildConfig.SERVER_TYPE
            binding.textBuildType.visibility = View.VISIBLE
            binding.textBuildType.bringToFront()
        }
    }
}
