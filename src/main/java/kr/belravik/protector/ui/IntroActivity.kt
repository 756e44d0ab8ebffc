/*
 * Runs the intro screen's start-up sequence. It stops with a closing dialog when there is no
 * network. Otherwise it connects the event-gathering socket and reports the INTRO page code,
 * schedules a weekly upload worker, and after a one-second delay runs the device-id and version
 * calls. The version result decides between an update dialog and moveMainPage. moveMainPage opens
 * the permission guide, the touring screen or home, and always finishes this activity.
 */
package kr.belravik.protector.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.belravik.protector.BuildConfig
import kr.belravik.protector.R
import kr.belravik.protector.databinding.ActivityIntroBinding
import kr.belravik.protector.utils.LogUtil
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.utils.socket.DataCallback
import kr.belravik.protector.utils.socket.EventGatheringSocketManager
import kr.belravik.protector.utils.socket.SocketEnums
import kr.belravik.protector.worker.EGUploadWorker
import org.json.JSONObject

class IntroActivity : BaseActivity() {

    private lateinit var binding: ActivityIntroBinding

    /**
     * Returns the delay until a random slot in the current week: a random day of the week and a
     * random hour, with minute and second set to zero. For example, if it is Wednesday 10:00 and
     * Monday 03:00 is drawn, that time has passed, so the target moves to next Monday 03:00. The
     * delay is then about 4 days 17 hours.
     */
    private fun getUploadTime(): Long {
        val cc = Calendar.getInstance()
        val targetCc = Calendar.getInstance()
        //update date
        targetCc.set(Calendar.DAY_OF_WEEK, (1..7).random())
        targetCc.set(Calendar.HOUR_OF_DAY, (0..23).random())
        targetCc.set(Calendar.MINUTE, 0)
        targetCc.set(Calendar.SECOND, 0)
        // before() is strict, so a target equal to now is kept and gives a delay near zero.
        if (targetCc.before(cc)) targetCc.add(Calendar.WEEK_OF_MONTH, 1)
        //store upload time if not set yet
        if (pref.egUploadTime.isEmpty()) pref.egUploadTime = SimpleDateFormat("yy/MM/dd HH:mm:ss", Locale.KOREA).format(targetCc.time)
        return targetCc.timeInMillis - cc.timeInMillis
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro)
        init()
    }

    private fun init() {
        // With no network, the dialog's button closes the activity. The return skips the socket,
        // API and worker setup.
        if (!checkForInternet()) {
            setCommonDialog("one", getString(R.string.notice), getString(R.string.first_network_error)) {
                finish()
            }
            return
        }

        super.getLiveData()

        //Event Gathering Socket 연결
        connectToSocket {
            // On failure the connection is tried once more through recursionPageCodeSocket. That
            // callback ignores the result of the second attempt, so the page code is sent after it
            // either way.
            if (it) {
                EventGatheringSocketManager.sendPageCode(
                    userId = prefUserId,
                    pageCode = SocketEnums.PageCode.INTRO
                )
            } else { //실패 시 재귀처리 다시 연결
                recursionPageCodeSocket {
                    EventGatheringSocketManager.sendPageCode(
                        userId = prefUserId,
                        pageCode = SocketEnums.PageCode.INTRO
                    )
                }
            }
        }

        //call api
        callAPI()

        initWorkManager()

        //socket data callback 설정
        setEventLogDataCallback()

        //set BuildType Text
        setBuildTypeText()
    }

    private fun callAPI() {
        // The calls run on the main looper 1000 ms later. Once isFirstCheck is set, device-id
        // registration is skipped and only the version check runs.
        Handler(Looper.getMainLooper()).postDelayed({
            //Device Id
            if (pref.isFirstCheck) {
                setVersion()
            } else setDeviceId()
        }, 1000)
    }

    //이동
    internal fun moveMainPage() {
        // Checks run in order: permissions not yet checked, then the touring flag, then home.
        // finish() removes the intro screen from the back stack.
        if (!pref.isPermissionsCheck) {
            startActivity(Intent(mCtx, GuidePermissionActivity::class.java))
        } else if (pref.isTouring) {
            startActivity(Intent(mCtx, TouringActivity::class.java))
        } else {
            startActivity(Intent(mCtx, HomeActivity::class.java))
        }
        finish()
    }

    //Update app Version
    internal fun updateAppVersion(flag: Boolean) {
        // flag true means a forced update: the dialog can't be cancelled and has no cancel button,
        // so the store is the only way on. flag false adds a cancel button that continues to
        // moveMainPage.
        val message = if (flag) getString(R.string.app_update_msg02) else getString(R.string.app_update_msg01)
        val builder = AlertDialog.Builder(mCtx)
        builder.setTitle(getString(R.string.noti_title))
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=" + applicationContext.packageName)
                startActivity(intent)
                finish()
            }
        if (!flag) {
            builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                moveMainPage()
            }
        }
        val alert = builder.create()
        alert.show()
    }

    //SET DEVICE ID
    private fun setDeviceId() {
        // isFirstCheck is set only when the call reports success, so a failed registration is
        // tried again on the next launch. setVersion runs in both cases.
        commonViewModel.setDeviceIdApi(deviceId) {
            if (it) pref.isFirstCheck = true
            setVersion()
        }
    }

    //SET VERSION
    private fun setVersion() {
        lifecycleScope.launch {
            val advertisingID = try {
                // If the advertising ID cannot be read, an empty string is sent so the version
                // call still happens. The lookup blocks, so it runs off the main thread.
                withContext(Dispatchers.IO) { AdvertisingIdClient.getAdvertisingIdInfo(mCtx).id!! }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            val deviceId = this@IntroActivity.deviceId
            // A null response skips the version check and navigates straight away. Otherwise the
            // data is serialised with gson into a JSONObject so last_version and flag can be read
            // by key. getString and getBoolean throw if either key is missing.
            commonViewModel.setVersionApi(pref.authorization, deviceId, advertisingID) {
                if (it != null) {
                    val data = JSONObject(gson.toJson(it.data))
                    val lastVersion: String = data.getString("last_version")
                    val flag: Boolean = data.getBoolean("flag")

                    // Compared segment by segment (Utils.versionCode), e.g. "3.5.0" is newer than
                    // "3.4.16". An empty value counts as 0.
                    val serverCurrentCode = if (!TextUtils.isEmpty(lastVersion)) Utils.versionCode(lastVersion) else 0
                    val appCurrentCode = if (!TextUtils.isEmpty(Utils.getAppVersion(mCtx))) Utils.versionCode(Utils.getAppVersion(mCtx)) else 0

                    //Check Version
                    if (serverCurrentCode > appCurrentCode) {
                        updateAppVersion(flag)
                    } else {
                        //Push Token Register
                        if (!TextUtils.isEmpty(pref.userId) && !TextUtils.isEmpty(pushToken))
                            commonViewModel.registerPushTokenApi(pref, pushToken!!, deviceId) {
                                moveMainPage()
                            }
                        else moveMainPage()
                    }
                } else {
                    moveMainPage()
                }
            }
        }
    }

    //Event Gathering Socket Connect
    private fun connectToSocket(connectCallback: (Boolean) -> Unit) {
        // connect() is called first and the status callback is registered after it. CONNECTED
        // sends the init data, with a null user id when prefUserId is 0. ALREADY_CONNECTED reports
        // success without sending init data, and other statuses are ignored.
        EventGatheringSocketManager.run {
            connect()
            setStatusCallback {
                when (it.status) {
                    SocketEnums.Status.CONNECTED -> {
                        sendInitData(if (prefUserId == 0) null else prefUserId, this@IntroActivity)
                        connectCallback(true)
                    } SocketEnums.Status.ALREADY_CONNECTED -> {
                        connectCallback(true)
                    } SocketEnums.Status.CONNECTION_ERROR,
                        SocketEnums.Status.CONNECTION_TIMEOUT -> {
                            connectCallback(false)
                            LogUtil.e("EventGatheringSocketManager", "Socket Connection Error")
                    } else -> {}
                }
            }
        }
    }

    //Set EventGathering Log
    private fun setEventLogDataCallback() {
        // Every branch is empty, so data, acks and errors from the socket are received and
        // discarded.
        EventGatheringSocketManager.setDataCallback {
            when (it) {
                is DataCallback.Error -> {}
                is DataCallback.Response -> {}
                is DataCallback.Ack -> {}
            }
        }
    }

    //Page Code Socket 재귀
    private fun recursionPageCodeSocket(successCallback: () -> Unit) {
        // The connection result is not checked here, so successCallback runs on any reported
        // outcome.
        connectToSocket {
            successCallback.invoke()
        }
    }

    //Set Real Build Type Text
    private fun setBuildTypeText() {
        // Any server type other than "REAL" shows its name, raised above the other views.
        if (BuildConfig.SERVER_TYPE != "REAL") {
            binding.textBuildType.run {
                text = BuildConfig.SERVER_TYPE
                visibility = View.VISIBLE
                bringToFront()
            }
        }
    }

    //EGUploadWorker 한번만 실행시키기 위해7일에 한번 재동작하도록 설정
    private fun initWorkManager() {
        // The work repeats every 7 days, starts after getUploadTime's delay and runs only with a
        // network connection. Because of KEEP under the unique name EG_UPLOAD_WORK, a request made
        // while the work is already enqueued is dropped, along with its newly drawn delay.
        // getUploadTime still runs on every call.
        val uploadWorkRequest: PeriodicWorkRequest =
            PeriodicWorkRequest.Builder(EGUploadWorker::class.java, 7, TimeUnit.DAYS)
                .setInitialDelay(getUploadTime(), TimeUnit.MILLISECONDS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork("EG_UPLOAD_WORK", ExistingPeriodicWorkPolicy.KEEP, uploadWorkRequest)
    }
}
