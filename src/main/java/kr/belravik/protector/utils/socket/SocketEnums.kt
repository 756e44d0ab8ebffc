/*
 * Holds the string codes the socket layer sends and listens for. PageCode, EventReq, EventRes and
 * Error each override toString to return their stored string, so callers can pass the constants
 * straight into emit, on or JSON fields. Status carries no string and is only reported through the
 * status callback.
 */
package kr.belravik.protector.utils.socket

import java.io.Serializable

object SocketEnums {

    /**
     * toString returns the code, so HOME becomes "P-MHMPG" in the payloads built by sendPageCode
     * and sendViewEvent.
     */
    enum class PageCode(private val code: String) {
        INTRO("P-INTRO"),
        GUIDE_PERMISSION("P-APATG"),
        TOURING("P-APTUR"),
        HOME("P-MHMPG"),
        VIDEO_CARE("P-MCICS"),
        VIDEO_ACCOMPANY("P-DCICS"),
        VIDEO_PAYMENT("P-NFPIV"),
        VIDEO_MEDICINE("P-MMGIV"),
        FAMILY_INVITE("P-DIYMT"),
        KAKAO_MAP("P-DPRMV"),
        COMMUNITY("P-CMNTM"),
        SCHEDULE("P-SCDLM"),
        MY_PAGE("P-YPGMN"),
        EASY_PAYMENT("P-YCSPY"),
        PAYMENT_PHONE("P-NPTFR"),
        CARD_LIST("P-YCPML"),
        CARD_REGISTER("P-YCPMR"),
        PASSWORD_REGISTER("P-YCPRG"),
        PASSWORD_CHECK("P-YCPRC"),
        CARD_EDIT_LIST("P-YCPEL"),
        PASSWORD_EDIT("P-YCPMD");

        override fun toString(): String {
            return code
        }
    }

    enum class EventReq(private val eventStr: String) {
        /**
         * P_PAGE_CODE and E_VIEW share the event name "ptr_event_view"; only their payload models
         * differ.
         */
        P_PAGE_CODE("ptr_event_view"),
        A_JOIN_ROOM("accompanyRoom"),
        A_TRACKER("accompanyTracker"),
        E_INIT("ptr_init"),
        E_VIEW("ptr_event_view"),
        E_BUTTON("ptr_event_click");

        override fun toString(): String {
            return eventStr
        }
    }


    enum class EventRes(private val eventStr: String) {
        A_JOIN_ROOM("accompanyRes"),
        A_CAREGIVER_LOCATION("accompanyLocation"),
        USER_LOCATION("userLocation"),
        START_CALL("startCall");

        override fun toString(): String {
            return eventStr
        }
    }

    /**
     * connect() reports ALREADY_CONNECTED instead of connecting again while the socket is
     * connected.
     */
    enum class Status {
        CONNECTED,
        CONNECTION_ERROR,
        CONNECTION_TIMEOUT,
        ALREADY_CONNECTED
    }

    enum class Error(private val description: String): Serializable {
        BROKEN_CONNECTION("connection broken"),
        LOCATION_PERMISSION_DENIED("location permission denied"),
        LOCATION_GPS_PROVIDER_DISABLED("location gps provider disabled"),
        LOCATION_NETWORK_PROVIDER_DISABLED("location network provider disabled");

        /**
         * handleError logs this description rather than the constant name.
         */
        override fun toString(): String {
            return description
        }
    }
}
