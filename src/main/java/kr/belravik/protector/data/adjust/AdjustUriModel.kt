/*
 * Wraps an incoming link Uri and reads an event and a value from a second URL carried in its
 * "deeplink" query parameter. getEvent and getValue parse that nested URL again on every call and
 * fall back to an empty string when it cannot be read. toString joins every part into one string.
 */
package kr.belravik.protector.data.adjust

import android.net.Uri

data class AdjustUriModel(private val uri: Uri) {

    private fun getScheme(): String {
        return uri.scheme ?: ""
    }

    private fun getHost(): String {
        return uri.host ?: ""
    }

    private fun getTrackerToken(): String {
        return uri.lastPathSegment ?: ""
    }

    private fun getDeepLinkUri(): String {
        return try {
            uri.getQueryParameter("deeplink").toString()
        }
        catch (e: Exception) {
            ""
        }
    }

    fun getEvent(): Events {
        val token = try {
            Uri.parse(getDeepLinkUri()).getQueryParameter("token") ?: ""
        }
        catch (e: Exception) {
            ""
        }
        return Events.getEvent(token)
    }

    fun getValue(): String {
        return try {
            Uri.parse(getDeepLinkUri()).getQueryParameter("value") ?: ""
        }
        catch (e: Exception) {
            ""
        }
    }

    override fun toString(): String {
        return "AdjustUriModel(uri=$uri, scheme='${getScheme()}', host='${getHost()}', trackerToken='${getTrackerToken()}', deepLinkUri=${getDeepLinkUri()}, event='${getEvent()}(" +
                "'${getEvent().type}', '${getEvent().token}')', value='${getValue()}')"
    }

    enum class Events(val type: String, val token: String) {

        UNKNOWN("", ""),
        TEST_HW("test_hw", "1xnu9j");

        companion object {

            fun getEvent(token: String): Events {

                values().forEach {

                    if(it.token == token) {
                        return it
                    }
                }

                return UNKNOWN
            }
        }
    }
}
