/*
 * Shared base for the app's screens: onCreate sets up the window, preferences, the local database,
 * seven view models built from one factory, Firebase messaging and analytics, and WorkManager, and
 * reports a page code for recognised screens. After inflating its layout, a screen calls
 * commonData or shortcutsData, which route header, footer and shortcut-panel clicks into one
 * listener. That listener opens sibling activities through moveActivity or web pages through
 * moveWebView. Results from the web view come back through onActivityResult, which may navigate or
 * register the push token after login. Every member that uses pref or a view model depends on
 * onCreate having run first.
 */
package kr.belravik.protector.ui

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission

import io.socket.client.Socket

import java.util.Date

import kotlinx.coroutines.launch

import kr.belravik.protector.Constants
import kr.belravik.protector.R
import kr.belravik.protector.data.adjust.AdjustUriModel
import kr.belravik.protector.data.api.BaseRetrofitClient
import kr.belravik.protector.data.dataSource.EventGatheringLocalDataSource
import kr.belravik.protector.data.factory.ViewModelFactory
import kr.belravik.protector.data.repository.CommonRepository
import kr.belravik.protector.data.repository.CommunityRepository
import kr.belravik.protector.data.repository.EventGatheringRepository
import kr.belravik.protector.data.repository.HomeRepository
import kr.belravik.protector.data.repository.ScheduleRepository
import kr.belravik.protector.data.repository.StoreRepository
import kr.belravik.protector.data.repository.UserRepository
import kr.belravik.protector.data.viewModel.CommonViewModel
import kr.belravik.protector.data.viewModel.CommunityViewModel
import kr.belravik.protector.data.viewModel.EventGatheringViewModel
import kr.belravik.protector.data.viewModel.HomeViewModel
import kr.belravik.protector.data.viewModel.ScheduleViewModel
import kr.belravik.protector.data.viewModel.StoreViewModel
import kr.belravik.protector.data.viewModel.UserViewModel
import kr.belravik.protector.databinding.CommonFooterBinding
import kr.belravik.protector.databinding.CommonHeaderBinding
import kr.belravik.protector.databinding.ShortcutsLayoutBinding
import kr.belravik.protector.db.AppDatabase
import kr.belravik.protector.utils.E777SharedPreferences
import kr.belravik.protector.utils.LogUtil
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.utils.socket.EventGatheringSocketManager
import kr.belravik.protector.utils.socket.SocketEnums

/**
 * Open for subclassing; the lateinit members are assigned in onCreate, so a subclass must call
 * super.onCreate before reading them.
 */
open class BaseActivity : FragmentActivity() {
    protected val gson: Gson = Gson()

    lateinit var mCtx: Context
    lateinit var pref: E777SharedPreferences
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Read from Settings.Secure.ANDROID_ID in onCreate and sent with the push token in
     * onActivityResult.
     */
    protected lateinit var deviceId: String

    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows the toast.
     */
    private var backKeyPressedTime: Long = 0
    /**
     * Closed and nulled only when a HomeActivity is destroyed.
     */
    @JvmField protected var appDatabase: AppDatabase? = null
    /**
     * Assigned only by commonData; onBackPressed and the fab branch check isInitialized before
     * using it.
     */
    private lateinit var commonShortcutsLayout: ShortcutsLayoutBinding

    protected var bluetoothAdapter: BluetoothAdapter? = null
    protected var locationManager: LocationManager? = null

    /**
     * Stays null until the FCM token task succeeds, and stays null if it fails, so login
     * registration in onActivityResult is skipped.
     */
    @JvmField protected var pushToken: String? = null

    /**
     * Lazy, so it resolves to the concrete subclass name and log lines show which screen wrote
     * them.
     */
    protected val tagLog: String by lazy { javaClass.simpleName }

    protected lateinit var homeViewModel: HomeViewModel
    lateinit var scheduleViewModel: ScheduleViewModel
    protected lateinit var communityViewModel: CommunityViewModel
    lateinit var commonViewModel: CommonViewModel
    protected lateinit var eventGatheringViewModel: EventGatheringViewModel
    lateinit var userViewModel: UserViewModel
    protected lateinit var storeViewModel: StoreViewModel
    protected lateinit var workManager: WorkManager

    /**
     * Not assigned in this class; onDestroy disconnects and closes it only for HomeActivity.
     */
    protected var socket: Socket? = null

    /**
     * The window flags are applied before super.onCreate, so they are in place before any subclass
     * sets its content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 23 and above the status bar becomes transparent and the light-status-bar flag
        // switches its icons to dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = getColor(R.color.transparent)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        // FLAG_SECURE blocks screenshots and screen recording and blanks the recents thumbnail for
        // every screen built on this class.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        super.onCreate(savedInstanceState)

        mCtx = this@BaseActivity
        pref = E777SharedPreferences.getInstance(mCtx)

        // Must follow the pref assignment, because sendPageCode reads prefUserId, which reads
        // pref.
        sendPageCode()

        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager?

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        appDatabase = AppDatabase.getAppDatabase(mCtx)

        // A fresh set of repositories is built on each onCreate, but ViewModelProvider returns
        // view models already held by this activity's store (after a rotation, say), and in that
        // case the new factory is not used.
        val factory = ViewModelFactory(
            mCtx,
            commonRepository = CommonRepository(BaseRetrofitClient.commonService()),
            homeRepository = HomeRepository(BaseRetrofitClient.homeService()),
            communityRepository = CommunityRepository(BaseRetrofitClient.communityService()),
            userRepository = UserRepository(BaseRetrofitClient.userService()),
            scheduleRepository = ScheduleRepository(BaseRetrofitClient.scheduleService()),
            storeRepository = StoreRepository(BaseRetrofitClient.storeService()),
            eventGatheringRepository = EventGatheringRepository(
                BaseRetrofitClient.eventGatheringService(),
                EventGatheringLocalDataSource(this@BaseActivity)
            )
        )
        // Each view model is scoped to this activity, so two screens never share an instance.
        commonViewModel = ViewModelProvider(this, factory).get(CommonViewModel::class.java)
        homeViewModel = ViewModelProvider(this, factory).get(HomeViewModel::class.java)
        communityViewModel = ViewModelProvider(this, factory).get(CommunityViewModel::class.java)
        userViewModel = ViewModelProvider(this, factory).get(UserViewModel::class.java)
        scheduleViewModel = ViewModelProvider(this, factory).get(ScheduleViewModel::class.java)
        storeViewModel = ViewModelProvider(this, factory).get(StoreViewModel::class.java)
        eventGatheringViewModel = ViewModelProvider(this, factory).get(EventGatheringViewModel::class.java)

        firebaseAnalytics = FirebaseAnalytics.getInstance(mCtx)
        deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        FirebaseMessaging.getInstance().subscribeToTopic("YOUR_FCM_TOPIC")
        // The token arrives asynchronously, so pushToken may still be null right after onCreate
        // returns; a failed task leaves it unchanged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }
                pushToken = task.result
            }
        )

        // Logs every preference change through LogUtil; onDestroy unregisters the observer.
        E777SharedPreferences.getInstance(this@BaseActivity).registerPrefObserver { sharedPreferences, _ ->
            LogUtil.registerSharedPreferencesLog(sharedPreferences)
        }

        workManager = WorkManager.getInstance(mCtx)
    }

    /**
     * Order matters: an open shortcut panel is closed first and consumes the press, then the root
     * screens use double-press-to-exit, and every other screen gets the default back behaviour.
     */
    override fun onBackPressed() {
        if (::commonShortcutsLayout.isInitialized && commonShortcutsLayout.shortcutsLayout.visibility == View.VISIBLE) {
            commonShortcutsLayout.shortcutsLayout.visibility = View.GONE

            return
        }

        if (this is HomeActivity || this is TouringActivity || this is MainActivity) {
            // Worked example: backKeyPressedTime is 0 and the first press at t=10000 gives 10000 >
            // 2000, so the toast shows and 10000 is stored. A press at 11500 is not above 12000,
            // so it falls through to the exit. A press at 12500 shows the toast again and resets
            // the timer.
            if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
                backKeyPressedTime = System.currentTimeMillis()
                val message = mCtx.getString(R.string.app_finish)
                Utils.toastShowing(mCtx, message)
                return
            }

            // This is the negation of the check above, so every press that reaches here exits.
            if (System.currentTimeMillis() <= backKeyPressedTime + 2000) {
                LogUtil.i(tagLog, "onBackPressed() kill process")

                // The task moves to the background and the activity finishes before the process is
                // killed.
                moveTaskToBack(true)
                finish()
                android.os.Process.killProcess(android.os.Process.myPid())

                Utils.toastCancel()
                LogUtil.e(javaClass.simpleName, "***** FINISH APPLICATION *****")
            }
        } else {
            super.onBackPressed()
            // These tab screens close without an animation, matching moveActivity's zero
            // transition.
            if (this is CommunityActivity || this is ScheduleActivity || this is MyPageActivity) {
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * The shared database and socket are released only when a HomeActivity is destroyed; other
     * screens leave them open. mCtx is the activity itself, so the checks test this screen's type.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (mCtx is HomeActivity && appDatabase != null) {
            AppDatabase.destroyInstance()
            appDatabase?.close()
            appDatabase = null
        }

        if (mCtx is HomeActivity && socket != null) {
            socket?.disconnect()
            socket?.close()
            socket = null
        }

        // Pairs with the preference observer registered in onCreate.
        E777SharedPreferences.getInstance(this@BaseActivity).unRegisterPrefObserver()
    }

    /**
     * shortcutsUrl starts empty. Branches either navigate themselves or only set shortcutsUrl, and
     * the single openShortcutsUrl call at the end does nothing when the string is empty, so the
     * navigating branches pass through it without effect.
     */
    private val onClickListener = View.OnClickListener { view ->
        var shortcutsUrl = ""
        when (view.id) {
            R.id.login -> moveWebView(Constants.USER_LOGIN_URL)
            R.id.search -> moveWebView(Constants.COMMUNITY_SEARCH_URL)
            // Each tab button does nothing when pressed on its own screen.
            R.id.home -> if (this@BaseActivity !is HomeActivity) moveActivity(HomeActivity::class.java)
            R.id.community -> if (this@BaseActivity !is CommunityActivity) moveActivity(CommunityActivity::class.java)
            R.id.schedule -> if (this@BaseActivity !is ScheduleActivity) moveActivity(ScheduleActivity::class.java)
            R.id.my_page -> if (this@BaseActivity !is MyPageActivity) moveActivity(MyPageActivity::class.java)
            // The fab toggles the shortcut panel; bringToFront draws the panel above its sibling
            // views while it is visible.
            R.id.fab -> {
                if (::commonShortcutsLayout.isInitialized) commonShortcutsLayout.let {
                    if (it.shortcutsLayout.visibility == View.VISIBLE) {
                        it.shortcutsLayout.visibility = View.GONE
                    }
                    else {
                        it.shortcutsLayout.visibility = View.VISIBLE
                        it.shortcutsLayout.bringToFront()
                    }
                }
            }
            // The panel background and close button both close the panel; WebViewActivity calls
            // webViewMoreLayout instead of changing visibility here.
            R.id.shortcuts_layout, R.id.shortcuts_close -> {
                if (this@BaseActivity is WebViewActivity) {
                    webViewMoreLayout()
                } else {
                    commonShortcutsLayout.shortcutsLayout.visibility = View.GONE
                }
            }
            R.id.shortcuts_companion -> shortcutsUrl = Constants.COMPANION_MAIN_URL
            // Care, obituary, medicine and question shortcuts fall back to the login URL when
            // pref.authorization is empty.
            R.id.shortcuts_care -> shortcutsUrl =
                if (TextUtils.isEmpty(pref.authorization)) Constants.SHORTCUTS_LOGIN_URL
                else Constants.SHORTCUTS_CARE_URL
            R.id.shortcuts_find_hospital -> shortcutsUrl = Constants.SHORTCUTS_FIND_HOSPITAL_URL
            R.id.shortcuts_find_funeral -> shortcutsUrl = Constants.SHORTCUTS_FIND_FUNERAL_URL
            R.id.shortcuts_find_nursinghome -> shortcutsUrl = Constants.SHORTCUTS_FIND_NURSINGHOME_URL
            R.id.shortcuts_find_domicliary -> shortcutsUrl = Constants.SHORTCUTS_FIND_DOMICLIARY_URL
            R.id.shortcuts_housekeeper -> shortcutsUrl = Constants.HOUSEKEEPER_URL
            R.id.shortcuts_funeral_obituary -> shortcutsUrl =
                if (TextUtils.isEmpty(pref.authorization)) Constants.SHORTCUTS_LOGIN_URL
                else Constants.SHORTCUTS_FUNERAL_OBITUARY_URL
            R.id.shortcuts_manage_medicine -> {
                // Today's date in yyyy-MM-dd form fills the placeholder of the medicine URL format
                // string, but only for a signed-in user.
                val currentDateTime = Utils.getDateFormat("yyyy-MM-dd", Date().time)
                shortcutsUrl = if (TextUtils.isEmpty(pref.authorization)) Constants.SHORTCUTS_LOGIN_URL
                else String.format(Constants.SHORTCUTS_MANAGE_MEDICINE_URL, currentDateTime)
            }
            R.id.shortcuts_question -> shortcutsUrl =
                if (TextUtils.isEmpty(pref.authorization)) Constants.SHORTCUTS_LOGIN_URL
                else Constants.SHORTCUTS_QUESTION_URL
            R.id.shortcuts_payment -> shortcutsUrl = Constants.SHORTCUTS_PAYMENT_URL
            // The store URL comes from an API call, so it is opened inside the observer and
            // shortcutsUrl stays empty here. The hasObservers guard keeps repeated taps from
            // adding more observers, and a null authorization is sent as an empty string.
            R.id.shortcuts_store -> {
                storeViewModel.getStoreCheckApi(pref.authorization ?: "", "sso")
                if (!storeViewModel.storeMain.hasObservers()) storeViewModel.storeMain.observe(this@BaseActivity, { store ->
                    if (store.data != null) openShortcutsUrl(store.data?.url ?: "")
                    else Utils.showAlertDialog(mCtx, "one", store.message, null, null)
                })
            }
        }
        openShortcutsUrl(shortcutsUrl)
    }

    /**
     * Outside WebViewActivity the panel is hidden and historyBackInterface=true is appended with
     * the right separator: "/a" becomes "/a?historyBackInterface=true" and "/a?b=1" becomes
     * "/a?b=1&historyBackInterface=true". Inside WebViewActivity the URL is loaded in place
     * without that parameter.
     */
    private fun openShortcutsUrl(url: String) {
        var shortcutsUrl = url
        if (!TextUtils.isEmpty(shortcutsUrl)) {
            if (this@BaseActivity is WebViewActivity) {
                webViewMoreLayout()
                webViewLoadUrl(shortcutsUrl)
            } else {
                commonShortcutsLayout.shortcutsLayout.visibility = View.GONE
                shortcutsUrl += if (shortcutsUrl.contains("?")) "&" else "?"
                shortcutsUrl += "historyBackInterface=true"
                moveWebView(shortcutsUrl)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.i(tagLog, "onActivityResult() $data")
        // WEB_VIEW_RESULT is the request code used by moveWebView, so only WebViewActivity results
        // are handled here.
        if (requestCode == Constants.WEB_VIEW_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing intent or "type" extra counts as empty and triggers nothing.
                val type = data?.getStringExtra("type") ?: ""
                // "main" and "myPage" open their screens unless this already is that screen; any
                // other type triggers no navigation here.
                if (type == "main" && this@BaseActivity !is HomeActivity) {
                    val intent = Intent(mCtx, HomeActivity::class.java)
                    startActivity(intent)
                } else if (type == "myPage" && this@BaseActivity !is MyPageActivity) {
                    val intent = Intent(mCtx, MyPageActivity::class.java)
                    startActivity(intent)
                }

                // Checked separately from the navigation above. The push token is registered only
                // when the result type is "login" and both the authorization and the token are
                // present.
                if (type == "login"
                    && !TextUtils.isEmpty(pref.authorization)
                    && !TextUtils.isEmpty(pushToken)
                ) {
                    commonViewModel.registerPushTokenApi(pref, pushToken!!, deviceId)
                }
            } else {
                println("dev WEB_VIEW_RESULT close")
            }
        }
    }

    /**
     * Every ACTION_DOWN is recorded before normal dispatch, and the event is always passed on.
     * Coordinates are truncated to Int and then to Short, which keeps the low 16 bits, so 40000
     * becomes -25536.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            eventGatheringViewModel.saveTouchEvent(ev.x.toInt().toShort(), ev.y.toInt().toShort())
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Starts the target with no intent flags and no transition animation; the current screen is
     * not finished.
     */
    private fun moveActivity(clazz: Class<*>) {
        LogUtil.i(tagLog, "moveActivity() to ${clazz.simpleName}")
        val intent = Intent(mCtx, clazz)
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    /**
     * The URL goes in the "webViewUrl" extra, and the WEB_VIEW_RESULT request code routes the
     * outcome to onActivityResult.
     */
    fun moveWebView(url: String) {
        LogUtil.i(tagLog, "moveWebView() $url")
        val intent = Intent(mCtx, WebViewActivity::class.java)
        intent.putExtra("webViewUrl", url)
        startActivityForResult(intent, Constants.WEB_VIEW_RESULT)
    }

    /**
     * A null URL is ignored. URLs that match Utils.urlRegex open through ACTION_VIEW in another
     * app. Any other URL gets COMMON_BASE_URL prepended, unless it already contains it, and opens
     * in the in-app web view. For example, "/care/list" becomes COMMON_BASE_URL + "/care/list".
     */
    fun moveUrl(url: String?) {
        LogUtil.i(tagLog, "moveUrl() $url")
        if (url == null) {
            return
        }

        if (Utils.urlRegex(url)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } else {
            var newUrl: String = url
            if (!newUrl.contains(Constants.COMMON_BASE_URL)) {
                newUrl = Constants.COMMON_BASE_URL + newUrl
            }
            moveWebView(newUrl)
        }
    }

    /**
     * Dispatches on the URI host. For the two app hosts, four known paths open native screens or
     * the store page, and other paths open in the web view with the query re-attached: path
     * "/event" with query "id=3" loads COMMON_BASE_URL + "/event?id=3". An empty path does
     * nothing, and unrecognised hosts are ignored.
     */
    fun moveCustomScheme(uri: Uri) {
        LogUtil.i(tagLog, "moveCustomScheme() $uri")
        val host = uri.host
        if (host != null && (host == "service-host.example" || host == "belravik")) {
            val path = uri.path
            if (!TextUtils.isEmpty(path)) {
                when (path) {
                    "/schedule" -> moveActivity(ScheduleActivity::class.java)
                    "/store" -> moveWebView(Utils.getStoreUrl(pref, "https://market.example"))
                    "/community" -> moveActivity(CommunityActivity::class.java)
                    "/mypage" -> moveActivity(MyPageActivity::class.java)
                    else -> {
                        val queryParameters = if (TextUtils.isEmpty(uri.query)) "" else "?" + uri.query
                        moveWebView(Constants.COMMON_BASE_URL + path + queryParameters)
                    }
                }
            }
        } else if (host != null && host == "app.adjust.com") {
            // The event token and type parsed from the URI are passed to marketingEvent.
            val adjustUri = AdjustUriModel(uri)
            marketingEvent(adjustUri.getEvent().token, adjustUri.getEvent().type)
        } else if (host != null && (host == "applicant" || host == "job_list" || host == "job_detail")) {
            moveWebView(Constants.COMMON_BASE_URL + "/care/list")
        }
    }

    /**
     * scrollY is captured by both listeners. The scroll listener updates it on each change, and on
     * finger lift its current value is saved in a coroutine tied to this activity's lifecycle. A
     * lift before any scroll saves the initial 1. Returning false leaves touch handling to the
     * scroll view. Calling this again replaces both listeners on the view.
     */
    fun saveNestedScrollViewEvent(scrollView: NestedScrollView) {
        var scrollY: Short = 1

        scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, sy: Int, _: Int, _: Int ->
            scrollY = sy.toShort()
        }

        scrollView.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                lifecycleScope.launch {
                    eventGatheringViewModel.saveScrollEvent(scrollY)
                }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Reads the dynamic link from this activity's current intent. Because the listeners are bound
     * to the activity, they are dropped if it stops before the task completes. A null result means
     * there is no link, and failures are ignored.
     */
    fun checkDynamicLink() {
        val dynamicLinks: Task<PendingDynamicLinkData> =
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)

        dynamicLinks
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                if (pendingDynamicLinkData != null) {
                    val deepLink: Uri? = pendingDynamicLinkData.link
                    deepLink?.let { uri ->
                        val segment = uri.lastPathSegment
                        // Routing depends on the last path segment. "belravik" links carry their
                        // target in the "path" query parameter, and unknown paths go through
                        // moveUrl with the base URL prepended.
                        segment?.let { seg ->
                            when (seg) {
                                "payment-list" -> moveUrl(Constants.PAYMENT_LIST_URL)
                                "belravik" -> {
                                    // For example, path "/event" is passed to moveUrl as
                                    // COMMON_BASE_URL + "/event"; an empty or missing path does
                                    // nothing.
                                    val path = uri.getQueryParameter("path")
                                    if (!TextUtils.isEmpty(path)) {
                                        when (path) {
                                            "/schedule" -> moveActivity(ScheduleActivity::class.java)
                                            "/store" -> moveWebView(Utils.getStoreUrl(pref, "https://market.example"))
                                            "/community" -> moveActivity(CommunityActivity::class.java)
                                            "/mypage" -> moveActivity(MyPageActivity::class.java)
                                            else -> moveUrl(Constants.COMMON_BASE_URL + path)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            .addOnFailureListener(this) { _ ->
            }
    }

    /**
     * Returns true when it has started the login page, so a caller can stop its own action; it
     * returns false when already signed in.
     */
    fun moveLogin(): Boolean {
        LogUtil.i(tagLog, "moveLogin()")
        return if (TextUtils.isEmpty(pref.authorization)) {
            moveWebView(Constants.USER_LOGIN_URL)
            true
        } else false
    }

    /**
     * Inflates dialog_common into a non-cancelable dialog; empty title and button texts fall back
     * to the notice, cancel and ok string resources. show() runs first so the dialog's views exist
     * before findViewById. The second button dismisses and then runs callBack; the first only
     * dismisses.
     */
    fun setCommonDialog(
        btnType: String,
        title: String = "",
        content: String,
        btn01: String = "",
        btn02: String = "",
        callBack: () -> Unit = {}
    ) {
        val mDialogLayout = LayoutInflater.from(mCtx).inflate(R.layout.dialog_common, null)
        val mDialog = AlertDialog.Builder(mCtx)
            .setView(mDialogLayout)
            .setCancelable(false) // 백버튼, 주변 영역 터치 방지
            .show()
        // A transparent window background lets the layout's own background shape show at the
        // corners.
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        mDialog.findViewById<TextView>(R.id.dialog_common_title)!!.text =
            if (title.isNullOrEmpty()) getString(R.string.notice) else title
        mDialog.findViewById<TextView>(R.id.dialog_common_content)!!.text = content
        mDialog.findViewById<TextView>(R.id.dialog_common_btn01)!!.text =
            if (btn01.isNullOrEmpty()) getString(R.string.cancel) else btn01
        mDialog.findViewById<TextView>(R.id.dialog_common_btn02)!!.text =
            if (btn02.isNullOrEmpty()) getString(R.string.ok) else btn02

        // 버튼 하나 노출
        if (btnType == "one") {
            mDialog.findViewById<TextView>(R.id.dialog_common_btn01)!!.visibility = View.GONE
            mDialog.findViewById<View>(R.id.dialog_common_view)!!.visibility = View.GONE
            mDialog.findViewById<TextView>(R.id.dialog_common_btn02)!!
                .setBackgroundResource(R.drawable.popup_btn_cta_bg)
            mDialog.findViewById<TextView>(R.id.dialog_common_btn02)!!
                .setTextColor(Color.parseColor("#333333"))
        }

        mDialog.findViewById<TextView>(R.id.dialog_common_btn01)!!.setOnClickListener {
            mDialog.dismiss()
        }

        mDialog.findViewById<TextView>(R.id.dialog_common_btn02)!!.setOnClickListener {
            mDialog.dismiss()
            callBack()
        }
    }

    /**
     * The gradient becomes the collapsed-state scrim; a null drawable leaves the toolbar
     * unchanged.
     */
    fun headerGradient(headerToolBar: CollapsingToolbarLayout) {
        getDrawable(R.drawable.shape_header_gradient)?.let { headerToolBar.setContentScrim(it) }
    }

    /**
     * The header is optional; its login button is visible only while pref.authorization is empty.
     */
    fun commonData(
        commonHeader: CommonHeaderBinding? = null,
        commonFooter: CommonFooterBinding,
        footerPosition: Int
    ) {
        commonHeader?.let {
            it.login.visibility = if (TextUtils.isEmpty(pref.authorization)) View.VISIBLE else View.GONE
            for (view in arrayOf(it.search, it.login)) {
                view.setOnClickListener(onClickListener)
            }
        }

        // The array index is the footer position: 0 home, 1 community, 2 schedule, 3 my page, 4
        // fab. A footerPosition of 2 selects only schedule, and a value outside 0..4 selects none.
        val views = arrayOf(commonFooter.home, commonFooter.community, commonFooter.schedule, commonFooter.myPage, commonFooter.fab)
        for (i in views.indices) {
            views[i].setOnClickListener(onClickListener)
            views[i].isSelected = footerPosition == i
        }

        // Must be set before the panel's click branches run, because several of them dereference
        // it without an isInitialized check.
        commonShortcutsLayout = commonFooter.shortcutsLayout
        shortcutsData(commonShortcutsLayout)
    }

    /**
     * Attaches the shared listener to all fourteen panel views, including the panel background, so
     * a tap outside the items closes it. Calling this directly does not set commonShortcutsLayout;
     * commonData does.
     */
    fun shortcutsData(shortcutsLayout: ShortcutsLayoutBinding) {
        arrayOf(shortcutsLayout.shortcutsLayout,
            shortcutsLayout.shortcutsClose,
            shortcutsLayout.shortcutsCare,
            shortcutsLayout.shortcutsCompanion,
            shortcutsLayout.shortcutsPayment,
            shortcutsLayout.shortcutsHousekeeper,
            shortcutsLayout.shortcutsStore,
            shortcutsLayout.shortcutsFindHospital,
            shortcutsLayout.shortcutsManageMedicine,
            shortcutsLayout.shortcutsFindNursinghome,
            shortcutsLayout.shortcutsFindDomicliary,
            shortcutsLayout.shortcutsQuestion,
            shortcutsLayout.shortcutsFindFuneral,
            shortcutsLayout.shortcutsFuneralObituary
        ).forEach { view ->
            view.setOnClickListener(onClickListener)
        }
    }

    /**
     * Sends the token through Utils.callAdjust and the event type through Utils.callAnalytics.
     */
    fun marketingEvent(eventToken: String, eventType: String) {
        Utils.callAdjust(pref, eventToken)
        Utils.callAnalytics(firebaseAnalytics, eventType)
    }

    /**
     * Open for subclasses to add observers. A 400 or 401 status from the common, user or schedule
     * view models clears the stored user data; the other view models' status codes are not
     * observed here. Error messages from five view models are forwarded to sendDeviceLog. Each
     * call adds another set of observers.
     */
    open fun getLiveData() {
        commonViewModel.statusCode.observe(this@BaseActivity, { status ->
            if (status == 400 || status == 401) {
                Utils.userDataClear(pref)
            }
        })

        userViewModel.statusCode.observe(this@BaseActivity, { status ->
            if (status == 400 || status == 401) {
                Utils.userDataClear(pref)
            }
        })

        scheduleViewModel.statusCode.observe(this@BaseActivity, { status ->
            if (status == 400 || status == 401) {
                Utils.userDataClear(pref)
            }
        })

        commonViewModel.errorMessage.observe(this, { errorMessage ->
            commonViewModel.sendDeviceLog(pref, errorMessage)
        })

        homeViewModel.errorMessage.observe(this, { errorMessage ->
            commonViewModel.sendDeviceLog(pref, errorMessage)
        })

        communityViewModel.errorMessage.observe(this, { errorMessage ->
            commonViewModel.sendDeviceLog(pref, errorMessage)
        })

        userViewModel.errorMessage.observe(this, { errorMessage ->
            commonViewModel.sendDeviceLog(pref, errorMessage)
        })

        scheduleViewModel.errorMessage.observe(this, { errorMessage ->
            commonViewModel.sendDeviceLog(pref, errorMessage)
        })
    }

    /**
     * On API 23 and above only Wi-Fi or cellular transports count, so a network with only other
     * transports, such as Ethernet, reports false. Older versions use NetworkInfo.isConnected.
     */
    fun checkForInternet(): Boolean {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        var isConnected = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

            capabilities?.let {
                if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    isConnected = true
                }
            }

        } else {
            connectivityManager.run {
                activeNetworkInfo?.run {
                    isConnected = this.isConnected
                }
            }
        }

        LogUtil.i(tagLog, "checkForInternet() isConnected: $isConnected")
        return isConnected
    }

    /**
     * On denial, failCallBack receives a copy of the denied list first, and then an alert shows
     * only if errorMsg is non-empty.
     */
    fun checkSpecificPermission(permissionList: Array<String>, errorMsg: String?, successCallBack: () -> Unit, failCallBack: ((ArrayList<String>) -> Unit)?) {
        LogUtil.i(tagLog, "checkSpecificPermission()")
        val permissionListener: PermissionListener = object : PermissionListener {
            override fun onPermissionGranted() {
                LogUtil.i(tagLog, "onPermissionGranted()")
                successCallBack()
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {
                LogUtil.i(tagLog, "onPermissionDenied() ${Gson().toJson(deniedPermissions)}")
                failCallBack?.invoke(ArrayList(deniedPermissions))
                if (errorMsg != null && errorMsg.isNotEmpty()) Utils.showAlertDialog(mCtx, "one", errorMsg, null, null)
            }
        }

        permissionCheck(permissionListener, permissionList)
    }

    /**
     * No rationale message is set; after a denial the dialog uses the alert_msg_permission_text
     * resource.
     */
    protected fun permissionCheck(permissionListener: PermissionListener, permissionList: Array<String>) {
        TedPermission.create()
            .setPermissionListener(permissionListener)
            .setRationaleMessage(null)
            .setDeniedMessage(getString(R.string.alert_msg_permission_text))
            .setPermissions(*permissionList)
            .check()
    }

    /**
     * Only the listed screen types send a page code; any other screen returns before sending. The
     * first matching type wins, and exceptions are swallowed so that a failed send cannot
     * interrupt onCreate.
     */
    private fun sendPageCode() {
        val pageCode = when (this@BaseActivity) {
            is GuidePermissionActivity -> SocketEnums.PageCode.GUIDE_PERMISSION
            is TouringActivity -> SocketEnums.PageCode.TOURING
            is HomeActivity -> SocketEnums.PageCode.HOME
            is CommunityActivity -> SocketEnums.PageCode.COMMUNITY
            is ScheduleActivity -> SocketEnums.PageCode.SCHEDULE
            is MyPageActivity -> SocketEnums.PageCode.MY_PAGE
            is CardListActivity -> SocketEnums.PageCode.CARD_LIST
            is CardRegisterActivity -> SocketEnums.PageCode.CARD_REGISTER
            is CardPaymentActivity -> SocketEnums.PageCode.EASY_PAYMENT
            else -> return
        }

        try {
            EventGatheringSocketManager.sendPageCode(prefUserId, pageCode)
        } catch (e: Exception) {
        }
    }

    /**
     * A null, empty or "undefined" user id maps to 0 and "123" maps to 123; a non-numeric string
     * throws NumberFormatException.
     */
    val prefUserId: Int
        get() = if (pref.userId.isNullOrEmpty() || pref.userId == "undefined") 0 else pref.userId.toString().toInt()

    /**
     * The callback fires once for each permission, in list order, with that permission's own grant
     * state, so a caller may receive several results. An empty list never invokes it.
     */
    protected fun checkPermissionCallback(
        permissionList: ArrayList<String>,
        permissionCallback: (Boolean) -> Unit
    ) {
        for (permission in permissionList) {
            when(
                ContextCompat.checkSelfPermission(
                    this,
                    permission
                )
            ) {
                PackageManager.PERMISSION_GRANTED -> {
                    permissionCallback.invoke(true)
                }
                PackageManager.PERMISSION_DENIED -> {
                    permissionCallback.invoke(false)
                }
            }
        }
    }
}
