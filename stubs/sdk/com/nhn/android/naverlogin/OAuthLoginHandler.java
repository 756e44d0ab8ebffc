// Stand-in for the Naver login 4.x result handler (com.nhn.android.naverlogin.OAuthLoginHandler),
// which Maven Central does not serve. OAuthLogin posts run(success) to this handler's looper.
package com.nhn.android.naverlogin;

import android.os.Handler;
import android.os.Looper;

public abstract class OAuthLoginHandler extends Handler {

    public OAuthLoginHandler() {
        super(Looper.getMainLooper());
    }

    public OAuthLoginHandler(Looper looper) {
        super(looper);
    }

    public abstract void run(boolean success);
}
