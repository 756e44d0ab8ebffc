package kr.belravik.protector

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import kr.belravik.protector.fcm.FCMService
import kr.belravik.protector.ui.HomeActivity
import kr.belravik.protector.widget.QuickMenuWidget
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PushWidgetWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    @Test
    fun probePush() {
        Host.start()
        val fcm = Robolectric.buildService(FCMService::class.java).create().get()
        fcm.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "123"); putString("google.message_id", "0:1"); putString("google.sent_time", "1")
            putString("title", "제목"); putString("body", "본문"); putString("url", "/care/list")
        }))
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val n = shadowOf(nm).allNotifications
        println("PROBE notes=${n.size} ch=${n.firstOrNull()?.channelId} title=${n.firstOrNull()?.extras}")
        val pi = n.first().contentIntent
        val intent = shadowOf(pi).savedIntent
        println("PROBE intent=$intent extras=${intent.extras}")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        idle()
        val next = shadowOf(app).nextStartedActivity
        println("PROBE next=$next url=${next?.getStringExtra("webViewUrl")}")
    }

    @Test
    fun probeWidget() {
        Host.start()
        val awm = shadowOf(AppWidgetManager.getInstance(app))
        val id = awm.createWidget(QuickMenuWidget::class.java, R.layout.quick_menu_widget)
        val v = awm.getViewFor(id)
        val b = v.findViewById<View>(R.id.quick_menu_widget_hospital)
        println("PROBE view=$v b=$b clickable=${b?.isClickable}")
        b.performClick()
        val next = shadowOf(app).nextStartedActivity
        println("PROBE next=$next action=${next?.action} extras=${next?.extras}")
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        idle()
        val web = shadowOf(app).nextStartedActivity
        println("PROBE web=$web url=${web?.getStringExtra("webViewUrl")}")
    }

    @Test
    fun probeCrash() {
        Host.start()
        val dir = File(app.filesDir, "stub-storage").apply { deleteRecursively() }
        System.setProperty("stub.storage.dir", dir.path)
        val h = Thread.getDefaultUncaughtExceptionHandler()
        println("PROBE handler=$h")
        val t = Thread { throw IllegalStateException("boom", java.io.IOException("io")) }
        t.start(); t.join()
        Thread.sleep(1000)
        println("PROBE group=${Thread.currentThread().threadGroup} ${Thread.currentThread().threadGroup.javaClass}")
        println("PROBE logdir=${File(app.filesDir, "log").listFiles()?.map { it.name + ":" + it.length() }}")
        try { h.uncaughtException(Thread.currentThread(), IllegalStateException("boom2")) } catch (e: Throwable) { println("PROBE threw $e") }
        Thread.sleep(1000)
        println("PROBE uploaded=${dir.walk().toList()} after=${Thread.getDefaultUncaughtExceptionHandler()}")
    }

    @Test
    fun probeLifecycle() {
        Host.start()
        val c = kr.belravik.protector.utils.AppLifecycleController.get()
        println("PROBE lc=$c bg=${c?.isBackground()}")
        val a = Robolectric.buildActivity(HomeActivity::class.java).create().start()
        println("PROBE started bg=${c?.isBackground()}")
        a.resume().pause().stop()
        println("PROBE stopped bg=${c?.isBackground()}")
    }

    @Test
    fun probeWorker() {
        val stubs = stub.StubServers.start()
        Host.start()
        val ds = kr.belravik.protector.data.dataSource.EventGatheringLocalDataSource(app)
        kotlinx.coroutines.runBlocking { ds.saveHrf(10, 20); ds.saveHrf(30, 40); ds.saveHsf(5) }
        val intro = Robolectric.buildActivity(kr.belravik.protector.ui.IntroActivity::class.java).setup()
        idle()
        val wm = androidx.work.WorkManager.getInstance(app)
        val infos = wm.getWorkInfosForUniqueWork("EG_UPLOAD_WORK").get()
        println("PROBE infos=$infos")
        var s0: androidx.work.impl.model.WorkSpec? = null
        thread { s0 = androidx.work.impl.WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(infos[0].id.toString()) }.join()
        val spec = s0!!
        println("PROBE spec interval=${spec.intervalDuration} delay=${spec.initialDelay} net=${spec.constraints.requiredNetworkType}")
        println("PROBE pst=${spec.periodStartTime} next=${spec.calculateNextRunTime() - System.currentTimeMillis()}")
        val wmi = androidx.work.impl.WorkManagerImpl.getInstance(app)
        thread { wmi.workDatabase.workSpecDao().setPeriodStartTime(spec.id, 0) }.join()
        wmi.startWork(spec.id)
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (stubs.backend.uploads().isNotEmpty()) return@repeat; Thread.sleep(100) }
        Thread.sleep(500)
        println("PROBE uploads=${stubs.backend.uploads()} hrf=${ds.loadHrf()} hsf=${ds.loadHsf()} infos=${wm.getWorkInfosForUniqueWork("EG_UPLOAD_WORK").get()}")
    }
}
