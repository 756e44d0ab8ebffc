/*
 * Robolectric tests that drive the card screens the way a user would: registering a card through
 * the company sheet, the form fields and the shuffled PIN keypad; listing, editing and deleting
 * cards; changing the PIN; and paying from a web page's easyPayment call. Before each test the
 * stub host is started, the cached database instance is dropped and a user is signed in, and after
 * each test billing is set back to unpaid. The helpers chain screens together. Each one takes the
 * intent a screen started for its result, builds the next activity from that intent, and hands
 * that activity's result back with receiveResult. Saved cards are read back through the DAO's
 * LiveData, as the screens read them.
 */
package kr.belravik.protector

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kr.belravik.protector.adapter.CardPasswordPinListAdapter
import kr.belravik.protector.db.AppDatabase
import kr.belravik.protector.dialog.DialogCardCompanySelect
import kr.belravik.protector.ui.CardListActivity
import kr.belravik.protector.ui.CardPasswordActivity
import kr.belravik.protector.ui.CardPaymentActivity
import kr.belravik.protector.ui.CardRegisterActivity
import kr.belravik.protector.ui.WebViewActivity
import kr.belravik.protector.utils.E777SharedPreferences
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.utils.webview.WebViewBridge
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CardTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val pref get() = E777SharedPreferences.getInstance(app)
    /**
     * An expiry in MMyy form, always December two years ahead, so it is never in the past. For
     * example, in 2025 the year part is 25 + 2 = 27, which gives "1227".
     */
    private val expiry = "12" + (Calendar.getInstance().get(Calendar.YEAR) % 100 + 2)

    @Before
    fun setUp() {
        Host.start()
        // The next getAppDatabase call builds a new instance, so counts such as cards().single()
        // see only the cards saved in this test.
        AppDatabase.destroyInstance()
        // Signing in sets pref.userId, and cards() filters the DAO query by that value.
        Stubs.signIn()
    }

    /**
     * paymentPaidReturnsCareFields switches billing to paid; resetting it keeps
     * paymentUnpaidReachesPage getting its 402 answer.
     */
    @After
    fun tearDown() = stub.Billing.setPaid(false)

    /** Register: company from the sheet, the fields, the RSA key fetched, the PIN on the keypad; the card is saved and the screen returns OK. */
    @Test
    fun registerSavesCard() {
        // With the key cleared, registering has to fetch it, and the check below confirms a key
        // was stored.
        pref.rsaPublicKey = null
        val reg = register("4111111111111111")
        assertEquals("KB국민카드", reg.findViewById<TextView>(R.id.card_register_company).text)
        assertTrue(reg.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(reg).resultCode)
        val card = cards().single()
        // The stored number hides the first four and the last four of the 16 digits:
        // 4111111111111111 becomes ****11111111****.
        assertEquals("****11111111****", card.cardNumber)
        // Only the MD5 hash of the keypad PIN is saved, never the digits themselves.
        assertEquals(Utils.md5Encryption("123456"), card.paymentPassword)
        assertEquals("a.b@example.com", card.cardEmail)
        assertFalse(pref.rsaPublicKey.isNullOrEmpty())
        // Registering the same number again ends in the conflict toast, the screen stays open and
        // the count stays at 1.
        val again = register("4111111111111111")
        assertEquals(app.getString(R.string.card_register_conflict_error), ShadowToast.getTextOfLatestToast())
        assertFalse(again.isFinishing)
        assertEquals(1, cards().size)
    }

    /** The register screen's checks, each with its message, in the screen's order. */
    @Test
    fun registerChecksFields() {
        val screen = Robolectric.buildActivity(CardRegisterActivity::class.java, Intent(app, CardRegisterActivity::class.java)).setup()
        screen.get().findViewById<View>(R.id.card_register_company).performClick()
        // Recreating after the click checks that the open company sheet survives rotation; the
        // sheet is then dismissed so the first Next finds no company.
        screen.recreate() // the company sheet open on rotation comes back
        val reg = screen.get()
        reg.supportFragmentManager.fragments.filterIsInstance<DialogCardCompanySelect>().single().dismiss()
        fun next(message: Int) {
            reg.findViewById<View>(R.id.card_register_next).performClick()
            assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast())
        }
        next(R.string.card_register_company_error)
        pickCompany(reg)
        // Nine digits are too few and get the empty-number message.
        fill(reg, R.id.card_register_number, "411111111")
        next(R.string.card_register_number_empty_error)
        fill(reg, R.id.card_register_number, "4111111111111111")
        fill(reg, R.id.card_register_email, "a.b@example")
        next(R.string.card_register_email_regex_error)
        fill(reg, R.id.card_register_email, "a.b@example.com")
        // Month 13 is rejected by the pattern.
        fill(reg, R.id.card_register_expire_date, "1320")
        next(R.string.card_register_expire_date_regex_error)
        // January 2020 lies in the past and gets the same message.
        fill(reg, R.id.card_register_expire_date, "0120")
        next(R.string.card_register_expire_date_regex_error)
        // Month 00 is refused even with a future year.
        fill(reg, R.id.card_register_expire_date, "00" + expiry.substring(2))
        next(R.string.card_register_expire_date_regex_error)
        fill(reg, R.id.card_register_expire_date, java.text.SimpleDateFormat("MMyy").format(java.util.Date())) // valid through this month
        fill(reg, R.id.card_register_cvc, "12")
        // A two-digit CVC counts as empty.
        next(R.string.card_register_cvc_empty_error)
        fill(reg, R.id.card_register_cvc, "123")
        // With every other field valid, the missing password is the last check.
        next(R.string.card_register_password_error)
    }

    /** Keypad register: clear takes back a digit, the confirmation must match, then the PIN returns. */
    @Test
    fun keypadRegistersPin() {
        val pad = keypad(Intent().putExtra("type", "register"))
        val title = pad.findViewById<TextView>(R.id.card_password_title)
        pin(pad, "12")
        // Key 11 is the clear key: it removes the 2, leaving 1, so the next five digits complete
        // 123456.
        tapKey(pad, 11)
        pin(pad, "23456")
        // Six digits move the keypad on to the confirmation step.
        assertEquals(app.getString(R.string.card_password_check_title), title.text)
        // A confirmation that does not match shows the error and keeps the screen open.
        pin(pad, "123450")
        assertEquals(app.getString(R.string.card_password_error), ShadowToast.getTextOfLatestToast())
        assertFalse(pad.isFinishing)
        pin(pad, "123456")
        assertEquals(Activity.RESULT_OK, shadowOf(pad).resultCode)
        assertEquals("123456", shadowOf(pad).resultIntent.getStringExtra("cardPassword"))
    }

    /** Keypad payment and change: checked against the saved hash; a change then takes the new PIN twice. */
    @Test
    fun keypadChecksSavedHash() {
        // The keypad compares the MD5 of the entered PIN with this hash, the form the card stores.
        val hash = Utils.md5Encryption("123456")
        val pay = keypad(Intent().putExtra("type", "payment").putExtra("passwordCheck", hash))
        pin(pay, "654321")
        assertEquals(app.getString(R.string.card_password_error), ShadowToast.getTextOfLatestToast())
        assertFalse(pay.isFinishing)
        pin(pay, "123456")
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
        val change = keypad(Intent().putExtra("type", "changePassword").putExtra("passwordCheck", hash))
        // A correct old PIN switches the title to the register step, and the new PIN is then taken
        // twice.
        pin(change, "123456")
        assertEquals(app.getString(R.string.card_password_register_title), change.findViewById<TextView>(R.id.card_password_title).text)
        pin(change, "654321")
        pin(change, "654321")
        assertEquals("654321", shadowOf(change).resultIntent.getStringExtra("cardPassword"))
    }

    /** Card list: the cards and their count; edit, select, delete in its dialog; the empty state follows. */
    @Test
    fun cardListEditsAndDeletes() {
        register("4111111111111111")
        val list = cardList()
        assertEquals("1", list.findViewById<TextView>(R.id.card_list_header_count).text)
        // Edit mode keeps delete disabled until a card is selected.
        list.findViewById<View>(R.id.card_list_edit).performClick()
        assertEquals(app.getString(R.string.card_list_edit_complete), list.findViewById<TextView>(R.id.card_list_edit).text)
        assertFalse(list.findViewById<View>(R.id.card_list_bottom_delete).isEnabled)
        tapItem(list.findViewById(R.id.card_list), 0)
        assertTrue(list.findViewById<View>(R.id.card_list_bottom_delete).isEnabled)
        list.findViewById<View>(R.id.card_list_bottom_delete).performClick()
        val dialog = ShadowAlertDialog.getLatestDialog()
        assertEquals("KB국민카드", dialog.findViewById<TextView>(R.id.dialog_card_list_company).text)
        dialog.findViewById<View>(R.id.dialog_card_list_delete).performClick()
        assertEquals(app.getString(R.string.card_list_delete_success_msg), ShadowToast.getTextOfLatestToast())
        // Deletion reaches the list through the DAO's LiveData, so the test waits for the empty
        // state.
        awaitMain { list.findViewById<View>(R.id.card_list_empty).visibility == View.VISIBLE }
        assertEquals(0, cards().size)
        list.findViewById<View>(R.id.card_list_register).performClick()
        assertEquals(CardRegisterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** Change password from the list: old PIN, new PIN twice; the new hash is stored when its message shows. */
    @Test
    fun cardListChangesPassword() {
        register("4111111111111111")
        val list = cardList()
        list.findViewById<View>(R.id.card_list_edit).performClick()
        tapItem(list.findViewById(R.id.card_list), 0)
        list.findViewById<View>(R.id.card_list_bottom_change_password).performClick()
        // The keypad is built from the intent the list started, and its result is fed back to the
        // list, which then stores the new hash.
        val started = shadowOf(list).nextStartedActivityForResult
        val pad = keypad(started.intent)
        pin(pad, "123456")
        pin(pad, "654321")
        pin(pad, "654321")
        shadowOf(list).receiveResult(started.intent, shadowOf(pad).resultCode, shadowOf(pad).resultIntent)
        assertEquals(app.getString(R.string.card_list_change_password_success_msg), ShadowToast.getTextOfLatestToast())
        assertEquals(Utils.md5Encryption("654321"), cards().single().paymentPassword)
    }

    /** Pay from the page's easyPayment: order shown, card and installment chosen, PIN, POST pg/easy/request; billing answers unpaid. */
    @Test
    fun paymentUnpaidReachesPage() {
        register("4111111111111111")
        // Two cards give two pager pages and the sub-title count "2".
        register("5500000000000004")
        val (web, pay) = easyPayment("payment", 60000)
        assertEquals(app.getString(R.string.card_payment_payment_number), pay.findViewById<TextView>(R.id.card_payment_service_number_title).text)
        // Order id 42 is shown zero-padded to ten digits.
        assertEquals("No. 0000000042", pay.findViewById<TextView>(R.id.card_payment_service_number).text)
        // The amount 60000 is shown with a thousands separator and the won suffix.
        assertEquals("60,000원", pay.findViewById<TextView>(R.id.card_payment_total_amount).text)
        assertEquals(app.getString(R.string.card_payment_sub_title, "2"), pay.findViewById<TextView>(R.id.card_payment_sub_title).text)
        // Spinner position 5 is the sixth entry; the request sends it as the two-digit "06".
        installment(pay, 5) // 6개월 on card 1, then to card 2 and back: card 1 still shows it, and it is what is charged
        val pager = pay.findViewById<ViewPager2>(R.id.card_payment_view_pager)
        // Each page change needs the main looper idled before the next one, so the pager binds its
        // pages.
        listOf(1, 0).forEach { pager.currentItem = it; shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(5, (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Spinner>(R.id.item_card_payment_installment).selectedItemPosition)
        val result = payWithPin(web, pay)
        assertEquals(402, result.getInt("code"))
        assertEquals("06", stub.StubServers.start().backend.payments().last()["installment"])
        // The payment screen's result is turned into the page's result address, which carries the
        // code.
        assertTrue(shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.contains("/payment/payment/result/card?code=402&msg="))
    }

    /** Paid (billing stand-in set to paid): a care order returns the care fields to the page. */
    @Test
    fun paymentPaidReturnsCareFields() {
        // With billing paid, the answer is 200 and carries the care fields.
        stub.Billing.setPaid(true)
        register("4111111111111111")
        val (web, pay) = easyPayment("care", 30000)
        assertEquals(app.getString(R.string.card_payment_care_place), pay.findViewById<TextView>(R.id.card_payment_service_place_title).text)
        val result = payWithPin(web, pay)
        assertEquals(200, result.getInt("code"))
        assertEquals(42, result.getInt("jobId"))
        assertEquals("KB국민카드", result.getString("bankName"))
        assertTrue(shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.contains("/care/payment/result?code=200&jobId=42"))
    }

    /** No saved card: the register link shows and pay is off. */
    @Test
    fun paymentWithoutCardOffersRegister() {
        val (_, pay) = easyPayment("payment", 60000)
        // With no saved card the screen shows the register link instead of enabling pay.
        awaitMain { pay.findViewById<View>(R.id.card_payment_register01).visibility == View.VISIBLE }
        assertFalse(pay.findViewById<View>(R.id.card_payment).isEnabled)
        pay.findViewById<View>(R.id.card_payment_register01).performClick()
        assertEquals(CardRegisterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    // ---- the user's steps ----

    /** Registers a card as a user does on the register screen (KB국민카드), with PIN 123456 on the keypad. */
    private fun register(number: String): CardRegisterActivity {
        val reg = Robolectric.buildActivity(CardRegisterActivity::class.java, Intent(app, CardRegisterActivity::class.java)).setup().get()
        pickCompany(reg)
        fill(reg, R.id.card_register_number, number)
        fill(reg, R.id.card_register_email, "a.b@example.com")
        fill(reg, R.id.card_register_expire_date, expiry)
        fill(reg, R.id.card_register_cvc, "123")
        // The card_register_password field needs a value, or Next stops at the password check.
        fill(reg, R.id.card_register_password, "12")
        // Clearing old toasts lets the wait below count only what this click produces.
        ShadowToast.reset()
        reg.findViewById<View>(R.id.card_register_next).performClick()
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Three outcomes end the wait: the screen finishes, a toast appears (such as the conflict
        // error) or the keypad is started; the last is captured in started.
        awaitMain { reg.isFinishing || ShadowToast.shownToastCount() > 0 || shadowOf(reg).nextStartedActivityForResult?.also { started = it } != null }
        // When no keypad was started, registration stopped at a check or a server error, and the
        // screen is returned as it is.
        val request = started ?: return reg
        val pad = keypad(request.intent)
        pin(pad, "123456")
        // Register mode takes the PIN twice, once to enter it and once to confirm.
        pin(pad, "123456")
        // Robolectric does not deliver results between activities, so the keypad's result is
        // handed back by hand.
        shadowOf(reg).receiveResult(request.intent, shadowOf(pad).resultCode, shadowOf(pad).resultIntent)
        return reg
    }

    private fun pickCompany(reg: CardRegisterActivity) {
        reg.findViewById<View>(R.id.card_register_company).performClick()
        // last() takes the newest sheet when a recreated screen may hold an earlier one.
        val sheet = reg.supportFragmentManager.fragments.filterIsInstance<DialogCardCompanySelect>().last()
        // Item 2 of the company list is the company the tests expect, KB국민카드.
        tapItem(sheet.dialog!!.findViewById(R.id.dialog_card_company_select_list), 2)
    }

    private fun fill(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Opens the card list as my page's "payment card" entry does. */
    private fun cardList(): CardListActivity {
        val list = Robolectric.buildActivity(CardListActivity::class.java, Intent(app, CardListActivity::class.java)).setup().get()
        // Cards arrive asynchronously from the database, so the test waits for at least one row.
        awaitMain { list.findViewById<RecyclerView>(R.id.card_list).adapter?.itemCount ?: 0 > 0 }
        return list
    }

    /** A page calls easyPayment(type, json) on the web view; the payment screen opens for its result. */
    private fun easyPayment(type: String, amount: Int): Pair<WebViewActivity, CardPaymentActivity> {
        val web = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent(app, WebViewActivity::class.java).putExtra("webViewUrl", Constants.PAYMENT_MAIN_URL)).setup().get()
        val order = JSONObject().put("id", 42).put("good_name", "간병 서비스").put("amount", amount).put("order_name", "김보호")
            .put("order_number", 2024001).put("phone", "010-1234-5678").put("payment_id", "77").put("payment_method", "card")
        bridge(web).easyPayment(type, order.toString())
        // The bridge posts the start to the main thread, so the looper is idled before reading the
        // started intent.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(web).nextStartedActivityForResult
        // 70000 is the request code the web screen uses for the payment screen's result.
        assertEquals(70000, started.requestCode)
        val pay = Robolectric.buildActivity(CardPaymentActivity::class.java, started.intent).setup().get()
        // Loading cards is asynchronous; either an enabled pay button or the register link means
        // loading is done.
        awaitMain { pay.findViewById<View>(R.id.card_payment).isEnabled || pay.findViewById<View>(R.id.card_payment_register01).visibility == View.VISIBLE }
        return web to pay
    }

    private fun installment(pay: CardPaymentActivity, position: Int) {
        val pager = pay.findViewById<ViewPager2>(R.id.card_payment_view_pager)
        // Child 0 of the pager's RecyclerView is the current page's card view, and its first child
        // holds that card's spinner.
        val spinner = (pager.getChildAt(0) as RecyclerView).getChildAt(0).findViewById<Spinner>(R.id.item_card_payment_installment)
        spinner.setSelection(position)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Pay → keypad with PIN 123456 → the request → the screen's result handed to the web view; returns the result JSON. */
    private fun payWithPin(web: WebViewActivity, pay: CardPaymentActivity): JSONObject {
        pay.findViewById<View>(R.id.card_payment).performClick()
        val started = shadowOf(pay).nextStartedActivityForResult
        val pad = keypad(started.intent)
        pin(pad, "123456")
        shadowOf(pay).receiveResult(started.intent, shadowOf(pad).resultCode, shadowOf(pad).resultIntent)
        awaitMain { pay.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
        val data = shadowOf(pay).resultIntent
        // Delivering the payment result to the web screen makes it load the result page checked by
        // the callers.
        shadowOf(web).receiveResult(Intent(app, CardPaymentActivity::class.java), Activity.RESULT_OK, data)
        return JSONObject(data.getStringExtra("jsonObject")!!)
    }

    private fun keypad(intent: Intent): CardPasswordActivity =
        Robolectric.buildActivity(CardPasswordActivity::class.java, Intent(intent).setClass(app, CardPasswordActivity::class.java)).setup().get()

    /** Taps the digits of [digits] on the shuffled keypad, as a finger would. */
    private fun pin(pad: Activity, digits: String) = digits.forEach { tapKey(pad, it - '0') }

    private fun tapKey(pad: Activity, key: Int) {
        val rv = pad.findViewById<RecyclerView>(R.id.card_password_pin_list)
        // The keypad's digits are shuffled, so the key's position comes from the adapter data; a
        // missing key gives indexOf −1.
        tapItem(rv, (rv.adapter as CardPasswordPinListAdapter).data.indexOf(key))
    }

    /** The signed-in user's saved cards, read through the app's DAO as its screens observe them. */
    private fun cards(): List<kr.belravik.protector.db.entity.Card> {
        var cards: List<kr.belravik.protector.db.entity.Card>? = null
        val live = AppDatabase.getAppDatabase(app).cardDao().getLiveAll(pref.userId)
        val observer = androidx.lifecycle.Observer<List<kr.belravik.protector.db.entity.Card>> { cards = it }
        // LiveData delivers only to an observer, so observeForever is used, the first value is
        // awaited and the observer is removed again.
        live.observeForever(observer)
        awaitMain { cards != null }
        live.removeObserver(observer)
        return cards!!
    }

    /**
     * The page's JavaScript reaches the bridge registered under the name AndroidApp, so calling it
     * here is the same as a page call.
     */
    private fun bridge(web: WebViewActivity) =
        shadowOf(web.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("AndroidApp") as WebViewBridge

}
