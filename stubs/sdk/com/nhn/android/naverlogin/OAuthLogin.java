// Stand-in for the Naver login 4.x client (com.nhn.android.naverlogin.OAuthLogin), which Maven
// Central does not serve. Sign-in gives the account of stub.StubSnsAccount (JVM system properties
// stub.sns.id, stub.sns.email, stub.sns.name) an access token, or fails naming what is missing.
// requestApi answers the profile request (".../v1/nid/me") itself, for that token only.
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import stub.StubSnsAccount;

public class OAuthLogin {

    private static final String PROFILE_PATH = "/v1/nid/me";

    private static OAuthLogin instance;

    private String clientId;
    private String accessToken;
    private StubSnsAccount account;
    private OAuthErrorCode lastErrorCode = OAuthErrorCode.NONE;
    private String lastErrorDesc = "";

    public static synchronized OAuthLogin getInstance() {
        if (instance == null) instance = new OAuthLogin();
        return instance;
    }

    public synchronized void init(Context context, String clientId, String clientSecret, String clientName) {
        this.clientId = clientId;
    }

    /**
     * Signs in at once (no login screen) and posts the result to the handler.
     */
    public void startOauthLoginActivity(Activity activity, final OAuthLoginHandler handler) {
        final boolean success = signIn();
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.run(success);
            }
        });
    }

    private synchronized boolean signIn() {
        accessToken = null;
        account = null;
        if (clientId == null) {
            lastErrorCode = OAuthErrorCode.NOT_INITIALIZED;
            lastErrorDesc = "Naver stand-in: init was not called";
            return false;
        }
        try {
            account = StubSnsAccount.current();
        } catch (IllegalStateException e) {
            lastErrorCode = OAuthErrorCode.NO_ACCOUNT;
            lastErrorDesc = e.getMessage();
            return false;
        }
        accessToken = UUID.randomUUID().toString();
        lastErrorCode = OAuthErrorCode.NONE;
        lastErrorDesc = "";
        return true;
    }

    public synchronized String getAccessToken(Context context) {
        return accessToken;
    }

    /**
     * The profile reply is {"response": {"id", "email", "name"}}; any other request, or a token that
     * is not the signed-in one, gets {"message": reason} with no "response".
     */
    public synchronized String requestApi(Context context, String accessToken, String url) {
        try {
            if (accessToken == null || !accessToken.equals(this.accessToken)) {
                return new JSONObject().put("message", "Naver stand-in: not signed in").toString();
            }
            if (url == null || !url.endsWith(PROFILE_PATH)) {
                return new JSONObject().put("message", "Naver stand-in: no such api " + url).toString();
            }
            JSONObject profile = new JSONObject()
                    .put("id", account.id)
                    .put("email", account.email)
                    .put("name", account.name);
            return new JSONObject().put("response", profile).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized boolean logout(Context context) {
        accessToken = null;
        account = null;
        return true;
    }

    public synchronized OAuthErrorCode getLastErrorCode(Context context) {
        return lastErrorCode;
    }

    public synchronized String getLastErrorDesc(Context context) {
        return lastErrorDesc;
    }
}
