// Stand-in for the Kakao SDK v2 navi options (com.kakao.sdk.navi.model.NaviOption), which Maven
// Central does not serve.
package com.kakao.sdk.navi.model

class NaviOption(val coordType: CoordType? = null)
