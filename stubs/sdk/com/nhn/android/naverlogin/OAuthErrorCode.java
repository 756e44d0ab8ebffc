// Stand-in for the Naver login 4.x error code (returned by OAuthLogin.getLastErrorCode), which
// Maven Central does not serve. The codes are the stand-in's own.
package com.nhn.android.naverlogin;

public enum OAuthErrorCode {
    NONE("none"),
    NOT_INITIALIZED("not_initialized"),
    NO_ACCOUNT("no_account");

    private final String code;

    OAuthErrorCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
