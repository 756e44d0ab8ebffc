package kr.belravik.protector

import android.app.Activity
import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.facebook.CallbackManager
import kr.belravik.protector.data.api.BaseRetrofitClient
import kr.belravik.protector.data.repository.UserRepository
import kr.belravik.protector.data.viewModel.UserViewModel
import kr.belravik.protector.utils.E777SharedPreferences
import kr.belravik.protector.utils.SNSHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stub.StubServers

/** The stand-in servers for the tests: started before the app reads Constants, and helpers. */
object Stubs {
    const val DEVICE_ID = "0123456789abcdef"

    val servers: StubServers get() = StubServers.start()

    /** Starts the servers and gives the app a device id (Robolectric leaves ANDROID_ID unset). */
    fun app(): Application {
        servers
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
        return app
    }

    /** Runs the main looper (Retrofit callbacks, postValue) until [value] gives non-null. */
    fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Signs in with Kakao (the SDK stand-in's account) as the web view does, keeping what SnsLoginResultAction keeps. */
    fun signIn(): E777SharedPreferences {
        val app = app()
        val userViewModel = UserViewModel(app, UserRepository(BaseRetrofitClient.userService()))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SNSHelper.login("kakao", activity, CallbackManager.Factory.create(), userViewModel::snsLoginApi) { throw it }
        val data = await { userViewModel.snsLogin.value }
        return E777SharedPreferences.getInstance(app).apply {
            authorization = "${data.token_type} ${data.access_token}"
            userId = data.user!!.id.toString()
        }
    }
}

/** Runs the main looper, its clock 100 ms a turn (delayed work too), until [done] (bounded), waiting for the servers' replies. */
fun awaitTicking(done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(50)
    }
}

/** The centre pixel of an image that Glide has loaded (GraphicsMode NATIVE), null before; the stand-in images are one colour each. */
fun loadedColour(image: Drawable?): Int? = (image as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

/** Taps the item at [position] of a list as a finger does (down, then up at its centre). */
fun tapItem(rv: RecyclerView, position: Int) {
    shadowOf(Looper.getMainLooper()).idle()
    val v = rv.findViewHolderForAdapterPosition(position)!!.itemView
    val x = v.left + v.width / 2f
    val y = v.top + v.height / 2f
    val t = SystemClock.uptimeMillis()
    rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}
