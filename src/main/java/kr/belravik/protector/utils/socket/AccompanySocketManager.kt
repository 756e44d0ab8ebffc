package kr.belravik.protector.utils.socket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver

import kr.belravik.protector.service.AccompanySocketService
import kr.belravik.protector.utils.LogUtil
import kr.belravik.protector.utils.socket.SocketEnums.Error
import kr.belravik.protector.utils.socket.SocketEnums.EventReq
import kr.belravik.protector.utils.socket.SocketEnums.EventRes

import org.json.JSONObject

/**
 * One shared instance bound to Type.ACCOMPANY. The protector's own tracker data is made by
 * AccompanySocketService, which reports back through a ResultReceiver; each report is sent to the
 * room as accompanyTracker and passed to the data callback as USER_LOCATION.
 */
object AccompanySocketManager : SocketManager(Type.ACCOMPANY) {

    /**
     * Kept from the last start so that polling can be stopped without a context.
     */
    private var appContext: Context? = null

    /**
     * Results arrive on the main thread.
     */
    private val resultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            when (resultCode) {
                // 권한확인, GPS 사용설정 여부
                AccompanySocketService.RR_START -> handleResponse(
                    EventRes.START_CALL,
                    Pair(
                        resultData?.getBoolean(AccompanySocketService.KEY_PERMISSIONS) ?: false,
                        resultData?.getBoolean(AccompanySocketService.KEY_GPS_PROVIDER) ?: false
                    )
                )

                // 동행자 데이터(JSON string)
                AccompanySocketService.RR_LOCATION_UPDATED -> {
                    val data = resultData?.getString(AccompanySocketService.KEY_USER_LOCATION) ?: return
                    execute(EventReq.A_TRACKER, JSONObject(data))
                    handleResponse(EventRes.USER_LOCATION, data)
                }

                AccompanySocketService.RR_PERMISSION_DENIED -> handleError(Error.LOCATION_PERMISSION_DENIED)
                AccompanySocketService.RR_NETWORK_PROVIDER_DISABLED -> handleError(Error.LOCATION_NETWORK_PROVIDER_DISABLED)
                AccompanySocketService.RR_GPS_PROVIDER_DISABLED -> handleError(Error.LOCATION_GPS_PROVIDER_DISABLED)
            }
        }
    }

    /**
     * 동행 방 입장
     *
     * @param jobId 접속요청 번호
     *
     */
    fun joinRoom(jobId: Int) {
        execute(EventReq.A_JOIN_ROOM, jobId)
    }

    /**
     * 동행자 데이터 폴링 시작 - AccompanySocketService
     *
     * @param jobId 접속요청 번호
     *
     */
    fun startPollingAccompanyInfo(context: Context, jobId: Int) {
        LogUtil.d(tagLog, "startPollingAccompanyInfo: job id: $jobId")
        appContext = context.applicationContext
        context.startService(
            Intent(context, AccompanySocketService::class.java)
                .putExtra("callback", resultReceiver)
                .putExtra("jobId", jobId)
        )
    }

    /**
     * 동행자 데이터 폴링 중지
     */
    fun stopPollingAccompanyInfo() {
        LogUtil.d(tagLog, "stopPollingAccompanyInfo: ")
        appContext?.let { it.stopService(Intent(it, AccompanySocketService::class.java)) }
    }
}
