package kr.belravik.protector.utils.socket

import com.google.gson.Gson

import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kr.belravik.protector.utils.LogUtil
import kr.belravik.protector.utils.socket.SocketEnums.Error
import kr.belravik.protector.utils.socket.SocketEnums.EventReq
import kr.belravik.protector.utils.socket.SocketEnums.EventRes
import kr.belravik.protector.utils.socket.SocketEnums.Status

/**
 * Socket 접속 관리를 위한 객체
 *
 */
@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter", "Unused")
open class SocketManager(private val type: Type) {
    /**
     * Resolves to the subclass name, e.g. "EventGatheringSocketManager".
     */
    protected val tagLog: String by lazy { this::class.java.simpleName }

    /**
     * One pool per instance with a thread per core. Separate execute calls may emit concurrently,
     * so send order is not guaranteed.
     */
    private val executorService: ExecutorService =
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())

    /**
     * 소켓 pub과 sub에 대한 response를 처리하기 위한 콜백
     *
     */
    private var dataCallback: ((DataCallback) -> Unit)? = null

    /**
     * 소켓 연결 상태를 전달하기 위한 콜백
     *
     */
    private var statusCallback: ((StatusCallback) -> Unit)? = null

    /**
     * Socket 객체
     *
     * - connect(): 연결을 시작하는 메서드(소켓의 연결 상태와 관계없이 무조건 접속함)
     * - disconnect(): 소켓 접속을 해제하는 메서드
     * - connected(): 연결 상태를 반환하는 메서드. 연결이 시작된 상태라고 해도 예외/에러가 존재하여 접속되지 않았을 수 있음
     * - on(event: String, Ack emitterListener): 소켓을 리슨하고 데이터를 받는 메서드
     * - off(emitterListener)
     * - emit(event: String, Any...args): 소켓에 데이터를 전달하는 메서드
     *
     */
    private val socket: Socket by lazy {
        LogUtil.i(
            tagLog,
            "type: ${type.name}, url: ${type.url}, path: ${type.path}"
        )

        // The socket is built on first access, and isConnected() alone triggers it. With
        // reconnection off, a dropped link stays down until connect() is called again. The timeout
        // is 30 000 ms.
        val option = IO.Options().apply {
            path = type.path
            // WebSocket is tried first, with long polling as the fallback.
            transports = arrayOf("websocket", "polling")
            reconnection = false
            timeout = 1000 * 30
        }

        IO.socket(type.url, option).apply {
            on("connect") { handleStatus(Status.CONNECTED) }
            on("connect_error") { handleStatus(Status.CONNECTION_ERROR) }
            on("connect_timeout") { handleStatus(Status.CONNECTION_TIMEOUT) }
            on("error") { handleError(Error.BROKEN_CONNECTION) }

            // Only ACCOMPANY listens for server events. Other types only emit and get acks back.
            when (type) {
                Type.ACCOMPANY -> {
                    on(EventRes.A_JOIN_ROOM.toString()) {
                        // Only the first argument is forwarded, as a string. Empty or null
                        // payloads are ignored.
                        if (!it.isNullOrEmpty()) {
                            handleResponse(EventRes.A_JOIN_ROOM, it[0].toString())
                        }
                    }
                    on(EventRes.A_CAREGIVER_LOCATION.toString()) {
                        if (!it.isNullOrEmpty()) {
                            handleResponse(EventRes.A_CAREGIVER_LOCATION, it[0].toString())
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Socket 응답, ack 및 에러를 전달받는 콜백을 설정함
     *
     * @param callback socket 응답 데이터를 가져옴
     *
     */
    open fun setDataCallback(callback: (DataCallback) -> Unit) {
        this.dataCallback = callback
    }

    /**
     * Socket 접속 상태의 변경 시점을 알 수 있는 콜백을 설정함
     *
     * @param callback socket 접속 상태의 변경된 상태를 가져옴
     *
     */
    open fun setStatusCallback(callback: (StatusCallback) -> Unit) {
        this.statusCallback = callback
    }

    /**
     * Socket 접속 요청
     *
     * 연결 시작만 이루어지기 때문에 연결 시작이 이루어졌다고 해서 무조건 연결이 된 상태는 아니며, 에러 시 에러를 전달함
     *
     */
    open fun connect() {
        LogUtil.i(tagLog, "connect: is connected: ${isConnected()}")
        // A repeat call does not reconnect. It reports ALREADY_CONNECTED through the status
        // callback.
        if (isConnected()) {
            handleStatus(Status.ALREADY_CONNECTED)
        } else {
            socket.connect()
        }
    }

    /**
     * Socket을 통한 데이터 전송 요청
     *
     * @param reqCode 요청에 대한 이벤트 코드 [EventReq]
     *
     */
    protected fun execute(reqCode: EventReq, model: Any?) {
        LogUtil.i(tagLog, "execute: req code: ${reqCode.name}, model: ${Gson().toJson(model)}")

        // Nothing is queued while disconnected. The model is discarded and an error is reported
        // instead.
        if (isConnected()) {
            executorService.execute {
                // This runs only if the server acknowledges, and only its first argument is passed
                // on.
                socket.emit(reqCode.toString(), model, Ack { data ->
                    if (data.isNotEmpty()) {
                        handleAck(reqCode, data[0])
                    }
                })
            }
        } else {
            handleError(Error.BROKEN_CONNECTION)
        }
    }

    /**
     * Socket 접속 해제 요청
     *
     * 연결 해제만 이루어 지기 때문에 연결 해제가 이루어졌다고 해서 무조건 해제된 상태는 아니며, 에러 시 에러를 전달함
     *
     */
    open fun release() {
        LogUtil.i(tagLog, "release: ")
        socket.disconnect()
    }

    private fun handleStatus(status: Status) {
        LogUtil.i(tagLog, "handleStatus: $status")
        // Callbacks run on the thread that raised the socket event, not necessarily the main
        // thread. With no callback set, the status is only logged.
        statusCallback?.invoke(StatusCallback(status))
    }

    protected fun handleError(error: Error) {
        LogUtil.e(tagLog, "handleError: $error")
        dataCallback?.invoke(DataCallback.Error(error))
    }

    protected fun handleResponse(response: EventRes, data: Any?) {
        LogUtil.i(
            tagLog,
            "handleResponse: event: ${response.name} data: ${Gson().toJson(data)}"
        )
        dataCallback?.invoke(DataCallback.Response(response, data))
    }

    private fun handleAck(request: EventReq, data: Any?) {
        LogUtil.v(
            tagLog,
            "handleAck: event: ${request.name} data: ${Gson().toJson(data)}"
        )
        dataCallback?.invoke(DataCallback.Ack(request, data))
    }

    private fun isConnected(): Boolean = socket.connected()

}
