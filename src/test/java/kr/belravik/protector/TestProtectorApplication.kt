package kr.belravik.protector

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
        super.onCreate()
    }
}
