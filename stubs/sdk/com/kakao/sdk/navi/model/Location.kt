// Stand-in for the Kakao SDK v2 navi destination (com.kakao.sdk.navi.model.Location), which Maven
// Central does not serve: a name and x (longitude) / y (latitude) as text.
package com.kakao.sdk.navi.model

class Location(val name: String, val x: String, val y: String)
