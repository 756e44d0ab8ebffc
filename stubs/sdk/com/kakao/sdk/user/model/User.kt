// Stand-in for the Kakao SDK v2 user profile (com.kakao.sdk.user.model.User), which Maven Central
// does not serve: only the id, e-mail and nickname the app reads.
package com.kakao.sdk.user.model

class User(val id: Long?, val kakaoAccount: Account?)

class Account(val email: String?, val profile: Profile?)

class Profile(val nickname: String?)
