package kr.belravik.protector.utils.socket

/**
 * What SocketManager hands to its data callback: a listened server event, an error, or the ack of
 * an emitted event. Each carries only the first argument the socket delivered.
 */
sealed class DataCallback {
    data class Response(val eventRes: SocketEnums.EventRes, val data: Any?) : DataCallback()

    data class Error(val error: SocketEnums.Error) : DataCallback()

    data class Ack(val eventReq: SocketEnums.EventReq, val data: Any?) : DataCallback()
}
