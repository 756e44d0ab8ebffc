package kr.belravik.protector.utils.socket

/**
 * Data class wrapping one SocketEnums.Status; equality depends on that value alone.
 */
data class StatusCallback(
    val status: SocketEnums.Status
)
