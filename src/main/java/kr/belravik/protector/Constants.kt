/*
 * Gathers the app's shared configuration in one companion object: host bases, web page URLs,
 * relative API paths, activity and permission request codes, and the external storage path. Every
 * host goes through server(), so one setting can reroute them together. All other URLs are built
 * by string templates from those hosts when the companion object is first loaded, so changing the
 * setting after that has no effect. URLs containing %s are format patterns and must be passed
 * through String.format with the matching number of arguments before use.
 */
package kr.belravik.protector

import android.os.Environment

class Constants {
        companion object {

            /**
             * Setting `protector.server` (JVM property, or the environment's PROTECTOR_SERVER): the
             * base address, such as http://127.0.0.1:18080, of the stand-in servers (stubs/) that
             * take the place of the addresses below; the event-log socket listens on its port + 1,
             * the tracker socket on its port + 2. Unset, the addresses below stay.
             */
            private val SERVER = (System.getProperty("protector.server") ?: System.getenv("PROTECTOR_SERVER"))?.let { java.net.URI(it) }
            private fun server(address: String, port: Int = 0, scheme: Boolean = true) =
                SERVER?.let { (if (scheme) it.scheme + "://" else "") + it.host + ":" + (it.port + port) } ?: address

            // base url
            val AWS_API_BASE = server("https://service.example") + "/"
            val NC_API_BASE = server("service.example", scheme = false)
            /**
             * Built without a scheme, so every page URL made from it carries no scheme either.
             */
            val COMMON_BASE_URL = server("app.service.example", scheme = false)

            // the older version's site and v2 API (ui/MainActivity.java, lib/network/retrofit/DefaultRestClient.java)
            @JvmField val MAIN_BASE_URL = server("https://protector.app.service.example")
            /**
             * Reads MAIN_BASE_URL after it has been assigned, because companion properties are
             * initialised in declaration order.
             */
            @JvmField val MAIN = "$MAIN_BASE_URL/main"
            @JvmField val V2_API_BASE = server("https://api.app.example") + "/"

            /**
             * When the setting is present, this plain-HTTP address takes the setting's scheme and
             * port with no offset, the same port as the other hosts.
             */
            val EG_HTTP_BASE_URL = server("http://203.0.113.10:5000")
            /**
             * Offset 1 selects the port that the existing note assigns to the event-log socket.
             */
            val EVENT_LOG_BASE_URL = server("https://socket.service.example:8080", 1)
            /**
             * Offset 2 selects the tracker socket's port.
             */
            val SOCKET_BASE_URL = server("https://tracker.service.example", 2)
            /**
             * Environment is queried once, when the companion object is initialised, and the path
             * is not refreshed afterwards.
             */
            val SDCARD = Environment.getExternalStorageDirectory().absolutePath

            // request codes
            const val INTENT_CODE_FCM = 10000
            const val INTRODUCE_VIDEO = 20000
            const val FILE_UPLOAD = 40000
            const val WEB_VIEW_RESULT = 60000
            const val EASY_PAYMENT_RESULT = 70000
            const val DIVIDE_PAYMENT_MEMBER = 50000

            // image hosts
            val S3_IMG_BASE = server("https://s3.ap-northeast-2.amazonaws.com") + "/"
            val IMAGES_BASE = server("https://images.example") + "/"
            /**
             * Nests the image bucket path under S3_IMG_BASE, so it follows that host when the
             * setting is present.
             */
            val IMG_PATH = "${S3_IMG_BASE}img.service.example/"

            /**
             * Relative path with no leading slash, meant to be joined to a base that ends in "/".
             */
            const val HOME_BANNER_LIST_API = "v3_0/main-top-image"

            // 계약 관련
            const val CARD_PASSWORD = 30000
            val CARE_MAIN_URL = "$COMMON_BASE_URL/care/main"
            val PAYMENT_MAIN_URL = "$COMMON_BASE_URL/payment/main"
            val COMPANION_MAIN_URL = "$COMMON_BASE_URL/companion/main"
            val HOUSEKEEPER_URL = "$COMMON_BASE_URL/housekeeper/main"

            val FIND_HOSPITAL_URL = "$COMMON_BASE_URL/common/find-hospital/main"
            val MANAGE_MEDICINE_URL = "$COMMON_BASE_URL/common/manage-medicine/main"
            val FIND_NURSINGHOME_URL = "$COMMON_BASE_URL/common/find-nursinghome/main"
            val FIND_DOMICLIARY_MAIN_URL = "$COMMON_BASE_URL/common/find-domiciliary/main"
            val FUNERAL_URL = "$COMMON_BASE_URL/common/funeral/main"

            // agree
            val CLAUSE_AGREE_URL = "$COMMON_BASE_URL/common/clause/agree/detail?historyBackInterface=true"
            val CLAUSE_USER_URL = "$COMMON_BASE_URL/common/clause/user/detail?historyBackInterface=true"
            val CLAUSE_LOCATION_URL = "$COMMON_BASE_URL/common/clause/location/detail?historyBackInterface=true"

            // 커뮤니티
            val COMMUNITY_SEARCH_URL = "$COMMON_BASE_URL/common/community/search?historyBackInterface=true"
            /**
             * Needs one argument that fills the path segment before the query string.
             */
            val COMMUNITY_GUIDEBOOK_DETAIL_URL = "$COMMON_BASE_URL/common/community/guidebook/%s?historyBackInterface=true"
            val COMMUNITY_HOT_NEWS_INFO_DETAIL_URL = "$COMMON_BASE_URL/common/community/info/detail/%s?historyBackInterface=true"
            val COMMUNITY_INFO_DETAIL_URL = "$COMMON_BASE_URL/common/community/info/detail/%s?historyBackInterface=true"
            val COMMUNITY_INFO_LIST_URL = "$COMMON_BASE_URL/common/community/info/%s?historyBackInterface=true"
            val COMMUNITY_QNA_WRITE_URL = "$COMMON_BASE_URL/common/community/qna/write?historyBackInterface=true"
            val COMMUNITY_QNA_DETAIL_URL = "$COMMON_BASE_URL/common/community/qna/detail/%s?historyBackInterface=true"
            val COMMUNITY_QNA_LIST_URL = "$COMMON_BASE_URL/common/community/qna/%s?historyBackInterface=true"

            // 일정
            val SCHEDULE_CALENDAR_DAY_DETAIL_URL = "$COMMON_BASE_URL/common/schedule/detail/%s/%s"
            val SCHEDULE_MEDICINE_DETAIL_URL = "$COMMON_BASE_URL/common/manage-medicine/detail/%s?historyBackInterface=true"
            /**
             * The first argument is a path segment; the second becomes the startDate query value.
             */
            val SCHEDULE_REGISTER_URL = "$COMMON_BASE_URL/common/schedule/register/%s?startDate=%s&historyBackInterface=true"

            // 마이페이지-회원관련
            val USER_LOGIN_URL = "$COMMON_BASE_URL/common/user/login"
            val ALARM_URL = "$COMMON_BASE_URL/common/user/alarm/all"
            val USER_EDIT_URL = "$COMMON_BASE_URL/common/user/info"

            val ACCOUNT_REGISTER_AGREE_URL = "$COMMON_BASE_URL/common/user/account/register/agree"
            val ACCOUNT_REGISTER_URL = "$COMMON_BASE_URL/common/user/account/register?historyBackInterface=true"
            val ACCOUNT_WITHDRAW_URL = "$COMMON_BASE_URL/common/user/account/withdraw?historyBackInterface=true"
            val ACCOUNT_WITHDRAW_HISTORY_URL = "$COMMON_BASE_URL/common/user/account/withdraw/history"
            val ACCOUNT_INFO_URL = "$COMMON_BASE_URL/common/user/account/info?historyBackInterface=true"

            val PATIENT_LIST_URL = "$COMMON_BASE_URL/common/user/family/list"

            val EVENT_URL = "$COMMON_BASE_URL/common/event/progress"
            val SCRAP_BOOK_URL = "$COMMON_BASE_URL/common/community/scrap?historyBackInterface=true"

            // 마이페이지
            val POINT_HISTORY_URL = "$COMMON_BASE_URL/common"

            val CARE_LIST_URL = "$COMMON_BASE_URL/care/list?historyBackInterface=true"
            val PAYMENT_LIST_URL = "$COMMON_BASE_URL/payment/list/stay?historyBackInterface=true"
            val COMPANION_LIST_URL = "$COMMON_BASE_URL/companion/list?historyBackInterface=true"
            /**
             * The query fixes the initial tab as well as the back-navigation flag.
             */
            val HOUSEKEEPER_LIST_URL =
                "$COMMON_BASE_URL/housekeeper/mypage/history?tab=inprocess&historyBackInterface=true"
            val PAYMENT_REFUND_URL =
                "$COMMON_BASE_URL/common/user/payment-refund/list/care?historyBackInterface=true"

            val FUNERAL_PRODUCT_JOIN_URL = "$COMMON_BASE_URL/common"

            val NOTE_URL = "$COMMON_BASE_URL/common/user/care-note/list"

            val WRITE_COMMUNITY_URL = "$COMMON_BASE_URL/common/user/write/community/qna?historyBackInterface=true"
            val WRITE_CARE_REVIEW_URL = "$COMMON_BASE_URL/common/user/write/care-review"

            val BLOCK_USER_LIST_URL = "$COMMON_BASE_URL/common/user/block/list"

            val COMPANY_URL = "$COMMON_BASE_URL/common/company"
            val NOTICE_URL = "$COMMON_BASE_URL/common/notice/list"
            val QA_URL = "$COMMON_BASE_URL/common/question"

            val ACCIDENT_RECEIPT_URL = "$COMMON_BASE_URL/common/accident"
            val OPINION_RECEIPT_URL = "$COMMON_BASE_URL/common/opinion"

            val POLICIES_LIST_URL = "$COMMON_BASE_URL/common/user/policies"

            // api url
            const val RSA_PUBLIC_KEY_API = "v3_0/common/user/key"
            const val VERSION_API = "v3_0/common/version"
            const val DEVICE_LOG_API = "v3_0/common/device-log"
            const val DEVICE_ID_API = "v3_0/common/device/uuid"
            const val REGISTER_PUSH_TOKEN_API = "v3_0/common/push/key"
            const val USER_LOCATION_CLAUSE = "v3_0/protector/location-agree"
            const val USER_LOCATION_SAVE = "v3_0/location"
            const val USER_INFO_API = "v3_0/my-page"

            /**
             * Unlike its neighbours this path has no v3_0 prefix.
             */
            const val EG_TOUCH_API = "event/ptr"
            const val CARE_EASY_PAYMENT_API = "v3_0/pg/easy/request"
            const val SNS_LOGIN_API = "v3_0/protector/social"

            const val COMMUNITY_MAIN_LIST_API = "v3_0/community"
            const val COMMUNITY_INFO_LIST_API = "v3_0/community/info"
            const val COMMUNITY_QNA_LIST_API = "v3_0/community/qna/main-list"

            const val SCHEDULE_CALENDAR_API = "v3_0/schedule/calendar"
            const val SCHEDULE_TIME_LINE_API = "v3_0/schedule/timeline"
            const val SCHEDULE_MEDICINE_TAKE_API = "v3_0/schedule/history"

            const val PAYMENT_EASY_PAYMENT_API = "v3_0/hospital/payment/pg/easy/request"

            // shortCuts
            val SHORTCUTS_LOGIN_URL = "$COMMON_BASE_URL/common/user/login"
            val SHORTCUTS_CARE_URL = "$COMMON_BASE_URL/care/select"
            val SHORTCUTS_PAYMENT_URL = "$COMMON_BASE_URL/payment/main"
            val SHORTCUTS_FIND_HOSPITAL_URL = "$COMMON_BASE_URL/common/find-hospital/main"
            /**
             * The single placeholder becomes the startDate query value.
             */
            val SHORTCUTS_MANAGE_MEDICINE_URL = "$COMMON_BASE_URL/common/schedule/register/medicine?startDate=%s"
            val SHORTCUTS_FIND_NURSINGHOME_URL = "${COMMON_BASE_URL}/common/find-nursinghome/main"
            val SHORTCUTS_FIND_DOMICLIARY_URL = "$COMMON_BASE_URL/common/find-domiciliary/main"
            val SHORTCUTS_QUESTION_URL = "$COMMON_BASE_URL/common/community/qna/write"
            val SHORTCUTS_FUNERAL_OBITUARY_URL = "$COMMON_BASE_URL/common/funeral/obituary/list"
            /**
             * The Unicode escapes form a path segment kept as written; its characters are sent as
             * they are, without percent-encoding here.
             */
            val SHORTCUTS_FIND_FUNERAL_URL =
                "$COMMON_BASE_URL/common/funeral/facility/list/F/\uc7a5\ub840\uc2dd\uc7a5?isSearch=true"

            /**
             * These are compile-time literals that do not pass through server(), so the
             * protector.server setting never reroutes them.
             */
            const val STORE_MAIN_URL = "https://shop.example"
            const val STORE_CART_URL = "https://shop.example/order/cart"
            const val STORE_ORDER_URL = "https://shop.example/mypage/order_catalog"
            const val WRITE_STORE_URL = "https://shop.example/mypage/mygdreview_catalog"

            // 상품 개수 정보
            const val STORE_COUNT_INFO_API = "mypage/count_info"

            /**
             * Permission and device-setting request codes share the request-code space above, so
             * they must stay distinct from those values too.
             */
            const val REQUEST_LOCATION_PERMISSION = 9200
            const val REQUEST_LOCATION_PERMISSION_ACCOMPANY = 9300
            const val REQUEST_GPS_DEVICE = 1200
        }
}
