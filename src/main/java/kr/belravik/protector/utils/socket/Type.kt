/*
 * Pairs each socket target with its base URL and Socket.IO path; ACCOMPANY matches what
 * SocketService builds.
 */
package kr.belravik.protector.utils.socket

import kr.belravik.protector.Constants

enum class Type(val url: String, val path: String) {

    EVENT_LOG(Constants.EVENT_LOG_BASE_URL, "/socket.io/ptr"),
    ACCOMPANY(Constants.SOCKET_BASE_URL, "/accompany")
}
