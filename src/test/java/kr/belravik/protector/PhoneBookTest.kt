/*
 * Robolectric tests for the phone book screen, fed by an in-memory contacts provider that is
 * registered under the contacts authority before each test. setUp seeds three contacts. open()
 * starts PhoneBookActivity directly with the extras for a choice type, the preselected members and
 * isFull. singleChoiceReachesPage takes the full path instead: from the WebView's AndroidApp
 * bridge, through the permission activity, to the result URL loaded back into the page. list()
 * idles the main looper and lays the RecyclerView out again at its current size, so names() and
 * tap() see the rows of the latest filter.
 */
package kr.belravik.protector

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gun0912.tedpermission.TedPermissionActivity
import kr.belravik.protector.data.model.PhoneBookModel
import kr.belravik.protector.ui.PhoneBookActivity
import kr.belravik.protector.ui.WebViewActivity
import kr.belravik.protector.utils.webview.WebViewBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A fixed 360x800dp screen gives the list a definite size to measure and lay out its rows in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PhoneBookTest {

    /**
     * A getter, so the application is read on each use rather than captured at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Host.start()
        // Registered before any contact is added, because contact() writes through the content
        // resolver into this provider.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        // The provider sorts by display name, so these three list as Alice, 김철수, 홍길동.
        contact("홍길동", "010-1234-5678")
        contact("김철수", "010-9876-5432")
        contact("Alice", "010-5555-0000")
    }

    /** The contacts are listed; the search finds by initial consonants, name and number; clear resets. */
    @Test
    fun searchFiltersContacts() {
        val book = open("single", null, true)
        assertEquals(listOf("Alice", "김철수", "홍길동"), names(book))
        val search = book.findViewById<EditText>(R.id.phone_book_search)
        // ㅎ and ㄱ are the initial consonants of 홍 and 길, so only 홍길동 matches.
        search.setText("ㅎㄱ")
        assertEquals(listOf("홍길동"), names(book))
        // Upper-case ALI still finds Alice, so the name match ignores case.
        search.setText("ALI")
        assertEquals(listOf("Alice"), names(book))
        // 9876 is a run inside 010-9876-5432, so a number matches on part of itself.
        search.setText("9876")
        assertEquals(listOf("김철수"), names(book))
        // No contact's initials start with ㅂ, so the empty view shows.
        search.setText("ㅂ")
        assertEquals(View.VISIBLE, book.findViewById<View>(R.id.phone_book_empty).visibility)
        // Clearing the search brings back all three contacts and hides the clear button again.
        book.findViewById<View>(R.id.phone_book_search_clear).performClick()
        assertEquals(3, names(book).size)
        assertEquals(View.INVISIBLE, book.findViewById<View>(R.id.phone_book_search_clear).visibility)
    }

    /** The page's getPhoneBook (single choice): no submit button; the tapped contact goes back to the page at once. */
    @Test
    fun singleChoiceReachesPage() {
        // The payment page is opened in WebViewActivity so that the bridge the page script calls
        // is registered on its WebView.
        val web = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent(app, WebViewActivity::class.java).putExtra("webViewUrl", Constants.PAYMENT_MAIN_URL)).setup().get()
        val view = web.findViewById<WebView>(R.id.web_view)
        (shadowOf(view).getJavascriptInterface("AndroidApp") as WebViewBridge).getPhoneBook("결제친구추가", "single", null, 7, true)
        // After getPhoneBook with single choice, no members, paymentId 7 and isFull, idling lets
        // the bridge ask for the contacts permission through TedPermissionActivity.
        shadowOf(Looper.getMainLooper()).idle()
        val ask = shadowOf(app).nextStartedActivity
        // The permissions named in that activity's intent are granted before it runs, so running
        // it reports them as granted.
        shadowOf(app).grantPermissions(*ask.getStringArrayExtra("permissions")!!)
        Robolectric.buildActivity(TedPermissionActivity::class.java, ask).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Only after the grant does the web activity start the phone book for a result, under
        // request code 50000.
        val started = shadowOf(web).nextStartedActivityForResult
        assertEquals(50000, started.requestCode)
        val book = Robolectric.buildActivity(PhoneBookActivity::class.java, started.intent).setup().get()
        assertEquals(View.GONE, book.findViewById<View>(R.id.phone_book_btn).visibility)
        // Row 1 is 김철수 in the name-sorted list; in single choice the tap alone finishes the
        // screen.
        tap(book, 1)
        assertTrue(book.isFinishing)
        // Hands the result back as the system would; the page then gets a javascript URL with
        // paymentId 7 and the phone number in digits only.
        shadowOf(web).receiveResult(started.intent, shadowOf(book).resultCode, shadowOf(book).resultIntent)
        assertEquals("javascript:window.ourComponent.getPhoneBookResult({\"paymentId\":7,\"list\":[{\"id\":\"${idOf("김철수")}\",\"name\":\"김철수\",\"phone\":\"01098765432\"}]});",
            shadowOf(view).lastLoadedUrl)
    }

    /** Multiple choice: the page's members start selected and count against the limit; the button returns them. */
    @Test
    fun multipleChoiceCountsAndReturns() {
        val kim = idOf("김철수")
        // The page's member list names 김철수 by contact id, so he starts selected and counts toward
        // the limit.
        val book = open("multi", "[{\"id\":\"$kim\"}]", false)
        val btn = book.findViewById<TextView>(R.id.phone_book_btn)
        // With isFull false the button reads 1 chosen of a limit of 8.
        assertEquals(app.getString(R.string.phone_book_btn, 1, 8), btn.text)
        // Row 0 is Alice: the count becomes 2 and the screen stays open, unlike single choice.
        tap(book, 0)
        assertEquals(app.getString(R.string.phone_book_btn, 2, 8), btn.text)
        assertTrue(!book.isFinishing)
        btn.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(book).resultCode)
        // The returned order is the preselected member first, then the tapped one.
        assertEquals(listOf("김철수", "Alice"), chosen(book))
    }

    /** Without isFull the limit is 8: the ninth pick is refused with its message. */
    @Test
    fun ninthPickRefused() {
        // Six more contacts make nine, one more than the limit.
        for (n in 1..6) contact("이웃$n", "010-0000-000$n")
        val book = open("multi", null, false)
        // Rows 0 to 7 are eight picks and reach the limit; the ninth tap brings the error toast
        // and leaves the count at 8.
        for (row in 0..7) tap(book, row)
        tap(book, 8)
        assertEquals(app.getString(R.string.phone_book_select_error, 8), ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(R.string.phone_book_btn, 8, 8), book.findViewById<TextView>(R.id.phone_book_btn).text)
    }

    /** Back closes without a result. */
    @Test
    fun backCancels() {
        val book = open("multi", null, true)
        book.findViewById<View>(R.id.phone_book_back).performClick()
        assertTrue(book.isFinishing)
        // Back finishes with RESULT_CANCELED, not with an empty list.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(book).resultCode)
    }

    /**
     * Finds the id Utils.getPhoneBook gives a name, read through the same provider; first throws
     * when no contact has that name.
     */
    private fun idOf(name: String): String =
        kr.belravik.protector.utils.Utils.getPhoneBook(app, null).first { it.name == name }.id

    /** Opens the phone book with the extras that the page's getPhoneBook passes (PhoneBookLaunchAction), contacts allowed. */
    private fun open(choiceType: String, divideMember: String?, full: Boolean): PhoneBookActivity {
        // Granted before the build, so the permission check passes as the screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val intent = Intent(app, PhoneBookActivity::class.java)
            .putExtra("title", "결제친구추가").putExtra("choiceType", choiceType)
            .putExtra("divideMember", divideMember).putExtra("paymentId", 7).putExtra("isFull", full)
        return Robolectric.buildActivity(PhoneBookActivity::class.java, intent).setup().get()
    }

    /**
     * Idling applies pending adapter updates such as a new filter; measuring and laying out at the
     * list's own size then binds children for the current data.
     */
    private fun list(book: Activity) = book.findViewById<RecyclerView>(R.id.phone_book_list).also {
        shadowOf(Looper.getMainLooper()).idle()
        it.measure(View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(it.height, View.MeasureSpec.EXACTLY))
        it.layout(it.left, it.top, it.right, it.bottom)
    }

    private fun names(book: Activity): List<String> {
        val rv = list(book)
        // A hidden list counts as no names, which is how the empty state appears.
        if (rv.visibility != View.VISIBLE) return emptyList()
        // Only attached children are read, so the names are those of the laid-out rows, in child
        // order.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.item_phone_book_name).text.toString() }
    }

    /**
     * The result extra is a serializable ArrayList of PhoneBookModel, of which only the names are
     * compared.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun chosen(book: Activity) =
        (shadowOf(book).resultIntent.getSerializableExtra("dividePaymentMember") as ArrayList<PhoneBookModel>).map { it.name }

    private fun tap(book: Activity, position: Int) = tapItem(list(book), position)

    /** Adds a contact the way a device's contacts app does: a raw contact, then its name and phone data rows. */
    private fun contact(name: String, phone: String) {
        val cr = app.contentResolver
        // The new raw contact's URI ends in its id, which both data rows below point to through
        // RAW_CONTACT_ID.
        val id = ContentUris.parseId(cr.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues())!!)
        cr.insert(Data.CONTENT_URI, ContentValues().apply {
            put(Data.RAW_CONTACT_ID, id); put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE); put(StructuredName.DISPLAY_NAME, name)
        })
        cr.insert(Data.CONTENT_URI, ContentValues().apply {
            put(Data.RAW_CONTACT_ID, id); put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE); put(Phone.NUMBER, phone); put(Phone.TYPE, Phone.TYPE_MOBILE)
        })
    }

    /**
     * The device's contacts provider, as far as the phone book reads it: raw contacts with their data
     * rows, and Phone.CONTENT_URI giving each phone row joined with its contact's display name.
     */
    class Contacts : ContentProvider() {
        /**
         * Raw contact ids start at 1 and count up; none is reused.
         */
        private var rawContacts = 0L
        /**
         * Every insert other than a raw contact lands here, name and phone rows alike.
         */
        private val data = mutableListOf<ContentValues>()

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // A raw contact stores nothing but its id, e.g. the third contact() call gets id 3.
            if (uri == ContactsContract.RawContacts.CONTENT_URI) return ContentUris.withAppendedId(uri, ++rawContacts)
            // Copied, so later changes to the caller's ContentValues do not reach the stored row.
            data.add(ContentValues(values))
            return ContentUris.withAppendedId(uri, data.size.toLong())
        }

        /**
         * Every URI and selection get the same answer: one row per phone row, named after the name
         * row of the same raw contact, sorted by display name.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // Columns follow the caller's projection; any column besides contact id, display name
            // and number comes out null.
            val cursor = MatrixCursor(projection)
            fun rows(type: String) = data.filter { it.getAsString(Data.MIMETYPE) == type }
            rows(Phone.CONTENT_ITEM_TYPE).map { phone ->
                val id = phone.getAsLong(Data.RAW_CONTACT_ID)
                // first throws if a phone row has no name row, but contact() always writes both.
                val name = rows(StructuredName.CONTENT_ITEM_TYPE).first { it.getAsLong(Data.RAW_CONTACT_ID) == id }
                mapOf(Data.CONTACT_ID to id.toString(), Data.DISPLAY_NAME to name.getAsString(StructuredName.DISPLAY_NAME),
                    Phone.NUMBER to phone.getAsString(Phone.NUMBER))
            }.sortedBy { it[Data.DISPLAY_NAME] }.forEach { row -> cursor.addRow(projection!!.map { row[it] }) }
            return cursor
        }

        /**
         * Nothing else is served: no MIME type, and deletes and updates change nothing.
         */
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
