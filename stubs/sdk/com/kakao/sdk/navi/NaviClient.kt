// Stand-in for the Kakao SDK v2 navi client (com.kakao.sdk.navi.NaviClient), which Maven Central
// does not serve. It checks for the KakaoNavi app and builds a view intent for it that carries the
// destination.
package com.kakao.sdk.navi

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.kakao.sdk.navi.model.Location
import com.kakao.sdk.navi.model.NaviOption

class NaviClient {

    fun isKakaoNaviInstalled(context: Context): Boolean =
        context.packageManager.getLaunchIntentForPackage(KAKAO_NAVI_PACKAGE) != null

    fun navigateIntent(location: Location, option: NaviOption): Intent {
        val uri = Uri.Builder()
            .scheme("kakaonavi")
            .authority("navigate")
            .appendQueryParameter("name", location.name)
            .appendQueryParameter("x", location.x)
            .appendQueryParameter("y", location.y)
            .apply { option.coordType?.let { appendQueryParameter("coord_type", it.name.lowercase()) } }
            .build()
        return Intent(Intent.ACTION_VIEW, uri).setPackage(KAKAO_NAVI_PACKAGE)
    }

    companion object {
        private const val KAKAO_NAVI_PACKAGE = "com.locnall.KimGiSa"

        @JvmStatic
        val instance: NaviClient by lazy { NaviClient() }
    }
}
