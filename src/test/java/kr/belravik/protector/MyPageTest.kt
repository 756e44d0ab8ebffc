/*
 * Tests the my-page screen in its signed-out and signed-in states. setUp clears authorization and
 * userId after Host.start, so each test starts signed out unless it calls Stubs.signIn. Taps go
 * through tap(), which skips disabled views and drains the main looper. next() pops the
 * application's next started activity, so a null after a tap shows the tap opened nothing. Web
 * pages are identified by the webViewUrl extra. The signed-in test also feeds a WebViewActivity
 * result back into the page to check that signing out clears the user's figures.
 */
package kr.belravik.protector

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import kr.belravik.protector.ui.CardListActivity
import kr.belravik.protector.ui.MyPageActivity
import kr.belravik.protector.ui.WebViewActivity
import kr.belravik.protector.utils.E777SharedPreferences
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

@RunWith(RobolectricTestRunner::class)
class MyPageTest {

    /**
     * A getter, so each use fetches the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val pref get() = E777SharedPreferences.getInstance(app)

    @Before
    fun setUp() {
        Host.start()
        // Clearing both puts the page in its signed-out state even if an earlier sign-in left
        // values in the preference file.
        pref.authorization = null
        pref.userId = null
    }

    /** Signed out: the login entry opens the login page, member entries stay shut, no build label. */
    @Test
    fun signedOutOffersLogin() {
        val page = open()
        // The signed-out block is shown, and the build-type label stays gone.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.my_page_no_login_layout).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.text_build_type).visibility)
        tap(page, R.id.my_page_login)
        assertEquals(Constants.USER_LOGIN_URL, next()?.getStringExtra("webViewUrl"))
        // Member-only entries are tapped while signed out; tap() ignores disabled ones and drains
        // the looper after each tap.
        for (id in listOf(R.id.my_page_service_care_layout, R.id.my_page_payment_card, R.id.my_page_write_review_layout)) tap(page, id)
        // One pop is enough: if any of the three taps had started an activity, the first queued
        // start would be returned here.
        assertNull(next())
    }

    /** Signed in: the user's info from GET my-page and the store counts from GET mypage/count_info show. */
    @Test
    fun signedInShowsUserAndCounts() {
        Stubs.signIn()
        val page = open()
        // Waits until both requests have answered, the name from my-page and the order count from
        // count_info, since they arrive separately.
        awaitMain { text(page, R.id.my_page_name) == "김보호 님" && text(page, R.id.my_page_service_order_count) == "5건" }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.my_page_login_layout).visibility)
        // The counts are formatted differently: cart count plain, care count with a unit suffix,
        // points with a thousands separator and a P suffix, bank book with a separator only.
        assertEquals("2", text(page, R.id.my_page_cart_count))
        assertEquals("3건", text(page, R.id.my_page_service_care_count))
        assertEquals("3,200P", text(page, R.id.my_page_point_count))
        assertEquals("125,000", text(page, R.id.my_page_bank_book))
        // signed out on a page opened from here (its pageFinish "logout"), then back: none of the user's figures stay
        tap(page, R.id.my_page_edit)
        // The edit page is opened for a result, so its outcome can be fed back to my page below.
        val edit = shadowOf(page).nextStartedActivityForResult
        val web = Robolectric.buildActivity(WebViewActivity::class.java, edit.intent).setup().get()
        // The page reports "logout" through the web view's pageFinish bridge, which sets the web
        // activity's result.
        web.page.pageFinish("logout", "{}")
        shadowOf(Looper.getMainLooper()).idle()
        // Hands the web activity's result code and intent back to my page as the system would on
        // return.
        shadowOf(page).receiveResult(edit.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        // After the sign-out result: bank book back to 0, cart count hidden, points back to 0P.
        assertEquals(listOf("0", View.GONE, "0P"), listOf(text(page, R.id.my_page_bank_book), page.findViewById<View>(R.id.my_page_cart_count).visibility, text(page, R.id.my_page_point_count)))
    }

    /** Each menu entry opens its page; cart and orders fetch their store link; payment card opens the card list. */
    @Test
    fun menuEntriesOpenTheirPages() {
        Stubs.signIn()
        val page = open()
        // Waits for the user's info, so the entries below are tapped in the signed-in state.
        awaitMain { text(page, R.id.my_page_name) == "김보호 님" }
        val pages = mapOf(
            R.id.my_page_account_info to Constants.ACCOUNT_INFO_URL,
            R.id.my_page_account_register to Constants.ACCOUNT_REGISTER_URL,
            R.id.my_page_account_withdraw to Constants.ACCOUNT_WITHDRAW_URL,
            R.id.my_page_account_withdraw_history to Constants.ACCOUNT_WITHDRAW_HISTORY_URL,
            R.id.my_page_alarm to Constants.ALARM_URL,
            R.id.my_page_block_user_layout to Constants.BLOCK_USER_LIST_URL,
            R.id.my_page_company_layout to Constants.COMPANY_URL,
            R.id.my_page_edit to Constants.USER_EDIT_URL,
            R.id.my_page_event to Constants.EVENT_URL,
            R.id.my_page_note_layout to Constants.NOTE_URL,
            R.id.my_page_notice_layout to Constants.NOTICE_URL,
            R.id.my_page_patient_list to Constants.PATIENT_LIST_URL,
            R.id.my_page_policies_layout to Constants.POLICIES_LIST_URL,
            R.id.my_page_question_layout to Constants.QA_URL,
            R.id.my_page_receipt_accident_layout to Constants.ACCIDENT_RECEIPT_URL,
            R.id.my_page_receipt_app_layout to Constants.OPINION_RECEIPT_URL,
            R.id.my_page_scrapbook to Constants.SCRAP_BOOK_URL,
            R.id.my_page_service_care_layout to Constants.CARE_LIST_URL,
            R.id.my_page_service_companion_layout to Constants.COMPANION_LIST_URL,
            R.id.my_page_service_housekeeper_layout to Constants.HOUSEKEEPER_LIST_URL,
            R.id.my_page_service_payment_layout to Constants.PAYMENT_LIST_URL,
            R.id.my_page_service_payment_refund_layout to Constants.PAYMENT_REFUND_URL,
            R.id.my_page_write_community_layout to Constants.WRITE_COMMUNITY_URL,
            R.id.my_page_write_review_layout to Constants.WRITE_CARE_REVIEW_URL,
        )
        for ((id, url) in pages) {
            tap(page, id)
            // The resource entry name is the assertion message, so a failure names the entry that
            // opened the wrong page.
            assertEquals(app.resources.getResourceEntryName(id), url, next()?.getStringExtra("webViewUrl"))
        }
        tap(page, R.id.my_page_write_store_layout)
        // The store-writing page carries a token made by Utils.md5Encryption of a fixed string.
        assertTrue(next()!!.getStringExtra("webViewUrl")!!.endsWith("?token=" + kr.belravik.protector.utils.Utils.md5Encryption("belravik1001")))
        // Each tap, the second too, fetches a fresh link and opens one page.
        for ((id, link) in listOf(R.id.my_page_cart to "https://shop.example/order/cart?sso_token=",
                R.id.my_page_cart to "https://shop.example/order/cart?sso_token=",
                R.id.my_page_service_order_layout to "https://shop.example/mypage/order_catalog?sso_token=")) {
            // These links are fetched before the page opens, so the start is awaited rather than
            // popped at once.
            tap(page, id)
            var opened: Intent? = null
            // Captures the intent in the same step that pops it; calling next() again would return
            // the following start.
            awaitMain { next()?.also { opened = it } != null }
            assertTrue(opened!!.getStringExtra("webViewUrl")!!.startsWith(link))
            // Nothing else queued: each tap, the repeated cart tap included, opened exactly one
            // page.
            assertNull(next())
        }
        tap(page, R.id.my_page_payment_card)
        // The payment card entry opens a native screen, not a web page.
        assertEquals(CardListActivity::class.java.name, next()?.component?.className)
    }

    /** Opens my page as the footer's my-page tab does. */
    private fun open() = Robolectric.buildActivity(MyPageActivity::class.java, Intent(app, MyPageActivity::class.java)).setup().get()

    /** A finger's tap: a disabled view takes none. */
    private fun tap(page: MyPageActivity, id: Int) {
        // A disabled view gets no click; the idle then runs whatever the click posted to the main
        // looper.
        page.findViewById<View>(id).takeIf { it.isEnabled }?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pops the start, so each call returns a different queued intent or null.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    private fun text(page: MyPageActivity, id: Int) = page.findViewById<TextView>(id).text.toString()

}
