/*
 * Walks the app from its launcher activity through at most eight screens under Robolectric,
 * printing what each one shows and saving a picture of it. Each pass of the outer loop builds the
 * activity named by `intent`, then runs the main looper until the app starts another activity of
 * its own package or the time per screen runs out. The `intent` variable is the only link between
 * passes: the inner loop sets it, and the outer loop stops once it stays null. For each screen,
 * the dialog still showing, if there is one, is printed after the activity's texts and is drawn
 * instead of the activity.
 */
package kr.belravik.protector

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start command (`mvn test -Dtest=StartApp`; its name keeps it out of the plain test
 * run): starts the stand-in servers, then the manifest's launcher activity under Robolectric, lets
 * the app's own start-up run, and prints each screen it reaches (activity and visible texts, and
 * any dialog on top) with a screenshot of each under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        Host.start()
        // This is null when the manifest has no launcher activity, and then no screen is visited.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val dir = File("target/screens").apply { mkdirs() }
        var screen = 0
        // The cap of eight ends the run even if the screens keep starting one another.
        while (intent != null && screen < 8) {
            screen++
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // `setup()` takes the activity through create, start, resume and visible, so its
            // start-up work has been posted before the loop below runs it.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // It is cleared so that the wait below ends only on an activity started by this
            // screen.
            intent = null
            // The deadline is wall-clock time, 8 × 1000 = 8000 ms after now.
            val end = System.currentTimeMillis() + SECONDS_PER_SCREEN * 1000
            while (intent == null && System.currentTimeMillis() < end) {
                // `idleFor` moves the looper clock 200 ms and runs delayed work such as timed
                // hand-offs, while the sleep gives background replies time to land. Each turn
                // sleeps at least 100 ms, so at most about 80 turns fit in a screen's 8000 ms.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(100)
                // `nextStartedActivity` removes the intent from the queue. Starts aimed at other
                // packages are dropped, and the wait goes on.
                intent = shadowOf(app).nextStartedActivity?.takeIf { it.component?.packageName == app.packageName }
            }
            // Only the latest dialog is checked, and one already dismissed counts as none.
            val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            println("== screen $screen: ${type.simpleName}")
            println("   texts: " + texts(activity.window.decorView).joinToString(" | "))
            dialog?.window?.decorView?.let { println("   dialog: " + texts(it).joinToString(" | ")) }
            // For example, screen 3 showing an activity class `MainActivity` is saved as
            // `03-MainActivity.png`.
            val file = File(dir, "%02d-%s.png".format(screen, type.simpleName))
            save(dialog?.window?.decorView ?: activity.window.decorView, file)
            println("   screenshot: ${file.path}")
        }
    }

    /**
     * The walk is depth-first in child order. Because `isShown` also checks ancestors, a hidden
     * group drops its whole subtree. Blank texts are skipped, and newlines become spaces so that
     * each text prints on one line.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString().replace("\n", " "))
        else -> emptyList()
    }

    private fun save(view: View, file: File) {
        // A view that has not been laid out has zero size, and `createBitmap` rejects a zero width
        // or height, so no file is written for it.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Real pixels come from the NATIVE graphics mode set on the class.
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /**
         * It is declared as a Long, so `SECONDS_PER_SCREEN * 1000` is computed in Long arithmetic
         * when it is added to the millisecond clock.
         */
        private const val SECONDS_PER_SCREEN = 8L
    }
}
