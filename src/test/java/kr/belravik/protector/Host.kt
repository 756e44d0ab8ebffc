package kr.belravik.protector

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import kr.belravik.protector.utils.E777SharedPreferences
import org.robolectric.Robolectric

/**
 * What a device gives the app before its first screen and Robolectric leaves out: an ANDROID_ID
 * (Stubs.app()), and the manifest's content providers (WorkManager's start-up, FileProvider, ...) created. Each
 * test is a new process on a device, so the app's preference singleton starts on this test's file.
 */
object Host {

    fun start() {
        val app = Stubs.app()
        val info = app.packageManager.getPackageInfo(
            app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        )
        // FileProvider keeps each authority's roots in a static cache, per process.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as HashMap<*, *>).clear() }
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(it.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(type).create(it)
        }
        E777SharedPreferences.getInstance(app).prefs = app.getSharedPreferences("BELRAVIK_PREF", Context.MODE_PRIVATE)
    }
}
