/*
 * Tracks whether the app is in the background by keeping the simple class names of started
 * activities. The first activity to start marks the app RETURNED_TO_FOREGROUND, later starts mark
 * it FOREGROUND, and stopping the last remaining one marks it BACKGROUND. Resume and pause are
 * also passed on to Adjust. `init` creates and registers the single instance once, and `get`
 * returns null until then.
 */
package kr.belravik.protector.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

/**
 * Activity 생명주기 관리하여
 * 백그라운드 진입인지 확인
 */

class AppLifecycleController : Application.ActivityLifecycleCallbacks {

    enum class AppStatus {
        BACKGROUND,
        RETURNED_TO_FOREGROUND,
        FOREGROUND;
    }

    /**
     * Names can repeat if two instances of one class are started, and `remove` drops only the
     * first match.
     */
    private var stack: ArrayList<String> = ArrayList()
    /**
     * The status starts as BACKGROUND, so `isBackground()` is true until the first activity
     * starts.
     */
    private var appStatus: AppStatus = AppStatus.BACKGROUND

    fun isBackground(): Boolean {
        return this.appStatus == AppStatus.BACKGROUND
    }

    companion object {
        private var instance: AppLifecycleController? = null

        fun init(app: Application) {
            // Later calls do nothing, so the callbacks are never registered twice.
            if (instance == null) {
                instance = AppLifecycleController()
                app.registerActivityLifecycleCallbacks(instance)
            }
        }

        fun get(): AppLifecycleController? {
            return instance
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtil.i(activity.javaClass.simpleName, "onActivityCreated() ${activity.intent}")
    }

    override fun onActivityStarted(activity: Activity) {
        LogUtil.i(activity.javaClass.simpleName, "onActivityStarted() ")
        // An empty list means no activity was visible, so this start is a return to the
        // foreground.
        if (stack.size == 0) {
            stack.add(activity.javaClass.simpleName)
            LogUtil.i("Activity Stack", stack.toString())

            this.appStatus = AppStatus.RETURNED_TO_FOREGROUND
        } else {
            stack.add(activity.javaClass.simpleName)
            this.appStatus = AppStatus.FOREGROUND
            LogUtil.i("Activity Stack", stack.toString())
        }
    }

    override fun onActivityResumed(activity: Activity) {
        LogUtil.i(activity.javaClass.simpleName, "onActivityResumed() ")
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtil.i(activity.javaClass.simpleName, "onActivityPaused() ")
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {
        LogUtil.i(activity.javaClass.simpleName, "onActivityStopped() ")
        // Opening B from A starts B before A stops, so the list goes from one name to two and back
        // to one, and the status never becomes BACKGROUND. It does so only when the last name is
        // stopped.
        if (stack.size == 1) {
            stack.remove(activity.javaClass.simpleName)
            this.appStatus = AppStatus.BACKGROUND
            LogUtil.i("Activity Stack", stack.toString())
        }
        // After the branch above has run, this remove finds nothing unless the same name appears
        // twice.
        stack.remove(activity.javaClass.simpleName)
        LogUtil.i("Activity Stack", stack.toString())
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        LogUtil.i(activity.javaClass.simpleName, "onActivitySaveInstanceState() ")
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtil.i(activity.javaClass.simpleName, "onActivityDestroyed() ")
    }
}
