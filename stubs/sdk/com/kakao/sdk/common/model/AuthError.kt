// Stand-in for the Kakao SDK v2 sign-in error (com.kakao.sdk.common.model.AuthError), which Maven
// Central does not serve.
package com.kakao.sdk.common.model

class AuthError(val statusCode: Int, message: String) : RuntimeException(message)
