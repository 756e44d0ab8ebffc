package kr.belravik.protector.utils.socket

import android.content.Context

import kr.belravik.protector.data.model.SocketModel
import kr.belravik.protector.data.model.eventGathering.EventInitModel
import kr.belravik.protector.data.model.eventGathering.EventViewModel
import kr.belravik.protector.data.model.eventGathering.Mapper
import kr.belravik.protector.utils.LogUtil
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.utils.device.LocationHelper
import kr.belravik.protector.utils.socket.SocketEnums.EventReq
import kr.belravik.protector.utils.socket.SocketEnums.PageCode

import org.json.JSONObject

/**
 * One shared instance bound to Type.EVENT_LOG. Every send goes through execute, so while
 * disconnected each event is dropped and BROKEN_CONNECTION goes to the data callback.
 */
object EventGatheringSocketManager : SocketManager(Type.EVENT_LOG) {

    /**
     * 이벤트 데이터 수집 초기 데이터 전송
     * - 소켓 접속 시 필수적으로 전달하는 회원 데이터
     *
     * @param userId 사용자 아이디(nullable)
     *
     */
    fun sendInitData(userId: Int? = null, context: Context) {
        // The init event is emitted from the location callback, not at call time. A failed lookup
        // still sends, with null coordinates passed to Mapper.
        LocationHelper.getCurrentLocation(context) { location ->
            if (location == null) {
                LogUtil.e(tagLog, "sendInitData: get current location failed")
            }

            // The connection is checked when the location arrives, so connecting after this call
            // but before the callback still delivers.
            execute(
                EventReq.E_INIT,
                EventInitModel(
                    userId = userId,
                    deviceId = Utils.getDeviceId(context) ?: "unknown",
                    appVersion = Utils.getAppVersion(context),
                    lat = Mapper.formattedLatOrLon(location?.latitude),
                    lon = Mapper.formattedLatOrLon(location?.longitude),
                    deviceModel = Utils.deviceModel ?: "unknown"
                ).toJSONObject()
            )
        }
    }

    /**
     * 페이지 이동 이벤트(페이지 코드) 전송
     *
     * @param userId 사용자 아이디
     * @param pageCode 페이지 코드
     *
     */
    fun sendPageCode(userId: Int, pageCode: PageCode) {
        LogUtil.d(tagLog, "sendPageCode: user id: $userId, page code: $pageCode")
        // This and sendViewEvent emit the same event name, so the server can only tell them apart
        // by payload shape.
        execute(
            EventReq.P_PAGE_CODE,
            SocketModel(
                userId = userId,
                code = pageCode.toString(),
                occurAt = System.currentTimeMillis()
            ).toJSONObject()
        )
    }

    /**
     * 페이지 이동 이벤트(딥 링크) 전송
     *
     * @param pageCode 페이지 코드
     * @param userId 사용자 아이디(nullable)
     * @param jobId 작업 아이디(nullable)
     * @param tabType 탭 타입(nullable)
     * @param path 페이지 경로(nullable)
     *
     */
    fun sendViewEvent(
        pageCode: PageCode,
        path: String? = null,
        jobId: Int? = null,
        userId: Int? = null,
        tabType: Int? = null
    ) {
        execute(
            EventReq.E_VIEW, EventViewModel(
                pageCode = pageCode.toString(),
                path = path,
                jobId = jobId,
                userId = userId,
                tabType = tabType
            ).toJSONObject()
        )
    }

    /**
     * 버튼 클릭 이벤트 전송
     *
     * @param buttonId 버튼 아이디
     *
     */
    fun sendClickEvent(buttonId: String) {
        execute(
            EventReq.E_BUTTON,
            JSONObject().apply {
                put("button_id", buttonId)
                // Epoch milliseconds taken at send time, not at the moment of the click.
                put("occur_at", System.currentTimeMillis())
            }
        )
    }
}
