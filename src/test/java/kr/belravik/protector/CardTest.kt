package kr.belravik.protector

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.belravik.protector.adapter.CardPasswordPinListAdapter
import kr.belravik.protector.ui.CardPasswordActivity
import kr.belravik.protector.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CardTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Host.start()
    }

    /** Register on the keypad: six digits, the confirmation title, a mismatch resets, a match returns the PIN. */
    @Test
    fun keypadRegistersPin() {
        val pad = keypad("register", null)
        val title = pad.findViewById<TextView>(R.id.card_password_title)
        assertEquals(app.getString(R.string.card_password_register_title), title.text)
        pin(pad, "123456")
        assertEquals(app.getString(R.string.card_password_check_title), title.text)
        pin(pad, "123450")
        assertEquals(app.getString(R.string.card_password_error), ShadowToast.getTextOfLatestToast())
        pin(pad, "123456")
        assertEquals(Activity.RESULT_OK, shadowOf(pad).resultCode)
        assertEquals("123456", shadowOf(pad).resultIntent.getStringExtra("cardPassword"))
    }

    private fun keypad(type: String, check: String?): CardPasswordActivity {
        val intent = Intent(app, CardPasswordActivity::class.java).putExtra("type", type)
        if (check != null) intent.putExtra("passwordCheck", check)
        return Robolectric.buildActivity(CardPasswordActivity::class.java, intent).setup().get()
    }

    /** Taps the digits of [digits] on the shuffled keypad, as a finger would. */
    private fun pin(pad: Activity, digits: String) {
        val rv = pad.findViewById<RecyclerView>(R.id.card_password_pin_list)
        for (c in digits) tap(rv, (rv.adapter as CardPasswordPinListAdapter).data.indexOf(c - '0'))
    }

    private fun tap(rv: RecyclerView, position: Int) {
        val v = rv.findViewHolderForAdapterPosition(position)!!.itemView
        val x = v.left + v.width / 2f
        val y = v.top + v.height / 2f
        val t = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
