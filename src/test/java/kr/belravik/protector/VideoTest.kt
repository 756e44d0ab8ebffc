/*
 * Plays service videos in their two activities and checks the address each one plays, along with
 * what closing it does. `played` reads the PlayerView's player and gives its current item's
 * address only when the player is set to play, so null means nothing is playing. The introduce
 * video is chosen by a "type" extra that defaults to care, and both its close button and back
 * return that type with RESULT_OK. The landscape video plays the address built from its "link"
 * extra. Without a link, it shows a toast and finishes without attaching a player.
 */
package kr.belravik.protector

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.exoplayer2.ui.PlayerView
import kr.belravik.protector.ui.IntroduceVideoActivity
import kr.belravik.protector.ui.LandScapeVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Service videos: the introduce video of a service and the full-screen banner video (ExoPlayer). */
@RunWith(RobolectricTestRunner::class)
class VideoTest {
    /**
     * The application is used to build the explicit intents below.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * It runs before every test, so each activity is built after `Host.start()`.
     */
    @Before
    fun setUp() = Host.start()

    /**
     * The result is null when there is no player, it is not set to play, or it has no current
     * item.
     */
    private fun played(activity: Activity, id: Int): String? =
        activity.findViewById<PlayerView>(id).player?.takeIf { it.playWhenReady }?.currentMediaItem?.playbackProperties?.uri?.toString()

    @Test
    fun introduceVideoPlaysItsTypeAndCloseReturnsTheType() {
        // The type "payment" should select payment.mp4. Only the suffix is checked, because the
        // host part comes from the app's settings.
        val video = Robolectric.buildActivity(IntroduceVideoActivity::class.java,
            Intent(app, IntroduceVideoActivity::class.java).putExtra("type", "payment")).setup().get()
        assertTrue(played(video, R.id.introduce_video)!!.endsWith("/app2.0/service-video/payment.mp4"))
        video.findViewById<View>(R.id.introduce_video_close).performClick()
        assertTrue(video.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(video).resultCode)
        assertEquals("payment", shadowOf(video).resultIntent.getStringExtra("type"))
    }

    @Test
    fun introduceVideoWithoutTypePlaysCareAndBackReturnsCare() {
        // With no extras at all, the type falls back to "care".
        val video = Robolectric.buildActivity(IntroduceVideoActivity::class.java).setup().get()
        assertTrue(played(video, R.id.introduce_video)!!.endsWith("/app2.0/service-video/care.mp4"))
        // Back gives the same result as the close button: RESULT_OK with the type.
        video.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(video).resultCode)
        assertEquals("care", shadowOf(video).resultIntent.getStringExtra("type"))
    }

    @Test
    fun landscapeVideoPlaysItsLinkAndCloseFinishes() {
        // The relative link "app2.0/banner/story.mp4" is expected to play as the full https
        // address on the media host.
        val video = Robolectric.buildActivity(LandScapeVideoActivity::class.java,
            Intent(app, LandScapeVideoActivity::class.java).putExtra("link", "app2.0/banner/story.mp4")).setup().get()
        assertEquals("https://media.provider.example/app2.0/banner/story.mp4", played(video, R.id.land_scape_video))
        video.findViewById<View>(R.id.land_scape_video_close).performClick()
        assertTrue(video.isFinishing)
    }

    @Test
    fun landscapeVideoWithoutLinkSaysSoAndCloses() {
        // Without a link, the activity shows the toast and finishes right away, so no player is
        // ever set on the view.
        val video = Robolectric.buildActivity(LandScapeVideoActivity::class.java).setup().get()
        assertEquals("영상이 존재하지 않습니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(video.isFinishing)
        assertNull(video.findViewById<PlayerView>(R.id.land_scape_video).player)
    }
}
