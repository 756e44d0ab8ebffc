// Stand-in for the Kakao SDK v2 navi coordinate system (com.kakao.sdk.navi.model.CoordType), which
// Maven Central does not serve.
package com.kakao.sdk.navi.model

enum class CoordType {
    WGS84
}
