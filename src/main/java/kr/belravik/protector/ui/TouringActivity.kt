/*
 * Shows an intro video that loops in a VideoView, together with three choices: browse without
 * logging in, log in, or open the caregiver app. Each choice first sets pref.isTouring to false.
 * The login choice opens a web view through moveWebView. Its outcome returns in onActivityResult,
 * where an OK result with type "login" opens HomeActivity and finishes this screen. onResume,
 * onPause and onDestroy start, pause and stop the video.
 */
package kr.belravik.protector.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import kr.belravik.protector.BuildConfig
import kr.belravik.protector.Constants
import kr.belravik.protector.R
import kr.belravik.protector.databinding.ActivityTouringBinding
import kr.belravik.protector.utils.Utils

/**
 *  구경하기 화면에서 소개 영상과 로그인 선택을 함께 보여주기 위한 Activity
 */
class TouringActivity : BaseActivity() {

    private lateinit var binding: ActivityTouringBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_touring)
        binding.activity = this

        init()
    }

    fun onClick(v: View) {
        when(v.id) {
            R.id.touring_no_login -> {
                pref.isTouring = false
                // Going to HomeActivity without logging in finishes this screen, so back does not
                // return here.
                val intent = Intent(mCtx, HomeActivity::class.java)
                startActivity(intent)
                finish()
            }
            R.id.touring_login -> {
                pref.isTouring = false
                moveWebView(Constants.USER_LOGIN_URL)
            }
            R.id.touring_caregiver -> {
                // Only used to build the Play Store fallback URL below.
                val packageName = "kr.belravik.caregiver"
                pref.isTouring = false
                try {
                    // The link is tried first. If starting it throws, the store page opens only
                    // when some activity resolves it. Otherwise the click does nothing, but
                    // isTouring has already been cleared.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.provider.example/caregiver")))
                } catch (e: Exception) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    if (intent.resolveActivity(packageManager) != null) { // 구글 플레이스토어 앱이 있으면
                        startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request WEB_VIEW_RESULT with type "login" moves on to the home screen. Any
        // other result keeps this screen open.
        if (requestCode == Constants.WEB_VIEW_RESULT && resultCode == Activity.RESULT_OK) {
            when(data!!.getStringExtra("type") ?: "") {
                // login 이면 메인 화면으로 이동한다.
                "login" -> {
                    val intent = Intent(mCtx, HomeActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The isPlaying check means a screen that is already playing is not restarted. After
        // onPause, this resumes the video.
        if (!binding.touringVideo.isPlaying) {
            binding.touringVideo.start()
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding.touringVideo.isPlaying) {
            binding.touringVideo.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops playback for good when the screen is destroyed, after onPause has already paused
        // it.
        binding.touringVideo.stopPlayback()
    }

    private fun init() {
        // The string resource is turned into HTML-styled text before it is shown on the caregiver
        // button.
        binding.touringCaregiver.text = Utils.textToHtml(getString(R.string.touring_caregiver))
        val uri = Uri.parse("https://media.provider.example/app2.0/service-video/touring.mp4")
        binding.touringVideo.setVideoURI(uri)
        // start() is called before the prepared listener is set. The VideoView begins playback
        // once the URI has loaded.
        binding.touringVideo.start()
        binding.touringVideo.setOnPreparedListener {
            // Video 가 정상적으로 재생될때 이전 화면을 가려주던 이미지를 visibility 처리
            binding.touringNoLoginImg.visibility = View.GONE
            // Looping is set on the MediaPlayer handed to the listener, so the video repeats until
            // the screen pauses or is destroyed.
            it?.isLooping = true
        }

        setBuildTypeText()
    }

    /**
     * 빌드 타입이 REAL 이 아닐경우 빌드 타입을 화면에 나타냄
     */
    private fun setBuildTypeText() {
        // Any SERVER_TYPE other than "REAL" is shown as a label, brought in front of the video.
        if (BuildConfig.SERVER_TYPE != "REAL") {
            binding.textBuildType.text = BuildConfig.SERVER_TYPE
            binding.textBuildType.visibility = View.VISIBLE
            binding.textBuildType.bringToFront()
        }
    }
}
