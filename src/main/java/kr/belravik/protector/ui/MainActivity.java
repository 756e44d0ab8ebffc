/*
 * Hosts the site in a WebView and connects it to native features. onCreate shows the intro, checks
 * for a dynamic link and asks for permissions. When they are granted, init() reports the device
 * and ad id, checks the app version, registers the push token, sets up the web view and routes the
 * launch intent. Pages call the "AndroidApp" bridge for SNS login, encryption, payment, sharing
 * and the phone book, and get answers back through `javascript:window.ourComponent...` calls. The
 * intro layer hides only once both introPageLoaded and introVersionChecked are true.
 * popupIndex/popupView track a child window, and filePathCallback/cameraImageUri track an open
 * file chooser.
 */
package kr.belravik.protector.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.kakao.sdk.user.UserApiClient;
import com.kakao.sdk.user.model.User;
import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginHandler;

import java.io.File;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.belravik.protector.Constants;
import kr.belravik.protector.R;
import kr.belravik.protector.data.model.PhoneBookModel;
import kr.belravik.protector.databinding.ActivityMainBinding;
import kr.belravik.protector.dialog.DialogBottomPayment;
import kr.belravik.protector.lib.network.DownloadTask;
import kr.belravik.protector.lib.network.retrofit.DefaultRestClient;
import kr.belravik.protector.lib.network.retrofit.RetrofitService;
import kr.belravik.protector.utils.encryption.AES256Cipher;
import kr.belravik.protector.utils.encryption.RSAChiper;
import kr.belravik.protector.utils.Utils;
import kr.belravik.protector.utils.webview.ChromeClient;
import kr.belravik.protector.utils.webview.ChromeClientCallback;
import kr.belravik.protector.utils.webview.WebClient;
import kr.belravik.protector.utils.webview.WebClientCallback;
import kr.belravik.protector.vo.CommonVO;
import kr.belravik.protector.vo.PushTokenVO;
import kr.belravik.protector.vo.SNSLoginVO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mCtx, pref, pushToken, appDatabase, firebaseAnalytics and permissionCheck are used here but not
 * declared in this class, so they come from BaseActivity.
 */
public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;

    /**
     * Request code for the chooser that runCamera starts. onActivityResult uses it to tell that
     * result apart and hand it to filePathCallback.
     */
    public static final int FILECHOOSER_LOLLIPOP_REQ_CODE = 2002;

    private static final int SNS_KAKAO_RESULT = 12000;
    /**
     * Request code for PhoneBookActivity, started by the bridge's getPhoneBook. onActivityResult
     * turns its result into JSON for the page.
     */
    private static final int DIVIDE_PAYMENT_MEMBER = 12001;

    private ChromeClient chromeClient;
    private WebClient webClient;

    /**
     * Prefix for every site path loaded here. Its authority also decides which http(s) links stay
     * in this web view in shouldOverrideUrlLoading.
     */
    String BASE_URL = Constants.MAIN_BASE_URL;

    /**
     * -1 while no child window is open. Otherwise it holds the index of the popup WebView inside
     * mainLayer, set by onCreateWindow. onBackPressed treats any value above 0 as an open popup,
     * and closePopup sets it back to -1.
     */
    private int popupIndex = -1;
    private AlertDialog dialog;

    /**
     * Becomes true only after init registers networkStateReceiver, so onDestroy unregisters only a
     * receiver that was actually registered.
     */
    private boolean broadCastFlag = false;
    private FragmentManager fm;
    /**
     * ANDROID_ID, read in onCreate before init runs. It is sent Base64-encoded by getDeviceIdApi,
     * as a query value by getVersionApi and as deviceUUID by registerPushTokenApi.
     */
    private String deviceId;
    private DialogBottomPayment dialogBottomPayment;

    /**
     * Created anew for each Facebook login. onActivityResult forwards every result to it while it
     * is non-null.
     */
    private CallbackManager facebookCallbackManager = null;
    /**
     * Set by loginSNS("facebook") and cleared in the Graph callback, so one login hands its
     * profile to snsLoginApi once.
     */
    private boolean facebookCheck = false;
    private OAuthLogin mOAuthLoginModule;

    /**
     * Pending answer for the page's file input. Each value must be answered once, with Uris or
     * null, and then dropped.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Output file of the camera intent. It is used as the result when the chooser returns no data
     * Uri.
     */
    private Uri cameraImageUri = null;
    /**
     * Community target from a dynamic link, filled by checkDeepLink. moveUrl routes to it while it
     * has keys, and moveDynamicLink then clears it.
     */
    private JSONObject shareCommunityObject;
    /**
     * Full site URL from a dynamic link of any other kind. moveDynamicLink("url") loads it and
     * then sets it to null.
     */
    private String shareUrl = "";

    /**
     * Server's last_version with its dots removed, for example "1.5.7" → 157. It stays 0 until
     * getVersionApi answers. At 157 or more only "/main" counts as the start page; below that,
     * "/login" counts too.
     */
    private int nServerVersion = 0;

    /**
     * Set by every onPageFinished. Together with introVersionChecked it gates introVisible.
     */
    private boolean introPageLoaded = false;
    /**
     * Set on every path out of the version check, except while the update dialog waits for a
     * choice.
     */
    private boolean introVersionChecked = false;
    private WebView popupView;

    /**
     * Shared by setWebView, which turns on cookies, and by onPageFinished, which flushes them to
     * storage.
     */
    private final CookieManager cookieManager = CookieManager.getInstance();
    /**
     * One Retrofit client for all API calls here, and also passed to DialogBottomPayment.
     */
    private final RetrofitService retrofitService = new DefaultRestClient<RetrofitService>().getClient(RetrofitService.class);
    // asked at start: what this screen uses (the page's geolocation, the phone book, the file chooser's camera)
    private final String[] permissionList = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CAMERA};

    /**
     * The window flags are set before super.onCreate and before the content view. Init does not
     * run here: permissionListener calls init() only when the requested permissions are granted,
     * and closes the screen otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getColor(R.color.transparent));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);
        binding.setActivity(MainActivity.this);
        Glide.with(mCtx).load(R.raw.logo_gif).into(binding.introImg);
        // A 500 ms fade from transparent to opaque for the intro layer. introVisible later runs
        // the reverse fade.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setStartOffset(0);
        animation.setDuration(500);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(animation);
        binding.introLayer.setAnimation(set);

        // The lookup is asynchronous. Its success callback may load a page or set
        // shareCommunityObject/shareUrl before or after init runs.
        checkDeepLink();

        deviceId = Settings.Secure.getString(mCtx.getContentResolver(), Settings.Secure.ANDROID_ID);
        permissionCheck(permissionListener, permissionList);
    }

    /**
     * setIntent makes getIntent() return the new intent, so the checkDeepLink in the following
     * onResume sees it too. moveUrl then routes it by the same rules as at startup.
     */
    @Override
    protected void onNewIntent(Intent paramIntent) {
        super.onNewIntent(paramIntent);
        setIntent(paramIntent);
        moveUrl(paramIntent);
    }

    /**
     * pauseTimers and resumeTimers act on every WebView in the process, popups included. The
     * dynamic link is checked again on each resume so a link that arrives while the screen exists
     * is still handled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.onResume();
        binding.webView.resumeTimers();

        checkDeepLink();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webView.onPause();
        binding.webView.pauseTimers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result goes to the Facebook manager first. It only reacts to its own request
        // codes, and the branches below still run.
        if (facebookCallbackManager != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, intent);
        }

        if (requestCode == FILECHOOSER_LOLLIPOP_REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // With no pending callback there is nobody to answer, so the result is dropped.
                if (filePathCallback == null) return;
                if (intent == null) intent = new Intent();
                // A camera capture writes to EXTRA_OUTPUT and may return no intent or no data.
                // Putting cameraImageUri in as data lets parseResult report the captured file.
                if (intent.getData() == null) intent.setData(cameraImageUri);

                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                // Cleared after one answer so a later chooser starts fresh, and so a cancel cannot
                // answer twice.
                filePathCallback = null;
            } else {
                if (filePathCallback != null) {
                    // A cancelled chooser still answers with null, so the page's file request does
                    // not stay open.
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        } else if (requestCode == DIVIDE_PAYMENT_MEMBER) {
            // Stays empty on any result other than RESULT_OK, so the page then receives {}.
            JSONObject memberObject = new JSONObject();
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<PhoneBookModel> dividePaymentMember = (ArrayList<PhoneBookModel>) intent.getSerializableExtra("dividePaymentMember");
                try {
                    JSONArray paymentJsonArray = new JSONArray();
                    // Only checked contacts are sent. For example, three returned entries with two
                    // checked give a list of two. changeUserId falls back to 0 when the paymentId
                    // extra is missing.
                    for (PhoneBookModel phoneBookVO : dividePaymentMember) {
                        if (phoneBookVO.isCheckFlag()) {
                            JSONObject paymentJsonObject = new JSONObject();
                            paymentJsonObject.put("id", phoneBookVO.getId());
                            paymentJsonObject.put("name", phoneBookVO.getName());
                            paymentJsonObject.put("phone", phoneBookVO.getPhone());
                            paymentJsonArray.put(paymentJsonObject);
                        }
                    }
                    memberObject.put("changeUserId", intent.getIntExtra("paymentId", 0));
                    memberObject.put("list", paymentJsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The JSON object is placed in the script as a literal argument, not as a quoted
            // string.
            binding.webView.loadUrl("javascript:window.ourComponent.getPhoneBookResult(" + memberObject.toString() + ");");
        }
    }

    /**
     * Handles the Naver OAuth activity's result. On success it fetches the profile and passes
     * email, name and id to snsLoginApi as type "naver".
     */
    private OAuthLoginHandler mOAuthLoginHandler = new OAuthLoginHandler() {

        @Override
        public void run(boolean success) {
            if (success) {
                // requestApi makes an HTTP request, which Android forbids on the main thread, so
                // the profile fetch runs on its own thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String accessToken = mOAuthLoginModule.getAccessToken(mCtx);
                        String url = "https://openapi.naver.com/v1/nid/me";
                        String profileJson = mOAuthLoginModule.requestApi(mCtx, accessToken, url);
                        try {
                            JSONObject result = new JSONObject(profileJson);
                            // The profile sits under "response" in the reply. A missing field
                            // throws JSONException, and then no login is sent.
                            JSONObject profile = new JSONObject(result.get("response").toString());
                            snsLoginApi(profile.getString("email"), profile.getString("name"), "naver", profile.getString("id"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs whether or not parsing succeeded, so each login attempt ends with a
                        // logout of the module.
                        mOAuthLoginModule.logout(mCtx);
                    }
                }).start();
            } else {
                String errorCode = mOAuthLoginModule.getLastErrorCode(mCtx).getCode();
                String errorDesc = mOAuthLoginModule.getLastErrorDesc(mCtx);
            }
        }
    };

    /**
     * Checks in order: an open popup, then the start page (finish the activity), then a job result
     * page (go to MAIN), then web history, then non-start pages (go to MAIN). For example, with
     * nServerVersion 157 and a "/job/list" page with no history, isLoginPage is true and MAIN is
     * loaded. With 150 and a "/login" page, isMain is true and the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (binding.webView != null && !TextUtils.isEmpty(binding.webView.getUrl())) {
            boolean isMain = false;
            if (nServerVersion >= 157) {
                isMain = binding.webView.getUrl().contains("/main");
            } else {
                isMain = binding.webView.getUrl().contains("/main") || binding.webView.getUrl().contains("/login");
            }

            boolean isLoginPage = false;
            if (nServerVersion >= 157) {
                isLoginPage = !binding.webView.getUrl().contains("/main");
            } else {
                isLoginPage = !(binding.webView.getUrl().contains("/main") || binding.webView.getUrl().contains("/login"));
            }
            // A popup handles back itself, through its own history, before it is closed.
            if (popupIndex > 0) {
                if(popupView.canGoBack()){
                    popupView.goBack();
                }else {
                    closePopup();
                }
            } else if (isMain) {
                // History is cleared before leaving the start page, so a later return to the
                // activity does not keep old pages.
                historyClear();
                super.onBackPressed();
            } else {
                // A payment result page never returns to the payment steps behind it. It always
                // goes back to MAIN with a cleared history.
                if (binding.webView.getUrl().contains("/job/result")) {
                    historyClear();
                    binding.webView.loadUrl(Constants.MAIN);
                } else {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack();
                    } else {
                        if (isLoginPage) {
                            historyClear();
                            binding.webView.loadUrl(Constants.MAIN);
                        } else {
                            super.onBackPressed();
                        }
                    }
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (networkStateReceiver != null && broadCastFlag) {
            unregisterReceiver(networkStateReceiver);
        }
    }

    /**
     * Bound through data binding by setActivity in onCreate. Only the refresh view is handled.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh: {
                binding.webView.reload();
                break;
            }
        }
    }

    /**
     * Runs only after permissions are granted. Without a network connection it shows an alert that
     * closes the activity, and the intro stays up. Both branches below end in ADIDTask and then
     * getVersionApi: once a device report has succeeded (isFirstCheck), the device-id call is
     * skipped.
     */
    public void init() {
        if (Utils.isNetworkState(mCtx)) {
            if (pref.isFirstCheck()) {
                new ADIDTask().execute();
            } else {
                getDeviceIdApi();
            }

            // The push token needs a user id as its AES key and an RSA key for its values, so it
            // is registered only when both are stored.
            if (!TextUtils.isEmpty(pref.getUserId()) && !TextUtils.isEmpty(pref.getRSAPublicKey())) {
                registerPushTokenApi();
            }

            fm = getSupportFragmentManager();

            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            mCtx.registerReceiver(networkStateReceiver, intentFilter);

            broadCastFlag = true;

            // Both clients are created before setWebView, because setWebView attaches them to the
            // view.
            webClient = new WebClient(mCtx);
            webClient.registerCallback(webClientCallback);

            chromeClient = new ChromeClient();
            chromeClient.registerCallback(chromeClientCallback);

            setWebView(binding.webView);

            // Loads the first page, from a push url, a VIEW intent, a pending dynamic link or the
            // main page.
            moveUrl(getIntent());
        } else {
            Utils.showAlertDialog(mCtx, mCtx.getString(R.string.first_network_error), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }
    }

    /**
     * Builds a log entry, writes it to a text file and uploads it. sendDeviceLogApi deletes the
     * saved text once the upload succeeds.
     */
    private void makeErrorLogData(String method, String errorMsg) {
        String logDate = Utils.setErrorLogData(mCtx, pref, method, errorMsg);
        File file = Utils.setSaveText(mCtx, logDate);
        sendDeviceLogApi(file);
    }

    /**
     * Applied to the main web view and to every popup from onCreateWindow, so popups get the same
     * settings, clients and bridge.
     */
    private void setWebView(WebView webView) {
        WebSettings settings = webView.getSettings();

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        // Both window settings are needed for window.open in a page to reach onCreateWindow.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(false);   // deprecated
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setAllowContentAccess(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(true);
        }

        // Adds the app version and "connectionType/webview" to the default agent, so every request
        // from this view carries them.
        String newUserAgent = settings.getUserAgentString();
        newUserAgent += " AppANDROID/" + Utils.getAppVersion(mCtx) + " connectionType/webview";
        settings.setUserAgentString(newUserAgent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Pages loaded from file URLs cannot read other files or other origins.
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTPS pages never load HTTP parts. Cookies, third-party ones included, are accepted
            // for the main web view.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // A fixed 100% text zoom keeps the system font size from resizing page text.
            settings.setTextZoom(100);
        }

        // Every page shown in this view can reach the bridge as window.AndroidApp.
        webView.addJavascriptInterface(new WebViewBridge(), "AndroidApp");
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(chromeClient);
        webView.setVerticalScrollbarOverlay(true);
    }

    /**
     * Closes the popup's script window, drops the reference and removes the child at popupIndex
     * from mainLayer. If the removal throws, popupIndex is reset first so the following
     * onBackPressed takes the main-page path. It always ends with no popup index and the main web
     * view in front.
     */
    private void closePopup() {
        if (popupView != null) {
            popupView.loadUrl("javascript:self.close();");
            popupView = null;
            try {
                binding.mainLayer.removeViewAt(popupIndex);
            } catch (Exception e) {
                popupIndex = -1;
                onBackPressed();
            }
        }
        popupIndex = -1;
        binding.webView.bringToFront();
    }

    /**
     * Posted to the web view's thread so it runs after any loadUrl queued before it. This also
     * lets bridge methods call it from off the main thread.
     */
    private void historyClear() {
        binding.webView.post(new Runnable() {
            @Override
            public void run() {
                binding.webView.clearHistory();
            }
        });
    }

    /**
     * Priority: a non-empty "url" extra (push), then a VIEW intent, then a pending community link,
     * then a pending share URL, and otherwise the main page.
     */
    private void moveUrl(Intent intent) {
        if (intent != null && intent.hasExtra("url") && !TextUtils.isEmpty(intent.getStringExtra("url"))) {
            movePush(intent);
        } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            moveSiteScheme(intent.getData());
        } else if (shareCommunityObject != null && shareCommunityObject.length() != 0) {
            moveDynamicLink("community");
        } else if (!TextUtils.isEmpty(shareUrl)) {
            moveDynamicLink("url");
        } else {
            moveDefault();
        }
    }

    /**
     * Sends the push-open events to Adjust and Analytics before loading the page.
     */
    private void movePush(Intent intent) {
        callAdjust("ADJUST_EVENT_OPEN_PUSH");
        callAnalytics("new_open_push");
        String url = intent.getStringExtra("url");
        // A site path: one without its leading slash still stays on the site's host.
        binding.webView.loadUrl(BASE_URL + (url.startsWith("/") ? "" : "/") + url);
    }

    /**
     * The scheme's host chooses the page. For example, host "applicant" with job_id=42 loads
     * "/job/detail?detailType=view&tab=1&jobId=42". Host "job_detail" without a tab parameter puts
     * "tab=null" in the URL. An unknown host loads MAIN.
     */
    private void moveSiteScheme(Uri data) {
        callAdjust("ADJUST_EVENT_OPEN_PUSH");
        callAnalytics("new_open_push");

        String host = data.getHost();
        if (host.equals("service.example")) {
            String path = data.getPath();
            // The query is passed through unchanged, with its "?" added only when there is one.
            String query = TextUtils.isEmpty(data.getQuery()) ? "" : "?" + data.getQuery();
            binding.webView.loadUrl(BASE_URL + path + query);
        } else if (host.equals("applicant")) {
            String jobId = data.getQueryParameter("job_id");
            String url = "/job/detail?detailType=view&tab=1" + "&jobId=" + jobId;
            binding.webView.loadUrl(BASE_URL + url);
        } else if (host.equals("job_detail")) {
            String jobId = data.getQueryParameter("id");
            String tab = data.getQueryParameter("tab");
            String url = "/job/detail?detailType=view&tab=" + tab + "&jobId=" + jobId;
            binding.webView.loadUrl(BASE_URL + url);
        } else if (host.equals("job_list")) {
            String url = "/job/list";
            binding.webView.loadUrl(BASE_URL + url);
        } else {
            binding.webView.loadUrl(Constants.MAIN);
        }
    }

    /**
     * Each community value is encoded with Uri.encode before it goes into the query. Any
     * exception, such as a missing key, is swallowed and nothing is loaded.
     */
    private void moveDynamicLink(String type) {
        try {
            if (type.equals("community")) {
                String communitySelectPosition = shareCommunityObject.getString("communitySelectPosition");
                String communityId = shareCommunityObject.getString("communityId");
                String communityCategory = shareCommunityObject.getString("communityCategory");
                String communityTitle = shareCommunityObject.getString("communityTitle");
                String communityTag = shareCommunityObject.getString("communityTag");
                String url = "/community/detailContent?selectPosition=" + Uri.encode(communitySelectPosition) +
                        "&id=" + Uri.encode(communityId) + "&category=" + Uri.encode(communityCategory) +
                        "&title=" + Uri.encode(communityTitle) + "&tag=" + Uri.encode(communityTag);

                binding.webView.loadUrl(BASE_URL + url);
                // Cleared after loading so the next moveUrl does not route to the same link again.
                shareCommunityObject = null;
            } else if (type.equals("url")) {
                binding.webView.loadUrl(shareUrl);
                // Becomes null, and TextUtils.isEmpty(null) is true, so moveUrl skips this branch
                // afterwards.
                shareUrl = null;
            }
        } catch (Exception e) {
        }
    }

    private void moveDefault() {
        callAdjust("ADJUST_EVENT_OPEN_MAIN");
        callAnalytics("new_open_main");

        binding.webView.loadUrl(Constants.MAIN);
    }

    /**
     * INVISIBLE hides the progress bar but keeps its place in the layout. bringToFront keeps it
     * above the web view while it shows.
     */
    public void progressStatus(boolean sw) {
        if (sw) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.progressBar.bringToFront();
        } else {
            binding.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Code 200 builds a "/job/result" query from jobId, name, bank fields and amount, inserted as
     * they are. Any other code passes msg instead, for example {"code":500,"msg":"x"} loads
     * "/job/result?code=500&msg=x". Any missing field or parse error loads code=400.
     */
    public void movePaymentResult(JSONObject resultObject) {
        try {
            int code = resultObject.getInt("code");
            if (code == 200) {
                int jobId = resultObject.getInt("jobId");
                String name = resultObject.getString("name");
                String bankName = resultObject.getString("bankName");
                String bankNumber = resultObject.getString("bankNumber");
                String amount = resultObject.getString("amount");
                String url = "/job/result?code=" + code + "&jobId=" + jobId + "&name=" + name +
                        "&bankName=" + bankName + "&bankNumber=" + bankNumber + "&amount=" + amount;
                binding.webView.loadUrl(BASE_URL + url);
            } else {
                String msg = resultObject.getString("msg");
                binding.webView.loadUrl(BASE_URL + "/job/result?code=" + code + "&msg=" + msg);
            }
        } catch (Exception e) {
            binding.webView.loadUrl(BASE_URL + "/job/result?code=400");
        }
    }

    /**
     * Decides, for each navigation, whether this web view loads it or it goes to another app or
     * the browser.
     */
    WebClientCallback webClientCallback = new WebClientCallback() {
        @Override
        public boolean shouldOverrideUrlLoading(String url, boolean isMain) {
            // A non-web scheme is parsed as an intent URI and opened as a plain VIEW of its data.
            // If no app takes it, the fallbacks below run by scheme. A URI that cannot be parsed
            // returns false and stays in the view.
            if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("javascript:")) {
                Intent intent = null;
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException e) {
                    return false;
                }
                Uri uri = Uri.parse(intent.getDataString());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    String packageName;
                    // If the package named here is installed, the link is consumed with no action.
                    // If not, its download page opens in the browser.
                    if (url.startsWith("ispmobile://")) {
                        try {
                            packageName = "kvp.jjy.MispAndroid320";
                            getPackageManager().getPackageInfo(packageName, 0);
                            return true;
                        } catch (PackageManager.NameNotFoundException ee) {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp"));
                            startActivity(intent);
                            return true;
                        }
                    } else if (url.contains("kb-acp")) {
                        try {
                            Intent marketIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            // 카드사 앱 설치 없이
                            marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse("market://details?id=com.kbcard.kbkookmincard"));
                            startActivity(marketIntent);
                        } catch (URISyntaxException ee) {
                        }
                    } else if (url.startsWith("intent://")) {
                        try {
                            //마켓탐색 인텐트로 이동하려 할때
                            Intent marketIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            // Takes the package named in the intent URI and opens a store search
                            // for it.
                            packageName = marketIntent.getPackage();  // 패키지명만 추출
                            marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse("market://search?q=" + packageName));
                            startActivity(marketIntent);
                            return true;
                        } catch (URISyntaxException ee) {
                        }
                    }
                }
                // Non-web schemes are always consumed here, even when no fallback matched.
                return true;
            } else {
                // Only the site's own pages stay in this web view with its bridge: other pages open
                // in the browser.
                if (!TextUtils.equals(Uri.parse(url).getAuthority(), Uri.parse(BASE_URL).getAuthority())) {
                    // A javascript: URI is opaque, so its authority is null and never equals
                    // BASE_URL's. Such URLs always come to this branch and run in the main web
                    // view.
                    if (url.startsWith("javascript:")) binding.webView.loadUrl(url);
                    else startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(url, isMain);
                }
            }
        }

        // Shows the network error view when offline and brings it to the front. It is hidden again
        // once the network is back.
        @Override
        public void onPageStarted() {
            binding.networkError.setVisibility(Utils.isNetworkState(mCtx) ? View.GONE : View.VISIBLE);
            if (!Utils.isNetworkState(mCtx))
                binding.networkError.bringToFront();
        }

        @Override
        public void onPageFinished() {
            // Persists cookies after every page. Before Lollipop this uses CookieSyncManager, from
            // Lollipop on CookieManager.flush.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            } else {
                cookieManager.flush();
            }

            binding.mainLayer.setVisibility(Utils.isNetworkState(mCtx) ? View.VISIBLE : View.GONE);

            binding.networkError.setVisibility(Utils.isNetworkState(mCtx) ? View.GONE : View.VISIBLE);
            if (!Utils.isNetworkState(mCtx))
                binding.networkError.bringToFront();

            // Before the version check answers, nServerVersion is 0, so "/login" is the start
            // path. At 157 or more it is "/main". Clearing history on the start page lets back
            // there finish the activity.
            String startPath = nServerVersion >= 157 ? "/main" : "/login";
            if (binding.webView.getUrl().contains(startPath)) {
                historyClear();
            }

            // Marks the page side of the intro gate on each finished page. introVisible only acts
            // once the version side is also set.
            introPageLoaded = true;
            introVisible();
        }
    };

    /**
     * Either completion can come first: the page load and the version check each set their flag
     * and call this, and only the call that finds both set fades the intro out. The visibility
     * check keeps later page loads from fading it again.
     */
    private void introVisible() {
        if(introPageLoaded && introVersionChecked) {
            if (binding.introLayer.getVisibility() == View.VISIBLE) {
                Animation animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setStartOffset(0);
                animation.setDuration(500);
                AnimationSet set = new AnimationSet(false);
                set.addAnimation(animation);
                binding.introLayer.setAnimation(set);
                // The delay matches the 500 ms fade, so the layer becomes INVISIBLE only after it
                // has faded. The status bar setup is applied again at the same time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            getWindow().setStatusBarColor(getColor(R.color.transparent));
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                        binding.introLayer.setVisibility(View.INVISIBLE);
                    }
                }, 500);
            }
        }
    }

    ChromeClientCallback chromeClientCallback = new ChromeClientCallback() {
        @Override
        public void onJsAlert(String message, JsResult result) {
            Utils.showAlertDialog(mCtx, message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });
        }

        @Override
        public void onJsConfirm(String message, JsResult result) {
            // Not cancelable, so the JsResult is always answered by either OK (confirm) or Cancel
            // (cancel). The dialog is kept in the shared dialog field.
            AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
            builder.setTitle(mCtx.getString(R.string.noti_title));
            builder.setMessage(message).setCancelable(false).setPositiveButton(mCtx.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            }).setNegativeButton(mCtx.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            dialog = builder.create();
            dialog.show();
        }

        @Override
        public void onCreateWindow(WebView view, Message resultMsg) {
            // A page whose URL contains "community/video" gets no new window: resultMsg is never
            // sent.
            if (view.getUrl().contains("community/video")) {
            } else {
                WebView newWebView = new WebView(mCtx);
                setWebView(newWebView);
                newWebView.setLayoutParams(view.getLayoutParams());
                binding.mainLayer.addView(newWebView);
                newWebView.requestFocus();
                // The new view goes to the WebView through the transport in resultMsg, and
                // sendToTarget completes the window.open. Its index in mainLayer is then stored
                // for back handling and closePopup.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                newWebView.bringToFront();
                popupIndex = binding.mainLayer.indexOfChild(newWebView);
                popupView = newWebView;
            }
        }

        @Override
        public void onCloseWindow(WebView window) {
            // closePopup then removes the popup from mainLayer by popupIndex and puts the main web
            // view back in front.
            binding.webView.removeView(window);
            closePopup();
        }

        @Override
        public void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Only one chooser can be pending. An older callback is answered with null before the
            // new one is stored.
            if (MainActivity.this.filePathCallback != null) {
                MainActivity.this.filePathCallback.onReceiveValue(null);
                MainActivity.this.filePathCallback = null;
            }
            MainActivity.this.filePathCallback = filePathCallback;

            boolean isCapture = fileChooserParams.isCaptureEnabled();
            // Always opens the gallery chooser with the camera as an extra choice, whatever the
            // page's capture setting.
            runCamera(true);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) { //위치 사용을 허용하겠냐는 팝업을 자바스크립트에서 보여달라는 경우 실행
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // Location is granted to the page only after the Android location permissions are
            // granted. The grant is for this request and is not remembered (retain false).
            permissionCheck(new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    //location
                    callback.invoke(origin, true, false);
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    //location
                    Utils.showAlertDialog(mCtx, mCtx.getString(R.string.alert_msg_permission_location_denied_text), null);
                }
            }, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
        }
    };

    /**
     * Registered in init for CONNECTIVITY_ACTION. It shows or hides the network error view as the
     * connection changes.
     */
    BroadcastReceiver networkStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                binding.networkError.setVisibility(Utils.isNetworkState(mCtx) ? View.GONE : View.VISIBLE);
                if (!Utils.isNetworkState(mCtx))
                    binding.networkError.bringToFront();
            }
        }
    };

    /**
     * Used only for the start-up permission request. Granted permissions run init; any denial
     * shows an alert whose button closes the activity.
     */
    PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            init();
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {
            Utils.showAlertDialog(mCtx, mCtx.getString(R.string.alert_msg_permission_denied_text), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }
    };

    /**
     * Exposed to pages as window.AndroidApp. Its methods are called on a WebView background
     * thread, so the ones that touch views or shared state post to binding.webView first.
     */
    private class WebViewBridge {
        @JavascriptInterface
        public void clearHistory() {
            historyClear();
        }

        @JavascriptInterface
        public void loginSNS(String loginType) {
            if (!TextUtils.isEmpty(loginType)) {
                // Matched without regard to case. An unknown type, an empty type or null does
                // nothing.
                switch (loginType.toLowerCase()) {
                    case "kakaotalk": {
                        // Uses the KakaoTalk app when it can log in, and otherwise the Kakao
                        // account login. Either way, success leads to getKaKaoProfile and an error
                        // shows a toast.
                        if (UserApiClient.getInstance().isKakaoTalkLoginAvailable(mCtx)) {
                            UserApiClient.getInstance().loginWithKakaoTalk(mCtx, (token, error) -> {
                                if (error != null) {
                                    Utils.toastShowing(mCtx, getString(R.string.kakao_login_error));
                                } else {
                                    getKaKaoProfile();
                                }
                                return null;
                            });
                        } else {
                            UserApiClient.getInstance().loginWithKakaoAccount(mCtx, (token, error) -> {
                                if (error != null) {
                                    Utils.toastShowing(mCtx, getString(R.string.kakao_login_error));
                                } else {
                                    getKaKaoProfile();
                                }
                                return null;
                            });
                        }
                        break;
                    }
                    case "facebook": {
                        facebookCheck = true;
                        isFacebookLogin();
                        break;
                    }
                    case "naver": {
                        mOAuthLoginModule = OAuthLogin.getInstance();
                        mOAuthLoginModule.init(mCtx, getString(R.string.naver_client_id), getString(R.string.naver_client_secret), getString(R.string.app_name));
                        mOAuthLoginModule.startOauthLoginActivity(MainActivity.this, mOAuthLoginHandler);
                        break;
                    }
                }
            }
        }

        /**
         * Saves the token and user id given by the page. A non-empty user id fetches the RSA key,
         * which then registers the push token. An empty one clears the key, token and id, as on
         * logout.
         */
        @JavascriptInterface
        public void setAuthorization(String token, String userId) {
            binding.webView.post(new Runnable() {
                @Override
                public void run() {
                    pref.setAuthorization(token);
                    pref.setUserId(userId);
                    if (!TextUtils.isEmpty(userId)) {
                        getRSAPublicKeyApi();
                    } else {
                        pref.setRSAPublicKey(null);
                        pref.setAuthorization(null);
                        pref.setUserId(null);
                    }
                }
            });
        }

        /**
         * Returns straight to the page's script as the call's value.
         */
        @JavascriptInterface
        public String getVersion() {
            return Utils.getAppVersion(mCtx);
        }

        /**
         * Only one payment dialog at a time: an open one is dismissed before the new one is shown
         * with the fragment manager from init.
         */
        @JavascriptInterface
        public void payment(String messageId, String paymentVO) {
            binding.webView.post(new Runnable() {
                @Override
                public void run() {
                    if (dialogBottomPayment != null) {
                        dialogBottomPayment.dismiss();
                        dialogBottomPayment = null;
                    }

                    dialogBottomPayment = new DialogBottomPayment(mCtx, messageId, appDatabase, retrofitService, paymentVO);
                    dialogBottomPayment.setCancelable(false);
                    dialogBottomPayment.show(fm, "");
                }
            });
        }

        /**
         * The AES result or 'fail' reaches the page through handleEncryption, not as a return
         * value.
         */
        @JavascriptInterface
        public void encryption(String key, String str) {
            binding.webView.post(new Runnable() {
                @Override
                public void run() {
                    encryptionMethod(key, str);
                }
            });
        }

        @JavascriptInterface
        public void doubleEncryption(String key, String str) {
            binding.webView.post(new Runnable() {
                @Override
                public void run() {
                    doubleEncryptionMethod(key, str);
                }
            });
        }

        /**
         * Opens any URL in an outside app, whatever its authority.
         */
        @JavascriptInterface
        public void externalBrowser(String url) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }

        @JavascriptInterface
        public void adjustType(String adjustToken) {
            callAdjust(adjustToken);
        }

        /**
         * Storing the user id first lets callAdjust attach it to this event.
         */
        @JavascriptInterface
        public void adjustType(String adjustToken, String userId) {
            if (!TextUtils.isEmpty(userId)) {
                pref.setUserId(userId);
            }
            callAdjust(adjustToken);
        }

        /**
         * Sends a revenue event in KRW with the order id as a string, plus the stored user id when
         * there is one.
         */
        @JavascriptInterface
        public void adjustRevenueType(String adjustToken, int orderId, int amount) {
            AdjustEvent adjustEvent = new AdjustEvent(adjustToken);
            adjustEvent.setRevenue(amount, "KRW");
            adjustEvent.setOrderId(String.valueOf(orderId));
            if (!TextUtils.isEmpty(pref.getUserId())) {
                adjustEvent.addCallbackParameter("UserId", pref.getUserId());
            }
            Adjust.trackEvent(adjustEvent);
        }

        @JavascriptInterface
        public void analyticsType(String eventName) {
            callAnalytics(eventName);
        }

        /**
         * Parameters go into the link as they are. content + " %s" lets createDynamicLink add the
         * short link after the text, for example "Look" becomes "Look <short link>".
         */
        @JavascriptInterface
        public void shareCommunity(String selectPosition, String id, String category, String title, String tag, String content) {
            Uri uri = Uri.parse("https://links.example/protector" + "?selectPosition=" + selectPosition + "&id=" + id +
                    "&category=" + category + "&title=" + title + "&tag=" + tag);
            createDynamicLink("shareCommunity", content + " %s", uri);
        }

        /**
         * path is appended to the link base as given, so it should start with "/" or "?".
         */
        @JavascriptInterface
        public void shareContent(String content, String path) {
            Uri uri = Uri.parse("https://links.example/protector" + path);
            createDynamicLink("shareContent", content + " %s", uri);
        }

        @JavascriptInterface
        public void careReport(String path, String fileName) {
            careReportDownload(path, fileName);
        }

        /**
         * Opens the URL in WebViewActivity with the given title instead of in this view.
         */
        @JavascriptInterface
        public void setDiffWebView(String title, String url) {
            Intent intent = new Intent(mCtx, WebViewActivity.class);
            intent.putExtra("webViewTitle", title);
            intent.putExtra("webViewUrl", url);
            startActivity(intent);
        }

        /**
         * Asks for the contacts permissions, then starts PhoneBookActivity for a result.
         * onActivityResult sends the checked contacts back to the page through getPhoneBookResult.
         */
        @JavascriptInterface
        public void getPhoneBook(String choiceType, String dividePaymentMember, int changeUserId) {
            PermissionListener permissionListener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Intent intent = new Intent(mCtx, PhoneBookActivity.class);
                    intent.putExtra("choiceType", choiceType);
                    intent.putExtra("divideMember", dividePaymentMember);
                    intent.putExtra("paymentId", changeUserId);
                    startActivityForResult(intent, DIVIDE_PAYMENT_MEMBER);
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    Utils.showAlertDialog(mCtx, mCtx.getString(R.string.alert_msg_permission_contacts_denied_text), null);
                }
            };

            permissionCheck(permissionListener, new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS});
        }

        @JavascriptInterface
        public void sendMessage(String id, String sendType){
        }

        @JavascriptInterface
        public void kakaoPixelSignUp(){

        }
    }

    private void runCamera(boolean useChooser) {
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File cDir = getFilesDir(); // 내부경로를 알아냄
        File file = new File(cDir, "fokCamera" + Calendar.getInstance().getTimeInMillis() + ".png");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraImageUri = FileProvider.getUriForFile(MainActivity.this, getApplicationContext().getPackageName() + ".fileprovider", file);
        } else {
            cameraImageUri = Uri.fromFile(file);
        }
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

        if (useChooser) {
            // intent to launch file picker
            Intent intentPicker = new Intent(Intent.ACTION_PICK);
            intentPicker.setType(MediaStore.Images.Media.CONTENT_TYPE);
            intentPicker.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            // intent to create chooser
            Intent chooser = Intent.createChooser(intentPicker, getString(R.string.select_msg));
            // EXTRA_INITIAL_INTENTS puts the camera next to the gallery picker in one chooser.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{intentCamera});
            startActivityForResult(chooser, FILECHOOSER_LOLLIPOP_REQ_CODE);
        } else {
            startActivityForResult(intentCamera, FILECHOOSER_LOLLIPOP_REQ_CODE);
        }
    }

    /**
     * The page's key encrypts str with AES and the result goes back in single quotes. On any
     * exception the page gets 'fail', the user a toast, and the error is logged and uploaded.
     */
    private void encryptionMethod(String key, String str) {
        try {
            String encodStr = new AES256Cipher(key).encode(str);
            binding.webView.loadUrl("javascript:window.ourComponent.handleEncryption('" + encodStr + "');");
        } catch (Exception e) {
            binding.webView.loadUrl("javascript:window.ourComponent.handleEncryption('fail');");
            System.out.println("sjw e : " + e.toString());
            Utils.toastShowing(mCtx, getString(R.string.error_msg));
            makeErrorLogData("encryptionMethod", e.toString());
        }
    }

    /**
     * str must be a JSON object. Each value is handled by itself, then the whole object is
     * AES-encrypted with key. An app version of "1.6.2" gives 162. From 162 on, only keys
     * containing encryptionPrefix are RSA-encrypted; with no stored RSA key such a value stays
     * plain and the prefix is cut from its key. Below 162, every value is RSA-encrypted. Any
     * failure sends 'fail'.
     */
    private void doubleEncryptionMethod(String key, String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            JSONObject encodObject = new JSONObject();
            Iterator iterator = jsonObject.keys();
            AES256Cipher aes256Cipher = new AES256Cipher(key);
            while (iterator.hasNext()) {
                String iteratorKey = iterator.next().toString();
                String iteratorValue = "";
                if (Integer.parseInt(Utils.getAppVersion(mCtx).replace(".", "")) >= 162) {
                    if (iteratorKey.contains(Utils.encryptionPrefix(pref))) {
                        if (TextUtils.isEmpty(pref.getRSAPublicKey())) {
                            iteratorValue = jsonObject.getString(iteratorKey);
                            iteratorKey = iteratorKey.replace(Utils.encryptionPrefix(pref), "");
                        } else {
                            iteratorValue = RSAChiper.encode(pref.getRSAPublicKey(), jsonObject.getString(iteratorKey));
                        }
                    } else {
                        iteratorValue = jsonObject.getString(iteratorKey);
                    }
                } else {
                    iteratorValue = RSAChiper.encode(pref.getRSAPublicKey(), jsonObject.getString(iteratorKey));
                }

                encodObject.put(iteratorKey, iteratorValue);
            }
            String encodStr = aes256Cipher.encode(encodObject.toString());
            binding.webView.loadUrl("javascript:window.ourComponent.handleEncryption('" + encodStr + "');");
        } catch (Exception e) {
            System.out.println("sjw e : " + e.toString());
            binding.webView.loadUrl("javascript:window.ourComponent.handleEncryption('fail');");
            Utils.toastShowing(mCtx, getString(R.string.error_msg));
            makeErrorLogData("doubleEncryptionMethod", e.toString());
        }
    }

    /**
     * Builds a long dynamic link for this package, then asks for a short one. On success the short
     * link fills the %s in content and the text goes to a share chooser. A failed task does
     * nothing.
     */
    private void createDynamicLink(String type, String content, Uri uri) {
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(uri)
                .setDomainUriPrefix("https://links.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(this.getPackageName()).build()).buildDynamicLink();

        FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(dynamicLink.getUri()).buildShortDynamicLink()
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            Uri shortLink = task.getResult().getShortLink();

                            String shareUrl = String.format(content, shortLink.toString());

                            // Both bridge callers use these types, so each successful short link
                            // is shared.
                            if (type.equals("shareContent") || type.equals("shareCommunity")) {
                                try {
                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction(Intent.ACTION_SEND);
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                                    sendIntent.setType("text/plain");
                                    Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_title));
                                    startActivity(shareIntent);
                                } catch (Exception e) {
                                    Utils.toastShowing(mCtx, getString(R.string.error_msg));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The last path segment of the link selects the action. Any other segment rebuilds a site URL,
     * for example a path "/protector/job/list" loads BASE_URL + "/job/list" and is stored in
     * shareUrl. Failures are only printed.
     */
    private void checkDeepLink() {
        try {
            FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                    .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                        @Override
                        public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                            if (pendingDynamicLinkData == null) {
                                return;
                            }

                            Uri deepLink = pendingDynamicLinkData.getLink();
                            String type = deepLink.getLastPathSegment();
                            if (type == null) return;

                            switch (type) {
                                case "protector": {
                                    shareCommunityObject = null;
                                    // A new empty object replaces any old one even when
                                    // selectPosition is missing. moveUrl needs at least one key,
                                    // so an empty object routes nowhere.
                                    shareCommunityObject = new JSONObject();
                                    String communitySelectPosition = deepLink.getQueryParameter("selectPosition");
                                    String communityId = deepLink.getQueryParameter("id");
                                    String communityCategory = deepLink.getQueryParameter("category");
                                    String communityTitle = deepLink.getQueryParameter("title");
                                    String communityTag = deepLink.getQueryParameter("tag");
                                    if (!TextUtils.isEmpty(communitySelectPosition)) {
                                        try {
                                            shareCommunityObject.put("communitySelectPosition", communitySelectPosition);
                                            shareCommunityObject.put("communityId", communityId);
                                            shareCommunityObject.put("communityCategory", communityCategory);
                                            shareCommunityObject.put("communityTitle", communityTitle);
                                            shareCommunityObject.put("communityTag", communityTag);

                                            String url = "/community/detailContent?selectPosition=" + Uri.encode(communitySelectPosition) +
                                                    "&id=" + Uri.encode(communityId) + "&category=" + Uri.encode(communityCategory) + "&title=" + Uri.encode(communityTitle) +
                                                    "&tag=" + Uri.encode(communityTag);

                                            // The page loads here right away, and the object stays
                                            // set, so a later moveUrl loads it again through
                                            // moveDynamicLink and then clears it.
                                            binding.webView.loadUrl(BASE_URL + url);
                                        } catch (Exception e) {
                                        }
                                    }
                                    break;
                                }
                                case "hospital": {
                                    binding.webView.loadUrl(BASE_URL + "/hospital/list");
                                    break;
                                }
                                default: {
                                    String query = TextUtils.isEmpty(deepLink.getQuery()) ? "" : "?" + deepLink.getQuery();
                                    String path = deepLink.getPath();
                                    shareUrl = BASE_URL + path.replace("/protector", "") + query;
                                    binding.webView.loadUrl(shareUrl);
                                    break;
                                }
                            }
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            System.out.println("sjw getDynamicLink:onFailure : " + e.toString());
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * type is the event token passed to Adjust. The stored user id is attached as "UserId" only
     * when one exists.
     */
    private void callAdjust(String type) {
        AdjustEvent adjustEvent = new AdjustEvent(type);
        if (!TextUtils.isEmpty(pref.getUserId()))
            adjustEvent.addCallbackParameter("UserId", pref.getUserId());
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * The event name is also sent as its own "EventType" parameter.
     */
    private void callAnalytics(String type) {
        Bundle params = new Bundle();
        params.putString("EventType", type);
        firebaseAnalytics.logEvent(type, params);
    }

    /**
     * Logs the Base64 SHA digest of each signing certificate of this package.
     */
    private void getAppKeyHash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("sjw Hash key", new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (Exception e) {
            Log.e("sjw name not found", e.toString());
        }
    }

    /**
     * flag true is a forced update: only OK, which opens the store page and finishes the activity.
     * flag false adds Cancel, which continues to the intro gate. The dialog cannot be dismissed
     * otherwise, and any failure here also continues and is logged.
     */
    private void updateAppVersion(boolean flag) {
        try {
            String message = "";
            if (flag) {
                message = getString(R.string.app_update_msg02);
            } else {
                message = getString(R.string.app_update_msg01);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
            builder.setTitle(mCtx.getString(R.string.noti_title));
            builder.setMessage(message).setCancelable(false).setPositiveButton(mCtx.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + mCtx.getApplicationContext().getPackageName()));
                    startActivity(intent);
                    MainActivity.this.finish();
                }
            });
            if (!flag) {

                builder.setNegativeButton(mCtx.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        introVersionChecked = true;
                        introVisible();
                    }
                });
            }

            dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            introVersionChecked = true;
            introVisible();
            makeErrorLogData("updateAppVersion", e.toString());
        }
    }

    private void careReportDownload(String path, String fileName) {
        new DownloadTask(mCtx, path, fileName).execute();
    }

    /**
     * Stores the response data as the RSA key before the code is checked. Code 200 goes on to
     * registerPushTokenApi, and every other outcome shows a toast.
     */
    private void getRSAPublicKeyApi() {
        Call<CommonVO> call = retrofitService.getRSAPublicKey(pref.getAuthorization(), Utils.getUserAgent(mCtx));
        call.enqueue(new Callback<CommonVO>() {
            @Override
            public void onResponse(Call<CommonVO> call, Response<CommonVO> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        CommonVO vo = response.body();
                        pref.setRSAPublicKey(String.valueOf(vo.getData()));
                        if (vo.code == 200) {
                            registerPushTokenApi();
                        } else {
                            String errorMessage = "";
                            if (TextUtils.isEmpty(vo.message)) {
                                errorMessage = getString(R.string.error_msg);
                            } else {
                                errorMessage = vo.message;
                            }

                            Utils.toastShowing(mCtx, errorMessage);
                        }
                    } else {
                        Utils.toastShowing(mCtx, getString(R.string.error_msg));
                    }
                } else {
                    Utils.toastShowing(mCtx, getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<CommonVO> call, Throwable t) {
                Utils.toastShowing(mCtx, getString(R.string.error_msg));
            }
        });
    }

    /**
     * Sends pushToken, deviceUUID and agent with the same per-value scheme as
     * doubleEncryptionMethod, AES-encrypted with the stored user id as key. Only an unsuccessful
     * response with a message shows it. A network failure or an exception shows a toast and
     * uploads a log.
     */
    private void registerPushTokenApi() {
        try {
            JSONObject sendObj = new JSONObject();
            sendObj.put("pushToken", pushToken);
            sendObj.put("deviceUUID", deviceId);
            sendObj.put("agent", "android");

            JSONObject jsonObject = new JSONObject();
            Iterator iterator = sendObj.keys();
            AES256Cipher aes256Cipher = new AES256Cipher(pref.getUserId());
            while (iterator.hasNext()) {
                String iteratorKey = iterator.next().toString();
                String iteratorValue = "";
                if (Integer.parseInt(Utils.getAppVersion(mCtx).replace(".", "")) >= 162) {
                    if (iteratorKey.contains(Utils.encryptionPrefix(pref))) {
                        if (TextUtils.isEmpty(pref.getRSAPublicKey())) {
                            iteratorValue = sendObj.getString(iteratorKey);
                            iteratorKey = iteratorKey.replace(Utils.encryptionPrefix(pref), "");
                        } else {
                            iteratorValue = RSAChiper.encode(pref.getRSAPublicKey(), sendObj.getString(iteratorKey));
                        }
                    } else {
                        iteratorValue = sendObj.getString(iteratorKey);
                    }
                } else {
                    iteratorValue = RSAChiper.encode(pref.getRSAPublicKey(), sendObj.getString(iteratorKey));
                }
                jsonObject.put(iteratorKey, iteratorValue);
            }
            String encodStr = aes256Cipher.encode(jsonObject.toString());

            Call<PushTokenVO> call = retrofitService.registerPushToken(pref.getAuthorization(), Utils.getUserAgent(mCtx), encodStr);
            call.enqueue(new Callback<PushTokenVO>() {
                @Override
                public void onResponse(Call<PushTokenVO> call, Response<PushTokenVO> response) {
                    if (!response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getMessage() != null) {
                                Utils.toastShowing(mCtx, response.body().getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<PushTokenVO> call, Throwable t) {
                    Utils.toastShowing(mCtx, getString(R.string.error_msg));
                    makeErrorLogData("retrofitService.registerPushToken", t.toString());
                }
            });
        } catch (Exception e) {
            System.out.println("sjw e : " + e.toString());
            Utils.toastShowing(mCtx, getString(R.string.error_msg));
            makeErrorLogData("registerPushTokenApi", e.toString());
        }
    }

    /**
     * The ad id is sent only when ADIDTask found one. Every outcome except a newer server version
     * sets introVersionChecked and calls introVisible, so the intro can still hide after a failed
     * check.
     */
    private void getVersionApi(String advertisingId) {
        Call<CommonVO> call = null;
        if (TextUtils.isEmpty(advertisingId)) {
            call = retrofitService.getVersion(pref.getAuthorization(), Utils.getUserAgent(mCtx), Utils.getAppVersion(mCtx), deviceId);
        } else {
            call = retrofitService.getVersion(pref.getAuthorization(), Utils.getUserAgent(mCtx), Utils.getAppVersion(mCtx), deviceId, advertisingId);
        }
        call.enqueue(new Callback<CommonVO>() {
            @Override
            public void onResponse(Call<CommonVO> call, Response<CommonVO> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            CommonVO vo = response.body();
                            if (vo.code == 200) {
                                Gson gson = new Gson();
                                JSONObject versionObject = new JSONObject(gson.toJson(vo.getData()));
                                String version = versionObject.getString("last_version");
                                boolean flag = versionObject.getBoolean("flag");

                                if (!TextUtils.isEmpty(version)) {
                                    // Becomes the server version used by onBackPressed and
                                    // onPageFinished, for example "1.5.7" → 157.
                                    nServerVersion = Integer.parseInt(version.replace(".", ""));
                                }

                                int nAppVersion = 0;
                                if (Utils.getAppVersion(mCtx) != null)
                                    nAppVersion = Integer.parseInt(Utils.getAppVersion(mCtx).replace(".", ""));
                                // Utils.versionCode compares the two version strings. Only a newer
                                // server version shows the update dialog, and the gate then waits
                                // for its Cancel.
                                if (Utils.versionCode(version) > Utils.versionCode(Utils.getAppVersion(mCtx))) {
                                    updateAppVersion(flag);
                                } else {
                                    introVersionChecked = true;
                                    introVisible();
                                }
                            } else {
                                introVersionChecked = true;
                                introVisible();
                            }
                        } else {
                            introVersionChecked = true;
                            introVisible();
                        }
                    } else {
                        introVersionChecked = true;
                        introVisible();
                    }
                } catch (Exception e) {
                    System.out.println("sjw e : " + e.toString());
                    introVersionChecked = true;
                    introVisible();
                    makeErrorLogData("retrofitService.getVersion01", e.toString());
                }
            }

            @Override
            public void onFailure(Call<CommonVO> call, Throwable t) {
                System.out.println("sjw getVersion t : " + t.toString());
                introVersionChecked = true;
                introVisible();
                makeErrorLogData("retrofitService.getVersion02", t.toString());
            }
        });
    }

    /**
     * Sends ANDROID_ID as Base64 of its UTF-8 bytes. Code 200 sets firstCheck so later starts skip
     * this call. Every outcome, failures included, starts ADIDTask, so the version check always
     * follows.
     */
    private void getDeviceIdApi() {
        try {
            byte[] data = deviceId.getBytes("UTF-8");
            String base64 = Base64.encodeToString(data, Base64.DEFAULT);
            Call<CommonVO> call = retrofitService.getDeviceId(Utils.getUserAgent(mCtx), base64);
            call.enqueue(new Callback<CommonVO>() {
                @Override
                public void onResponse(Call<CommonVO> call, Response<CommonVO> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().code == 200) {
                                    pref.setFirstCheck(true);
                                    new ADIDTask().execute();
                                } else {
                                    new ADIDTask().execute();
                                }
                            } else {
                                new ADIDTask().execute();
                            }
                        } else {
                            new ADIDTask().execute();
                        }
                    } catch (Exception e) {
                        System.out.println("sjw e : " + e.toString());
                        new ADIDTask().execute();
                        makeErrorLogData("retrofitService.getDeviceId01", e.toString());
                    }
                }

                @Override
                public void onFailure(Call<CommonVO> call, Throwable t) {
                    System.out.println("sjw getVersion t : " + t.toString());
                    new ADIDTask().execute();
                    makeErrorLogData("retrofitService.getDeviceId02", t.toString());
                }
            });
        } catch (Exception e) {
            new ADIDTask().execute();
            makeErrorLogData("getDeviceIdApi", e.toString());
        }
    }

    /**
     * Uploads the log file as multipart parts "id" and "log". Only a successful response deletes
     * the saved text, so a failed upload keeps it.
     */
    private void sendDeviceLogApi(File textFile) {
        try {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), textFile);
            MultipartBody.Part fileBody = MultipartBody.Part.createFormData("id", Utils.getDeviceId(mCtx));
            MultipartBody.Part body = MultipartBody.Part.createFormData("log", textFile.getName(), requestBody);
            Call<CommonVO> call = retrofitService.sendDeviceLog(Utils.getUserAgent(mCtx), fileBody, body);
            call.enqueue(new Callback<CommonVO>() {
                @Override
                public void onResponse(Call<CommonVO> call, Response<CommonVO> response) {
                    try {
                        if (response.isSuccessful()) {
                            Utils.deleteSaveText(mCtx);
                        }
                    } catch (Exception e) {
                        System.out.println("sjw sendDeviceLog e : " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<CommonVO> call, Throwable t) {
                    System.out.println("sjw sendDeviceLog t : " + t.toString());
                }
            });
        } catch (Exception e) {
            System.out.println("sjw e : " + e.toString());
        }
    }

    /**
     * SNS 로그인 결과 또는 페널티를 웹으로 전달
     */
    private void snsLoginApi(String email, String name, String type, String id) {
        // The AES key is id + type, for example "123" + "kakao" gives "123kakao", and the same
        // string is sent Base64-encoded. Code 200 with a user id passes token and user data to
        // snsLoginResult. Other codes pass the penalty to snsLoginPenalty. Every failure sends
        // 'fail'.
        try {
            JSONObject loginObject = new JSONObject();
            loginObject.put("social_type", type);
            loginObject.put("social_id", id);
            loginObject.put("name", name);
            loginObject.put("email", email);

            AES256Cipher aes256Cipher = new AES256Cipher(id + type);
            String encodStr = aes256Cipher.encode(loginObject.toString());
            byte[] data = (id + type).getBytes("UTF-8");
            String base64 = Base64.encodeToString(data, Base64.DEFAULT);
            Call<SNSLoginVO> call = retrofitService.snsLogin(Utils.getUserAgent(mCtx), encodStr, base64);
            call.enqueue(new Callback<SNSLoginVO>() {
                @Override
                public void onResponse(Call<SNSLoginVO> call, Response<SNSLoginVO> response) {
                    try {
                        if (response.body() != null) {
                            SNSLoginVO vo = response.body();
                            if (vo.getCode() == 200) {
                                if (vo.getData() != null && vo.getData().getUser() != null) {
                                    if (vo.getData().getUser().getId() != null) {
                                        JSONObject resultObject = new JSONObject();
                                        resultObject.put("access_token", vo.getData().getAccess_token());
                                        resultObject.put("token_type", vo.getData().getToken_type());

                                        resultObject.put("id", vo.getData().getUser().getId());
                                        resultObject.put("phone", vo.getData().getUser().getPhone());

                                        binding.webView.loadUrl("javascript:window.ourComponent.snsLoginResult('" + resultObject + "');");
                                    } else {
                                        Utils.toastShowing(mCtx, getString(R.string.error_msg));
                                        binding.webView.loadUrl("javascript:window.ourComponent.snsLoginResult('fail');");
                                    }
                                } else {
                                    Utils.toastShowing(mCtx, getString(R.string.error_msg));
                                    binding.webView.loadUrl("javascript:window.ourComponent.snsLoginResult('fail');");
                                }
                            } else {
                                System.out.println("sjw : " + vo.getData().getPenalty());
                                binding.webView.loadUrl("javascript:window.ourComponent.snsLoginPenalty(" + vo.getData().getPenalty() + ");");
                            }
                        }
                    } catch (Exception e) {
                        Utils.toastShowing(mCtx, getString(R.string.error_msg));
                        binding.webView.loadUrl("javascript:window.ourComponent.snsLoginResult('fail');");
                        makeErrorLogData("retrofitService.snsLogin01", e.toString());
                    }
                }

                @Override
                public void onFailure(Call<SNSLoginVO> call, Throwable t) {
                    Utils.toastShowing(mCtx, getString(R.string.error_msg));
                    binding.webView.loadUrl("javascript:window.ourComponent.snsLoginResult('fail');");
                    makeErrorLogData("retrofitService.snsLogin02", t.toString());
                }
            });
        } catch (Exception e) {
            Utils.toastShowing(mCtx, getString(R.string.error_msg));
            binding.webView.loadUrl("javascript:window.ourComponent.snsLoginResult('fail');");
            makeErrorLogData("snsLoginApi", e.toString());
        }
    }

    /**
     * getAdvertisingIdInfo must not run on the main thread, so it runs in doInBackground. It
     * returns null on any failure, and getVersionApi then uses the call without an ad id.
     */
    public class ADIDTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            String adValue = null;
            try {
                adValue = AdvertisingIdClient.getAdvertisingIdInfo(mCtx).getId();
            } catch (Exception e) {
                e.printStackTrace();
                makeErrorLogData("ADIDTask", e.toString());
            }
            return adValue;
        }

        @Override
        protected void onPostExecute(String s) {
            getVersionApi(s);
        }
    }

    /**
     * Passes the Kakao account email, profile nickname and numeric id as a string to snsLoginApi.
     * A null user sends nothing.
     */
    private void getKaKaoProfile() {
        UserApiClient.getInstance().me(new Function2<User, Throwable, Unit>() {
            @Override
            public Unit invoke(User user, Throwable throwable) {
                if (user != null) {
                    snsLoginApi(user.getKakaoAccount().getEmail(), user.getKakaoAccount().getProfile().getNickname(), "kakao", Long.toString(user.getId()));
                }
                return null;
            }
        });
    }

    /**
     * Starts the login and then registers the callback. The result only arrives later through
     * onActivityResult, and that forwarding uses the manager created here. After the Graph
     * request, facebookCheck lets the profile go to snsLoginApi only once, and the session is
     * logged out.
     */
    private void isFacebookLogin() {
        facebookCallbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {
                            if (response.getError() == null) {
                                if (facebookCheck) {
                                    facebookCheck = false;
                                    facebookCallbackManager = null;

                                    AccessToken accessToken = AccessToken.getCurrentAccessToken();
                                    if (accessToken != null) {
                                        LoginManager.getInstance().logOut();
                                    }
                                    snsLoginApi(object.get("email").toString(), object.get("name").toString(), "facebook", object.get("id").toString());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                Bundle parameters = new Bundle();
                // Asks the Graph request for the id, name and email that the callback reads, plus
                // gender and birthday.
                parameters.putString("fields", "id,name,email,gender,birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Log.e("sjw", "Error: " + error);
            }
        });
    }
}
