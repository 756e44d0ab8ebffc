/*
 * Exercises HomeActivity under Robolectric. It covers server banners and the daily popup, the
 * location-agreement dialog, tile, footer and shortcut navigation, double back to exit, and
 * intents from pushes, widgets, custom schemes, Adjust links and Firebase Dynamic Links. setUp
 * calls Host.start() before every test. startHome keeps the ActivityController, so later steps can
 * deliver newIntent or activity results to the same instance. opened() consumes the next started
 * intent and reduces it to a web URL or a screen class name, which is what nearly every assertion
 * compares.
 */
package kr.belravik.protector

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import java.util.Date
import kr.belravik.protector.ui.CommunityActivity
import kr.belravik.protector.ui.HomeActivity
import kr.belravik.protector.ui.IntroduceVideoActivity
import kr.belravik.protector.ui.LandScapeVideoActivity
import kr.belravik.protector.ui.MyPageActivity
import kr.belravik.protector.ui.ScheduleActivity
import kr.belravik.protector.ui.WebViewActivity
import kr.belravik.protector.utils.E777SharedPreferences
import kr.belravik.protector.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess

/** Home (banners, popup, location agreement, tiles, header/footer), its intents and the links into the app. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read asks E777SharedPreferences.getInstance again and sees current
     * values.
     */
    private val pref get() = E777SharedPreferences.getInstance(app)
    private lateinit var controller: ActivityController<HomeActivity>
    /**
     * A getter on the latest controller, so after another startHome it refers to the newly built
     * activity.
     */
    private val home get() = controller.get()

    @Before
    fun setUp() = Host.start()

    /** Starts home and waits for GET main-top-image to fill the banner pager. */
    private fun startHome(intent: Intent = Intent(app, HomeActivity::class.java)): HomeActivity {
        controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        // A non-null adapter on the pager is the sign that the banner response has arrived.
        awaitTicking { home.findViewById<ViewPager2>(R.id.home_banner_view_pager).adapter != null }
        return home
    }

    /** The next screen started; for a web page, its URL. */
    private fun opened(): String? = shadowOf(app).nextStartedActivity?.let {
        // A WebViewActivity start gives its "webViewUrl" extra, any other component its class
        // name, and an intent without one its data string. It is null when nothing was started.
        if (it.component?.className == WebViewActivity::class.java.name) it.getStringExtra("webViewUrl")
        else it.component?.className ?: it.dataString
    }

    private fun click(id: Int) = home.findViewById<View>(id).performClick()

    @Test
    fun homeShowsServerBannersAndTheTappedBannerOpensItsPage() {
        startHome()
        val pager = home.findViewById<ViewPager2>(R.id.home_banner_view_pager)
        val counter = home.findViewById<TextView>(R.id.home_banner_page)
        assertEquals("1 / 3", counter.text.toString()) // a guest: the members-only banner is left out
        pager.currentItem = 1
        // The page holder is bound only after the pager change is processed, so the click waits
        // for it.
        awaitTicking { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1) != null }
        assertEquals("2 / 3", counter.text.toString())
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(Constants.COMPANION_MAIN_URL, opened())
        pager.currentItem = 2
        awaitTicking { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2) != null }
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The third banner starts a landscape video player with a link to the mp4, not a web page.
        val video = shadowOf(app).nextStartedActivity
        assertEquals(LandScapeVideoActivity::class.java.name, video.component!!.className)
        assertTrue(video.getStringExtra("link")!!.endsWith("story.mp4"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun popupImageOpensItsLinkAndCloseForTodayKeepsItHidden() {
        startHome()
        // The popup is the latest dialog shown by the first start.
        val image = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.dialog_main_img)
        val pager = home.findViewById<ViewPager2>(R.id.home_banner_view_pager)
        val svc = home.findViewById<ImageView>(R.id.home_svc_banner)
        // Reads the banner on the current page; it is null until that holder is bound, which keeps
        // the wait going.
        fun banner() = ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView as ImageView?)?.drawable
        fun colours() = listOf(banner(), svc.drawable, image.drawable).map { loadedColour(it) }
        awaitTicking { null !in colours() }
        // the stand-in image hosts' placeholders: banner/main_care, main_companion or main_story; svc_funeral; popup/notice_holiday
        assertEquals(listOf(listOf(0xFFE53935, 0xFF1E88E5, 0xFF43A047)[pager.currentItem % 3], 0xFF00897B, 0xFFFB8C00).map { it.toInt() }, colours())
        image.performClick()
        assertEquals(Constants.COMMON_BASE_URL + "/common/notice/detail/31", opened())
        // Tapping the image did not set close-for-today, so a fresh start shows the popup again.
        startHome()
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        popup.findViewById<View>(R.id.dialog_main_today_close).performClick()
        assertFalse(popup.isShowing)
        // Close-for-today stores today's date as yyyy-MM-dd in the preferences.
        assertEquals(Utils.getDateFormat("yyyy-MM-dd", Date().time), pref.popupTodayClose)
        startHome()
        // The latest dialog is still the closed one, so the third start showed no new popup.
        assertTrue(ShadowDialog.getLatestDialog() === popup) // no popup again today
    }

    @Test
    fun signedInMemberWithoutAgreementAgreesToLocationService() {
        val account = System.getProperty("stub.sns.id")
        // A unique id is set only around signIn, and the previous value is restored in finally so
        // later steps and tests use the usual account.
        System.setProperty("stub.sns.id", System.nanoTime().toString()) // a new member: nothing agreed yet
        try {
            Stubs.signIn()
        } finally {
            System.setProperty("stub.sns.id", account)
        }
        startHome()
        awaitTicking { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_location_service_btn) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_location_service_btn).performClick()
        // Agreeing in the dialog ends with locationAgree set to 1 once the request completes.
        awaitTicking { pref.locationAgree == 1 }
        assertEquals(1, pref.locationAgree)
        val again = ShadowDialog.getShownDialogs().size
        startHome() // the server now knows the agreement: no dialog
        // Exactly one more dialog is shown on restart, and it is the popup.
        assertEquals(again + 1, ShadowDialog.getShownDialogs().size) // only the popup
    }

    @Test
    fun tilesAndClauseLinksOpenTheirPages() {
        startHome()
        mapOf(
            R.id.home_housekeeper to Constants.HOUSEKEEPER_URL,
            R.id.home_find_hospital to Constants.FIND_HOSPITAL_URL,
            R.id.home_find_nursinghome to Constants.FIND_NURSINGHOME_URL,
            R.id.home_find_domicliary to Constants.FIND_DOMICLIARY_MAIN_URL,
            R.id.home_funeral to Constants.FUNERAL_URL,
            R.id.home_svc_banner to Constants.COMMON_BASE_URL + "/common/funeral/main",
            R.id.home_clause_agree_content to Constants.CLAUSE_AGREE_URL,
            R.id.home_clause_user_content to Constants.CLAUSE_USER_URL,
            R.id.home_clause_location_content to Constants.CLAUSE_LOCATION_URL
        ).forEach { (id, url) ->
            click(id)
            // Each click must start exactly the mapped page; a tile that starts nothing makes
            // opened() null and fails here.
            assertEquals(url, opened())
        }
    }

    @Test
    fun firstTapOfServiceTilePlaysItsVideoThenOpensThePage() {
        startHome()
        click(R.id.home_companion)
        val play = shadowOf(app).nextStartedActivity
        assertEquals(IntroduceVideoActivity::class.java.name, play.component!!.className)
        val video = Robolectric.buildActivity(IntroduceVideoActivity::class.java, play).setup().get()
        video.findViewById<View>(R.id.introduce_video_close).performClick()
        // The video's own result code and intent are handed back to home, as when the player
        // closes.
        shadowOf(home).receiveResult(play, shadowOf(video).resultCode, shadowOf(video).resultIntent)
        assertEquals(Constants.COMPANION_MAIN_URL, opened())
        // After the first playback the flag is cleared, so the second tap goes straight to the
        // page.
        assertFalse(pref.isFirstCompanionServiceVideo)
        click(R.id.home_companion)
        assertEquals(Constants.COMPANION_MAIN_URL, opened())
    }

    @Test
    fun companyInfoOpensAndCloses() {
        startHome()
        val info = home.findViewById<View>(R.id.home_company_info_layout)
        click(R.id.home_company_info)
        // Waits until the open animation has ended, or until there is none.
        awaitTicking { info.animation?.hasEnded() ?: true }
        assertEquals(View.VISIBLE, info.visibility)
        click(R.id.home_company_info)
        awaitTicking { info.visibility == View.GONE }
        assertEquals(View.GONE, info.visibility)
    }

    @Test
    fun footerSwitchesScreensAndSignedOutShortcutsOpenLogin() {
        startHome()
        click(R.id.home)
        // Tapping home while on home starts nothing.
        assertNull(opened())
        mapOf(
            R.id.community to CommunityActivity::class.java.name,
            R.id.schedule to ScheduleActivity::class.java.name,
            R.id.my_page to MyPageActivity::class.java.name
        ).forEach { (id, screen) ->
            click(id)
            assertEquals(screen, opened())
        }
        val panel = home.findViewById<View>(R.id.shortcuts_layout)
        click(R.id.fab)
        assertEquals(View.VISIBLE, panel.visibility)
        click(R.id.shortcuts_care)
        assertEquals(Constants.SHORTCUTS_LOGIN_URL + "?historyBackInterface=true", opened())
        // Choosing a shortcut hides the panel; signed out, care and payment both lead to login or
        // payment with historyBackInterface=true.
        assertEquals(View.GONE, panel.visibility)
        click(R.id.shortcuts_payment)
        assertEquals(Constants.SHORTCUTS_PAYMENT_URL + "?historyBackInterface=true", opened())
        // the store shortcut shows the server's refusal and opens nothing
        fun message() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        click(R.id.shortcuts_store)
        // The refusal comes back from the server asynchronously, so this polls for the dialog's
        // message.
        awaitTicking { !message().isNullOrEmpty() }
        assertEquals("로그인이 필요합니다", message())
        assertNull(opened())
    }

    @Test
    fun signedInShortcutsOpenTheirPagesAndTheStoreItsSignedLink() {
        Stubs.signIn()
        startHome()
        click(R.id.shortcuts_care)
        assertEquals(Constants.SHORTCUTS_CARE_URL + "?historyBackInterface=true", opened())
        click(R.id.home_store)
        // The signed store link is fetched before the page starts, so this waits for a started
        // intent.
        awaitTicking { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(opened()!!.contains("sso_token="))
        click(R.id.home_store) // a second tap opens one page, not two
        awaitTicking { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(opened()!!.contains("sso_token="))
        // After each tap's page is consumed, nothing else is queued, so each tap started exactly
        // one page.
        assertNull(opened())
    }

    @Test
    fun backTwiceLeavesTheApp() {
        startHome()
        home.onBackPressed()
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }

    @Test
    fun pushWidgetAndAccompanyIntentsOpenTheirPages() {
        // A "url" extra is a path, opened under COMMON_BASE_URL.
        startHome(Intent(app, HomeActivity::class.java).putExtra("url", "/common/notice/detail/31"))
        assertEquals(Constants.COMMON_BASE_URL + "/common/notice/detail/31", opened())
        controller.newIntent(Intent(app, HomeActivity::class.java).setAction("quick_payment").putExtra("widget", "quickMenu"))
        assertEquals(Constants.SHORTCUTS_PAYMENT_URL + "?historyBackInterface=true", opened())
        controller.newIntent(Intent(app, HomeActivity::class.java).setAction("quick_question").putExtra("widget", "quickMenu"))
        // Signed out, the quick-question widget action leads to login like the care shortcut.
        assertEquals(Constants.SHORTCUTS_LOGIN_URL + "?historyBackInterface=true", opened()) // signed out
        controller.newIntent(Intent(app, HomeActivity::class.java).setAction("accompany"))
        assertEquals(Constants.COMPANION_MAIN_URL, opened())
    }

    @Test
    fun webViewResultMyPageLandsOnMyPage() {
        startHome()
        click(R.id.home_funeral)
        val web = shadowOf(app).nextStartedActivity
        // A "main" result leaves the user on home, while "myPage" moves to MyPageActivity.
        shadowOf(home).receiveResult(web, Activity.RESULT_OK, Intent().putExtra("type", "main"))
        assertNull(opened()) // already home
        shadowOf(home).receiveResult(web, Activity.RESULT_OK, Intent().putExtra("type", "myPage"))
        assertEquals(MyPageActivity::class.java.name, opened())
    }

    @Test
    fun customSchemeLinksOpenTheirScreenOrPage() {
        startHome(Intent(Intent.ACTION_VIEW, Uri.parse("belravik://belravik/schedule"), app, HomeActivity::class.java))
        assertEquals(ScheduleActivity::class.java.name, opened())
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("belravik://belravik/care/detail?id=3"), app, HomeActivity::class.java))
        assertEquals(Constants.COMMON_BASE_URL + "/care/detail?id=3", opened())
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("belravik://job_list"), app, HomeActivity::class.java))
        // The host job_list maps to the care list page even without a path.
        assertEquals(Constants.COMMON_BASE_URL + "/care/list", opened())
        // an Adjust link hands its event (the deeplink's token) to Adjust and opens nothing
        val queue = File(app.filesDir, "AdjustIoPackageQueue")
        // ISO_8859_1 maps every byte to one character, so the token can be found in the queue
        // file's bytes; the result is empty while the file does not exist.
        fun queued() = queue.takeIf { it.exists() }?.readBytes()?.toString(Charsets.ISO_8859_1) ?: ""
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.adjust.com/abc123?deeplink=" +
            Uri.encode("belravik://belravik?token=1xnu9j")), app, HomeActivity::class.java))
        assertNull(opened())
        awaitTicking { queued().contains("1xnu9j") }
        assertTrue(queued().contains("1xnu9j"))
    }

    @Test
    fun dynamicLinksOpenTheirScreenOrPage() {
        // How a device hands over a clicked dynamic link: its data in the launching intent.
        fun link(deepLink: String) = Intent(app, HomeActivity::class.java).also {
            // Packs a DynamicLinkData into the intent extra that Firebase Dynamic Links reads,
            // with the same string as both link arguments.
            SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(deepLink, deepLink, 0, 0L, Bundle(), null),
                it, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        }
        startHome(link("https://links.example/belravik?path=/community"))
        // Dynamic links resolve asynchronously, so each one waits for a started intent before
        // checking it.
        awaitTicking { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(CommunityActivity::class.java.name, opened())
        controller.newIntent(link("https://links.example/app/payment-list"))
        awaitTicking { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(Constants.PAYMENT_LIST_URL, opened())
        controller.newIntent(link("https://links.example/belravik?path=/care/main"))
        awaitTicking { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(Constants.CARE_MAIN_URL, opened())
    }
}
