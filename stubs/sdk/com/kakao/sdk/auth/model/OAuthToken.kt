// Stand-in for the Kakao SDK v2 token (com.kakao.sdk.auth.model.OAuthToken), which Maven Central
// does not serve.
package com.kakao.sdk.auth.model

class OAuthToken(val accessToken: String)
