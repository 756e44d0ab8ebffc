/*
 * Robolectric tests that drive app entry points the way the system does. They cover FCMService
 * receiving a message, the QuickMenuWidget provider rendered from its declared initial layout, the
 * periodic EGUploadWorker run through WorkManager, the default uncaught exception handler, and the
 * lifecycle controller across two activities. Taps on notifications and widget buttons are
 * followed into HomeActivity by home(), which gives the URL of the WebViewActivity it starts.
 * await() is the polling loop these tests share. Some tests first clear static singletons by
 * reflection, so no instance left by an earlier test is reused.
 */
package kr.belravik.protector

import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.startup.AppInitializer
import androidx.work.NetworkType
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import kr.belravik.protector.data.api.BaseRetrofitClient
import kr.belravik.protector.data.dataSource.EventGatheringLocalDataSource
import kr.belravik.protector.data.repository.EventGatheringRepository
import kr.belravik.protector.fcm.FCMService
import kr.belravik.protector.ui.HomeActivity
import kr.belravik.protector.ui.IntroActivity
import kr.belravik.protector.ui.WebViewActivity
import kr.belravik.protector.utils.AppLifecycleController
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.widget.QuickMenuWidget
import kr.belravik.protector.worker.EGUploadWorker
import net.lingala.zip4j.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push, the home-screen widget, the weekly upload and the crash report, run as the system runs them. */
@RunWith(RobolectricTestRunner::class)
class PushWidgetWorkerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Idles the main looper before each try so posted work runs, and sleeps 50 ms between tries;
     * after ms, 20 s by default, it returns null instead of failing.
     */
    private fun <T> await(ms: Long = 20_000, value: () -> T?): T? {
        val end = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            if (System.currentTimeMillis() > end) return null
            Thread.sleep(50)
        }
    }

    /** Opens HomeActivity with [intent], as a tap does, and gives the address of the web page it opens. */
    private fun home(intent: Intent): String? {
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        // Drains every activity started so far and keeps the first WebViewActivity; when none has
        // started, the sequence ends at null and the poll tries again.
        return await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == WebViewActivity::class.java.name } }
            ?.getStringExtra("webViewUrl")
    }

    private fun push(vararg data: Pair<String, String>): Notification {
        val manager = app.getSystemService(NotificationManager::class.java)
        val before = shadowOf(manager).allNotifications
        // The service is created and onMessageReceived is called directly, with a RemoteMessage
        // built from a bundle of sender, message id and sent time plus the given data pairs.
        Robolectric.buildService(FCMService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "1029384756"); putString("google.message_id", "0:1700000000000%abc"); putString("google.sent_time", "1700000000000")
            data.forEach { (k, v) -> putString(k, v) }
        }))
        // Subtracting the notifications present before leaves only this message's; single() fails
        // on none or on more than one, and its channel must already exist.
        return (shadowOf(manager).allNotifications - before.toSet()).single().also { assertTrue(manager.getNotificationChannel(it.channelId) != null) }
    }

    @Test
    fun pushOpensItsPageFromTheNotification() {
        Host.start()
        // on a device, messages come in through firebase-messaging's receiver, declared as the library declares it
        val receiver = app.packageManager.queryBroadcastReceivers(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName), 0).single().activityInfo
        assertEquals(listOf("com.google.firebase.iid.FirebaseInstanceIdReceiver", "com.google.android.c2dm.permission.SEND", true), listOf(receiver.name, receiver.permission, receiver.exported))
        val n = push("title" to "동행 알림", "body" to "보호자 위치가 갱신되었습니다", "url" to "/companion/list")
        assertEquals(app.getString(R.string.notification_channel_id), n.channelId)
        assertEquals(listOf("동행 알림", "보호자 위치가 갱신되었습니다"), listOf(n.extras.getString(Notification.EXTRA_TITLE), n.extras.getString(Notification.EXTRA_TEXT)))
        Thread.sleep(200)
        val newer = push("url" to "/care/list") // a later message: each notification opens its own page
        // Both tap intents are replayed only after both pushes, so the first notification must
        // still open its own page, /companion/list on the common base URL.
        assertEquals(Constants.COMMON_BASE_URL + "/companion/list", home(shadowOf(n.contentIntent).savedIntent))
        assertEquals(Constants.COMMON_BASE_URL + "/care/list", home(shadowOf(newer.contentIntent).savedIntent))
    }

    @Test
    fun pushWithoutTitleOrUrlShowsTheAppNameAndOpensHome() {
        Host.start()
        val n = push("body" to "새 소식")
        // With no title key the title falls back to the app name; with no url the tap opens
        // HomeActivity without a url extra.
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE))
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, tap.component!!.className)
        assertFalse(tap.hasExtra("url"))
    }

    @Test
    fun widgetButtonsOpenHomeShortcuts() {
        Host.start()
        // The launcher shows the provider info's initial layout, then the provider's onUpdate fills it.
        val provider = app.packageManager.getReceiverInfo(ComponentName(app, QuickMenuWidget::class.java), PackageManager.GET_META_DATA)
        // The provider's appwidget XML comes from its meta-data and is walked to the
        // appwidget-provider tag, whose initialLayout is the layout the launcher shows first.
        val info = app.resources.getXml(provider.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
        while (info.name != "appwidget-provider") info.next()
        val layout = info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val view = widgets.getViewFor(widgets.createWidget(QuickMenuWidget::class.java, layout))

        // Clicks each button id in quickMenuAction's key order and collects the activity each
        // click starts; the expected list pins that order for twelve buttons.
        val opened = QuickMenuWidget.quickMenuAction.keys.map { view.findViewById<View>(it).performClick(); shadowOf(app).nextStartedActivity }
        assertEquals(
            listOf("care", "accompany", "payment", "housekeeper", "store", "hospital", "medicine", "nursinghome", "domicliary", "question", "funeral", "obituary").map { "quick_$it" },
            opened.map { it.action }
        )
        // Every button has the same target and widget extra; only the action tells them apart.
        assertTrue(opened.all { it.component!!.className == HomeActivity::class.java.name && it.getStringExtra("widget") == "quickMenu" })
        // The hospital shortcut opens its URL with historyBackInterface=true appended.
        assertEquals(Constants.SHORTCUTS_FIND_HOSPITAL_URL + "?historyBackInterface=true", home(opened.first { it.action == "quick_hospital" }))
    }

    @Test
    fun introSchedulesTheWeeklyUploadThatSendsOnceThenNothing() {
        // Each test is a new process: WorkManager and its start-up keep their instance in statics.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        // AppInitializer's instance is cleared too, so start-up initialisation runs again against
        // this test's application.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Host.start()
        val backend = stub.StubServers.start().backend
        val records = EventGatheringRepository(BaseRetrofitClient.eventGatheringService(), EventGatheringLocalDataSource(app))
        // Saved through the repository before the intro starts: one touch at (120, 640) and one
        // scroll of -250.
        runBlocking { records.saveTouchEvent(120, 640); records.saveScrollEvent(-250) }

        Robolectric.buildActivity(IntroActivity::class.java).setup()
        val work = WorkManagerImpl.getInstance(app)
        // The intro must have enqueued exactly one work under EGUploadWorker.UNIQUE_NAME.
        val id = work.getWorkInfosForUniqueWork(EGUploadWorker.UNIQUE_NAME).get().single().id.toString()
        fun spec(): WorkSpec {
            var spec: WorkSpec? = null
            // The query runs on another thread and is joined, because Room by default refuses
            // database queries on the main thread.
            thread { spec = work.workDatabase.workSpecDao().getWorkSpec(id) }.join()
            return spec!!
        }
        // The work repeats every 7 days and needs a connected network.
        assertEquals(listOf(TimeUnit.DAYS.toMillis(7), NetworkType.CONNECTED), listOf(spec().intervalDuration, spec().constraints.requiredNetworkType))

        // What WorkManager does once the delay has passed and the network is up.
        val sent = backend.uploads().size
        // startWork runs the work at once, past the delay and the constraints; the count noted
        // before means only this run's upload is read.
        work.startWork(id)
        val upload = await { backend.uploads().getOrNull(sent) }!!
        // Touches arrive as ShortArray pairs and scrolls as shorts.
        assertEquals(listOf(listOf(120, 640)), (upload["touches"] as List<*>).map { (it as ShortArray).map(Short::toInt) })
        assertEquals(listOf<Short>(-250), upload["scrolls"])
        // Once sent, the records are cleared, so getHrf and getHsf both read null.
        assertTrue(await { (records.getHrf() ?: records.getHsf()) == null } != null)

        // A run has ended once the next period is set and the processor has let the work go (else a new start is dropped).
        fun ended() = await { spec().periodStartTime.takeIf { it > 0 && !work.processor.isEnqueued(id) } }
        // A week later, with no new records.
        ended()
        // A period start of 0 lets the next start count as a new period, here a week with no
        // records; the count staying at sent + 1 shows that an empty week sends nothing.
        thread { work.workDatabase.workSpecDao().setPeriodStartTime(id, 0) }.join()
        work.startWork(id)
        ended()
        assertEquals(sent + 1, backend.uploads().size)

        // The week after, scrolls alone: sent as scrolls.
        runBlocking { records.saveScrollEvent(90) }
        thread { work.workDatabase.workSpecDao().setPeriodStartTime(id, 0) }.join()
        work.startWork(id)
        val scrolls = await { backend.uploads().getOrNull(sent + 1) }!!
        // With only a scroll saved, the third run sends an empty touch list and the scroll 90.
        assertEquals(listOf(emptyList<Any>(), listOf<Short>(90)), listOf(scrolls["touches"], scrolls["scrolls"]))
    }

    @Test
    fun uncaughtExceptionUploadsTheReportAndHandsItOn() {
        Host.start()
        // Start-up must already have installed the app's UncaughtExceptionHandler as the default.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is UncaughtExceptionHandler)
        // The stub.storage.dir property points uploads at a directory under filesDir, where the
        // zip is then looked for.
        val storage = File(app.filesDir, "storage").also { System.setProperty("stub.storage.dir", it.path) }
        val handedOn = ArrayList<Throwable>()
        // A second handler is given a lambda as the handler to pass on to, so the test sees what
        // it hands on.
        Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionHandler(app) { _, e -> handedOn.add(e) })
        // An earlier log that must end up in the zip beside crash_report.log.
        File(app.filesDir, "log/log_0.txt").apply { parentFile!!.mkdirs(); writeText("earlier log") }

        // The cause is an IOException, whose simple name must appear in the zip's file name, while
        // the message boom must not appear in the report.
        val crash = IllegalStateException("boom", java.io.IOException("disk"))
        // Thrown on its own thread so it reaches the default handler; join waits for that handler
        // to finish.
        thread { throw crash }.join()
        assertSame(crash, handedOn.single())
        val zip = ZipFile(File(storage, "native/android/log/real/CN_${Utils.getAppVersion(app)}_c_IOException_robolectric.zip"), "ZIP_PASSWORD_PLACEHOLDER".toCharArray())
        assertTrue(zip.isEncrypted)
        assertEquals(setOf("log_0.txt", "crash_report.log"), zip.fileHeaders.map { it.fileName }.toSet())
        val report = zip.getInputStream(zip.getFileHeader("crash_report.log")).readBytes().toString(Charsets.UTF_8)
        assertFalse(report.contains("boom"))
        assertNull(File(app.filesDir, "log/crash_report.zip").takeIf { it.exists() })
    }

    @Test
    fun adjustAndTheBackgroundFlagFollowTheActivities() {
        // Each test is a new process: the controller the Application registers keeps its instance in a static.
        AppLifecycleController::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // After the reset, init registers a fresh controller for this test.
        AppLifecycleController.init(app)
        Host.start()
        val lifecycle = AppLifecycleController.get()!!
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertFalse(lifecycle.isBackground())
        // the first resume starts Adjust's session (queued: Adjust runs offline here)
        val queue = File(app.filesDir, "AdjustIoPackageQueue")
        // Polls up to 100 times at 50 ms for Adjust's package queue file to appear.
        repeat(100) { if (!queue.exists()) Thread.sleep(50) }
        assertTrue(queue.readBytes().toString(Charsets.ISO_8859_1).contains("/session"))
        val web = Robolectric.buildActivity(WebViewActivity::class.java, Intent().putExtra("webViewUrl", Constants.COMPANION_MAIN_URL)).setup()
        home.pause().stop()
        // Stopping home while the web activity is still started must keep the app in the
        // foreground; only the last stop turns the flag on.
        assertFalse(lifecycle.isBackground())
        web.pause().stop()
        assertTrue(lifecycle.isBackground())
    }
}
