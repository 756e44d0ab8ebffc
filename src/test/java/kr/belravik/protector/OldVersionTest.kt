/*
 * Tests MainActivity, a WebView shell whose page calls into the app through the "AndroidApp"
 * JavaScript interface. Answers come back as javascript:window.ourComponent.<fn>(...) URLs loaded
 * into the same WebView. setUp grants the permissions asked at start, opens MainActivity, injects
 * a push token into BaseActivity and completes the TedPermission request the activity makes.
 * call() invokes a bridge method by name and argument count through reflection. awaitPage() waits
 * for the matching callback URL and strips it to its argument, so a test reads a bridge call's
 * result as text. Backend device and payment records, preferences, the card database and
 * notifications are checked alongside.
 */
package kr.belravik.protector

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import com.gun0912.tedpermission.TedPermissionActivity
import kr.belravik.protector.db.AppDatabase
import kr.belravik.protector.db.entity.Card
import kr.belravik.protector.dialog.DialogBottomPayment
import kr.belravik.protector.network.InsertCardTask
import kr.belravik.protector.ui.BaseActivity
import kr.belravik.protector.ui.MainActivity
import kr.belravik.protector.ui.PaymentPasswordActivity
import kr.belravik.protector.ui.PhoneBookActivity
import kr.belravik.protector.utils.E777SharedPreferences
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.utils.encryption.RSAChiper
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import stub.StubServers
import java.io.File
import java.security.KeyPairGenerator
import java.time.Duration
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The older whole-site web shell (ui/MainActivity.java), its bridge and payment sheet, against the stand-ins' v2 paths. */
@RunWith(RobolectricTestRunner::class)
class OldVersionTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val pref get() = E777SharedPreferences.getInstance(app)
    private val backend get() = StubServers.start().backend
    /**
     * A per-run id, so backend.device(deviceId) finds only what this test's activity sent.
     */
    private val deviceId = "old-" + System.nanoTime()
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter over the controller, so after controller.recreate() it refers to the new activity
     * instance.
     */
    private val main get() = controller.get()

    /** Opens MainActivity by a plain intent to it; the permissions it asks at start are granted. */
    @Before
    fun setUp() {
        Host.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        // Granted before the activity is created, so the TedPermission request it makes at start
        // is answered as granted in grantAsked.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CAMERA)
        // A plain intent with no url extra, so the first page loaded is Constants.MAIN.
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        // The push token Firebase gives a device (no Play services here).
        BaseActivity::class.java.getDeclaredField("pushToken").apply { isAccessible = true }.set(main, "push-old-1")
        // Must run right after setup: grantAsked builds whatever start is queued next, expecting
        // TedPermission's.
        grantAsked()
    }

    /** TedPermission's screen, answering the app's listener: all granted. */
    private fun grantAsked() {
        // Pops the next started activity, so it has to be TedPermission's intent; the idle lets
        // the listener's callback run.
        Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Up to 300 rounds, each advancing the main looper's clock by 100 ms and then sleeping 30 ms
     * of real time for background threads. In the worst case that is 30 s of looper time and about
     * 9 s of real sleep.
     */
    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(30)
        }
        // The failure message carries the last URL loaded, which is usually the last callback the
        // page got.
        throw AssertionError("timed out; the page got " + last())
    }

    private fun web() = main.findViewById<WebView>(R.id.web_view)
    /**
     * lastLoadedUrl records both page navigations and javascript: callback URLs, which awaitPage
     * relies on.
     */
    private fun last(): String? = shadowOf(web()).lastLoadedUrl

    /** The page's call window.AndroidApp.<name>(args). */
    private fun call(name: String, vararg args: Any?) {
        val bridge = shadowOf(web()).getJavascriptInterface("AndroidApp")
        // Picks the first public method with the given name and argument count; arguments must
        // match the parameter types after boxing, such as Int for an int parameter.
        bridge.javaClass.methods.first { it.name == name && it.parameterCount == args.size }
            .apply { isAccessible = true }.invoke(bridge, *args)
        // Runs what the bridge method posted to the main looper before the caller checks results.
        idle()
    }

    /** What the page's JS callback [function] got, as loaded into the web view. */
    private fun awaitPage(function: String): String {
        // For example, javascript:window.ourComponent.snsLoginResult('{"id":1}'); loses the head
        // and ");" and then the quotes, leaving {"id":1}; an unquoted argument is returned as is.
        val head = "javascript:window.ourComponent.$function("
        await { last()?.startsWith(head) == true }
        return last()!!.removePrefix(head).removeSuffix(");").removeSurrounding("'")
    }

    /** Kakao sign-in from the page, then the page's setAuthorization with the token it got. */
    private fun signIn(): JSONObject {
        // The page's SNS sign-in; its result JSON carries token_type, access_token and id.
        call("loginSNS", "kakaotalk")
        val user = JSONObject(awaitPage("snsLoginResult"))
        // The authorization is token_type and access_token joined by a space, and the user id is
        // passed as text.
        call("setAuthorization", user.getString("token_type") + " " + user.getString("access_token"), user.get("id").toString())
        // Setting the authorization sends the push token to the backend; waiting for it keeps
        // later checks from racing that request.
        await { backend.device(deviceId)?.get("push_token") != null }
        return user
    }

    @Test
    fun openedByItsIntentLoadsTheSiteAndChecksTheVersion() {
        // Loaded during setup with no wait, since no url extra was given.
        assertEquals(Constants.MAIN, last())
        // Registration and the version report go out in the background, so the test waits for the
        // reported version.
        await { backend.device(deviceId)?.get("app_version") == "3.4.16" }
        assertEquals(true, backend.device(deviceId)!!["registered"])
        assertTrue(pref.isFirstCheck)
        // Version checked and page finished: the intro cover goes.
        shadowOf(web()).webViewClient.onPageFinished(web(), Constants.MAIN)
        await { main.findViewById<View>(R.id.intro_layer).visibility == View.INVISIBLE }

        // A push (MyFirebaseMessagingService's intent) opens its page of the site.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("url", "/job/list"))
        // A url with a leading slash is appended to MAIN_BASE_URL as is.
        assertEquals(Constants.MAIN_BASE_URL + "/job/list", last())
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("url", "job/detail"))
        // Without the slash one is added, so both forms reach the same address shape.
        assertEquals(Constants.MAIN_BASE_URL + "/job/detail", last())

        // A link to another site opens in the browser, away from the site's bridge.
        shadowOf(app).clearNextStartedActivities()
        assertTrue(shadowOf(web()).webViewClient.shouldOverrideUrlLoading(web(), "https://other.example/x"))
        assertEquals("https://other.example/x", shadowOf(app).nextStartedActivity.dataString)
        assertEquals(Constants.MAIN_BASE_URL + "/job/detail", last())
        // The shell never loads mixed content and does not give file URLs universal access.
        assertEquals(listOf(WebSettings.MIXED_CONTENT_NEVER_ALLOW, false), web().settings.let { listOf(it.mixedContentMode, it.allowUniversalAccessFromFileURLs) })
    }

    @Test
    fun signInAndAuthorizationRegisterThePushToken() {
        val user = signIn()
        assertEquals(1001, user.getInt("id"))
        assertEquals("Bearer " + user.getString("access_token"), pref.authorization)
        // More than 300 characters means a full key was stored, not a short or empty value.
        assertTrue(pref.rsaPublicKey!!.length > 300)
        assertEquals(mapOf("push_token" to "push-old-1", "user_id" to 1001),
            backend.device(deviceId)!!.filterKeys { it == "push_token" || it == "user_id" })

        // Signing out (no user id) forgets the key and the token.
        call("setAuthorization", "", "")
        // Both are cleared by the same call with empty arguments.
        assertNull(pref.rsaPublicKey)
        assertNull(pref.authorization)
    }

    @Test
    fun paymentGoesThroughTheSheetAndPasswordToTheV2Request() {
        val userId = signIn().get("id").toString()
        val card = Card().apply {
            this.userId = userId
            cardCompany = "신한카드"
            cardNumber = "4111-****-****-1111"
            cardEmail = "guardian.kim@example.com"
            // The card keeps only Utils.md5Encryption of the PIN, which the keypad below checks
            // typed digits against.
            paymentPassword = Utils.md5Encryption("123456")
            // Card details are RSA-encrypted with the key stored at sign-in, so they can only be
            // read with the matching private key.
            cardData = RSAChiper.encode(pref.rsaPublicKey, JSONObject().put("cardno", "4111111111111111")
                .put("expyear", "2099").put("expmon", "12").put("expdt", "9912").toString())
        }
        // execute().get() blocks until the insert is done, so the sheet finds the card when it
        // opens.
        InsertCardTask(AppDatabase.getAppDatabase(app).cardDao()).execute(card).get()
        // Two more cards with the same cardData, so the pager has three pages and paging can drop
        // and rebuild views.
        for (company in listOf("KB국민카드", "하나카드")) InsertCardTask(AppDatabase.getAppDatabase(app).cardDao()).execute(Card().apply {
            this.userId = userId; cardCompany = company; cardNumber = "5500-****-****-0004"; cardData = card.cardData
        }).get()
        // An order number unique to this run, so payments().single finds only this payment.
        val order = (System.nanoTime() % 1_000_000_000).toString()
        call("payment", userId, JSONObject().put("ptr_job_id", 41).put("ordername", "김보호").put("ordernumber", order)
            .put("goodname", "간병 서비스").put("phoneno", "010-1234-5678").put("amount", "60000").toString())

        // The sheet must come back through the fragment manager; single() fails if there is none
        // or more than one.
        controller.recreate() // the sheet open on rotation comes back
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<DialogBottomPayment>().single()
        val pay = sheet.dialog!!.findViewById<TextView>(R.id.dialog_payment)
        await { (pay.background as? ColorDrawable)?.color == 0xFFBC8877.toInt() } // the saved card is selected
        // 3개월 on the first card; the pager builds the last pages and comes back: the choice stays
        val pager = sheet.dialog!!.findViewById<ViewPager>(R.id.dialog_payment_card_list)
        // Waits until the pager has built more than one page view.
        await { pager.childCount > 1 }
        // Looked up again on each use, since paging can replace the view that shows this card.
        fun first() = (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.findViewById<TextView>(R.id.card_company).text == "신한카드" }
        first().findViewById<View>(R.id.card_installment_layout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        // Moves to pages 1, 2 and 3 and back to 0, so the first card's view is rebuilt; the
        // selection has to survive that.
        listOf(1, 2, 3, 0).forEach { pager.currentItem = it; await { pager.childCount > 1 } }
        assertEquals("3개월", first().findViewById<TextView>(R.id.card_installment).text)
        pay.performClick()
        // Pay opens the password keypad for a result, with the selected card's company as
        // bankName.
        val asked = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("신한카드", asked.getStringExtra("bankName"))

        val keypad = Robolectric.buildActivity(PaymentPasswordActivity::class.java, asked).setup().get()
        // The keypad's keys are the views payment_password_keyboard_txt01 to txt11 (%02d turns 1
        // into 01). Each digit is typed by clicking the parent of the key whose text is that
        // digit.
        fun type(pin: String) = pin.forEach { digit ->
            (1..11).map { keypad.findViewById<TextView>(app.resources.getIdentifier("payment_password_keyboard_txt%02d".format(it), "id", app.packageName)) }
                .first { it.text == digit.toString() }.let { (it.parent as View).performClick() }
        }
        // A PIN whose hash differs from the card's gives an error toast and leaves the keypad
        // open.
        type("000000")
        assertEquals(app.getString(R.string.payment_password_error), ShadowToast.getTextOfLatestToast())
        assertFalse(keypad.isFinishing)
        type("123456")
        // The right PIN ends the keypad with RESULT_OK, which main receives next.
        assertEquals(Activity.RESULT_OK, shadowOf(keypad).resultCode)

        // The keypad's RESULT_OK goes back to main, which then sends the payment request.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, null)
        await { last()?.contains("/job/result?code=") == true }
        // The billing stand-in answers unpaid: the result page gets its code and message.
        assertEquals(Constants.MAIN_BASE_URL + "/job/result?code=402&msg=결제가 승인되지 않았습니다", last())
        // The request carried the chosen installment, and the answer had no approval.
        assertEquals(listOf("03", null), backend.payments().single { it["ordernumber"] == order }.let { listOf(it["installment"], it["approval"]) })
        // The sheet is removed once the payment has an answer.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun encryptionForThePage() {
        // The page's text is AES-encrypted with its key, and the result returns through
        // handleEncryption.
        call("encryption", "page-key-1", "안녕")
        assertEquals("안녕", aesDecrypt("page-key-1", awaitPage("handleEncryption")))

        // doubleEncryption: the fields named with the user's prefix are RSA-encrypted inside.
        pref.authorization = "Bearer abcdefgh0123456789"
        // A fresh key pair whose private half only this test holds, so it can decrypt what the app
        // encrypts with the public half.
        val rsa = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        pref.rsaPublicKey = Base64.encodeToString(rsa.public.encoded, Base64.NO_WRAP)
        call("doubleEncryption", "page-key-2", """{"abcdefgh_card":"4111","name":"김"}""")
        val sent = JSONObject(aesDecrypt("page-key-2", awaitPage("handleEncryption")))
        assertEquals("김", sent.getString("name"))
        val rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, rsa.private) }
        // The app's RSA output is Base64 inside the JSON, decrypted here with PKCS#1 padding.
        assertEquals("4111", String(rsaCipher.doFinal(Base64.decode(sent.getString("abcdefgh_card"), Base64.DEFAULT))))

        // Without a key the prefixed field goes plain, under its name without the prefix.
        pref.rsaPublicKey = null
        call("doubleEncryption", "page-key-2", """{"abcdefgh_card":"4111"}""")
        // The whole object is compared as text, so the key order and the renamed field must match
        // exactly.
        assertEquals("""{"card":"4111"}""", aesDecrypt("page-key-2", awaitPage("handleEncryption")))
    }

    private fun aesDecrypt(key: String, text: String): String {
        // The key text's UTF-8 bytes serve as both key and IV. For "page-key-1", 10 bytes,
        // copyOf(32) pads 22 zero bytes for an AES-256 key and copyOf(16) pads 6 for the IV.
        val bytes = key.toByteArray()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(bytes.copyOf(32), "AES"), IvParameterSpec(bytes.copyOf(16)))
        return String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)))
    }

    @Test
    fun externalBrowserEventsAndShare() {
        call("externalBrowser", "https://shop.example/item/3")
        val browser = shadowOf(app).nextStartedActivity
        // The URL opens outside the app as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW to "https://shop.example/item/3", browser.action to browser.dataString)

        call("adjustType", "abc123", "77")
        call("adjustRevenueType", "abc124", 5, 30000)
        call("analyticsType", "new_open_main")
        // adjustType stores its second argument as the user id.
        assertEquals("77", pref.userId)

        // The share link is built (setDynamicLinkDomain threw on this domain); its short form comes
        // from Play services, which a test host lacks, so no chooser can follow here.
        call("shareContent", "돌봄 이야기", "/community/detail?id=3")
        // Nothing is asserted; the test only needs both share calls to return, since invoke wraps
        // any thrown exception and fails it.
        call("shareCommunity", "1", "3", "info", "제목", "태그", "돌봄 이야기")
    }

    @Test
    fun careReportIsDownloaded() {
        // Constants.SDCARD is read once per test JVM: this test's storage is put there, and
        // FileProvider's root cache refilled from it.
        ShadowEnvironment.setExternalStorageDirectory(File(Constants.SDCARD).toPath())
        // The cache is cleared after the storage directory changes, so FileProvider rebuilds its
        // roots from the new path.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        val report = File.createTempFile("report", ".pdf").apply { writeText("%PDF-1.4 old") }
        // The report's file URI is the source, and the download is saved under the given name.
        call("careReport", "old_report.pdf", report.toURI().toString())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        await { notifications.allNotifications.isNotEmpty() }
        // The file content reaches Utils.sdCardPath() unchanged.
        assertEquals("%PDF-1.4 old", File(Utils.sdCardPath() + "old_report.pdf").readText())
        // The notification's text holds the download success message.
        assertTrue(notifications.allNotifications[0].extras.getCharSequence("android.text")!!.contains(app.getString(R.string.care_report_download_success)))
    }

    @Test
    fun phoneBookReturnsTheChosenMembersToThePage() {
        // Registers the PhoneBookTest contacts provider at the contacts authority, so the inserts
        // below have a provider to receive them.
        Robolectric.setupContentProvider(PhoneBookTest.Contacts::class.java, ContactsContract.AUTHORITY)
        // One raw contact, with a name row and a phone row attached below under its id.
        val raw = ContentUris.parseId(app.contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues())!!)
        app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Data.RAW_CONTACT_ID, raw); put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE); put(StructuredName.DISPLAY_NAME, "김철수")
        })
        app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Data.RAW_CONTACT_ID, raw); put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE); put(Phone.NUMBER, "010-9876-5432")
        })
        // The contact's id as Utils.getPhoneBook reports it; the page sends this id back as
        // already selected.
        val id = Utils.getPhoneBook(app, null).single().id

        // Multi-select with the contact preselected, and 5 as the changeUserId to be echoed back.
        call("getPhoneBook", "multi", """[{"id":"$id"}]""", 5)
        // getPhoneBook asks for permissions first, so TedPermission's start comes before the phone
        // book's.
        grantAsked()
        val asked = shadowOf(main).nextStartedActivityForResult.intent
        val book = Robolectric.buildActivity(PhoneBookActivity::class.java, asked).setup().get()
        // Confirms the preselected choice without changing it.
        book.findViewById<View>(R.id.phone_book_btn).performClick()
        shadowOf(main).receiveResult(asked, shadowOf(book).resultCode, shadowOf(book).resultIntent)

        val result = JSONObject(awaitPage("getPhoneBookResult"))
        assertEquals(5, result.getInt("changeUserId"))
        assertEquals("김철수", result.getJSONArray("list").getJSONObject(0).getString("name"))
        // Exactly one member comes back, the preselected contact.
        assertEquals(1, result.getJSONArray("list").length())
    }
}
