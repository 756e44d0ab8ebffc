package kr.belravik.protector

import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.google.firebase.FirebaseApp
import kr.belravik.protector.utils.AppLifecycleController
import kr.belravik.protector.utils.LogUtil

/**
 * Starts, once per process, what the screens and services expect to be running: the file log
 * (every LogUtil call needs it), Firebase (from the google_app_id resources), Adjust (its marketing
 * events and the lifecycle's onResume/onPause expect it started), the activity lifecycle tracking and the crash report handler.
 */
open class ProtectorApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        LogUtil.init(this)
        FirebaseApp.initializeApp(this)
        Adjust.onCreate(AdjustConfig(this, getString(R.string.adjust_app_token), AdjustConfig.ENVIRONMENT_SANDBOX))
        AppLifecycleController.init(this)
        Thread.setDefaultUncaughtExceptionHandler(
            UncaughtExceptionHandler(this, Thread.getDefaultUncaughtExceptionHandler())
        )
    }
}
