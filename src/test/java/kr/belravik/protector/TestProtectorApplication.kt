package kr.belravik.protector

import android.Manifest
import com.adjust.sdk.Adjust
import org.robolectric.Shadows
import org.robolectric.util.ReflectionHelpers
import stub.StubServers

/**
 * Robolectric's stand-in for the app's Application in every test (it takes the class named Test +
 * the manifest's application class): the stand-in servers start before the app can first read
 * Constants, whatever test runs first in the sandbox.
 */
class TestProtectorApplication : ProtectorApplication() {

    override fun onCreate() {
        StubServers.start()
        // A device's VM calls itself Dalvik; Retrofit reads that to hand its callbacks to the main
        // thread, as the app's callbacks expect (they touch views). Set after the servers start:
        // their Netty reads it too, and must run as on a desktop JVM.
        System.setProperty("java.vm.name", "Dalvik")
        // Each test is a new process on a device, but Robolectric keeps statics: Adjust starts anew
        // with this test's Application. Adjust's servers can't be had here, so it runs offline
        // (its packages stay queued in the app's files).
        ReflectionHelpers.setStaticField(Adjust::class.java, "defaultInstance", null)
        // A device grants the manifest's normal permissions at install; Adjust checks them.
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        super.onCreate()
        Adjust.setOfflineMode(true)
    }
}
