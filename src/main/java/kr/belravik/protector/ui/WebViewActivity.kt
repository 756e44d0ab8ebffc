/*
 * Hosts the service's web pages in a WebView and connects them to native features: location, the
 * camera and gallery, payment and phone-book screens, and an embedded map. Native results go back
 * to the page by loading `javascript:window.ourComponent.…` URLs. Page requests come in through
 * the `AndroidApp` bridge and the WebView client callbacks. Pop-up windows become extra WebViews
 * stacked in `webViewLayer` and are tracked by `popupIndex`/`popupView`. Location data reaches the
 * map from two paths: socket callbacks carrying `AccompanyModel` and a broadcast carrying JSON.
 * `init` must run after the binding is set, and `setMapView` must run before anything that touches
 * `mapView`.
 */
package kr.belravik.protector.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.facebook.CallbackManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import kr.belravik.protector.BuildConfig
import kr.belravik.protector.Constants
import kr.belravik.protector.Constants.Companion.COMMON_BASE_URL
import kr.belravik.protector.MyBroadcastReceiver
import kr.belravik.protector.R
import kr.belravik.protector.data.model.AccompanyModel
import kr.belravik.protector.data.model.LoginModel
import kr.belravik.protector.data.model.PhoneBookModel
import kr.belravik.protector.data.model.StateModel
import kr.belravik.protector.data.ui.CustomPOIItem
import kr.belravik.protector.databinding.ActivityWebViewBinding
import kr.belravik.protector.dialog.LocationAccompanyDialog
import kr.belravik.protector.dialog.LocationTrackerDialog
import kr.belravik.protector.utils.LogUtil
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.utils.socket.AccompanySocketManager
import kr.belravik.protector.utils.socket.DataCallback
import kr.belravik.protector.utils.socket.SocketEnums
import kr.belravik.protector.utils.socket.SocketService
import kr.belravik.protector.utils.webview.ChromeClient
import kr.belravik.protector.utils.webview.ChromeClientCallback
import kr.belravik.protector.utils.webview.WebClient
import kr.belravik.protector.utils.webview.WebClientCallback
import kr.belravik.protector.utils.webview.WebViewBridge
import kr.belravik.protector.utils.webview.WebViewBridgeInterface
import net.daum.mf.map.api.MapPOIItem
import net.daum.mf.map.api.MapPoint
import net.daum.mf.map.api.MapView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WebViewActivity : BaseActivity()
{

    /**
     * Set in `onCreate` before any other method reads it; the layout also receives this activity
     * so its click bindings can call `onClick`.
     */
    lateinit var binding: ActivityWebViewBinding

    private lateinit var bottomSheetView: LocationAccompanyDialog
    private lateinit var mapViewContainer: RelativeLayout
    private lateinit var mapView: MapView

    /**
     * Created on first use; every activity result is passed to it so the SDK's login flow can
     * finish.
     */
    val facebookCallbackManager: CallbackManager by lazy {
        CallbackManager.Factory.create()
    }

    /**
     * Replaced with the job id each time `recursionSocketConnection` connects. It is the job that
     * polling restarts for after a GPS or permission grant.
     */
    var currentJobId: Int = 1
    var finishedJobId: Int = 1

    private lateinit var webClient: WebClient
    private lateinit var chromeClient: ChromeClient

    /**
     * Child index of the open pop-up inside `webViewLayer`, or -1 when none is open. Back handling
     * only goes to the pop-up while the index is above zero.
     */
    private var popupIndex = -1
    private var popupView: WebView? = null

    private lateinit var cookieManager: CookieManager

    /**
     * The pending file-chooser answer from the page. It is held from `onShowFileChooser` until the
     * `FILE_UPLOAD` result, then answered once, with URIs or null, and cleared, because the page
     * waits on it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Target file the camera writes to. It is used when the camera result carries no data URI of
     * its own.
     */
    private var cameraImageUri: Uri? = null

    /**
     * Last protector position from the broadcast. It stays 0.0 until a "P" message arrives and is
     * the point the map centers on after each broadcast.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    /**
     * Filled only when a broadcast of the matching type arrives; reading either one earlier
     * throws, and the marker dialog catches that.
     */
    private lateinit var locationProtector: JSONObject
    private lateinit var locationCaregiver: JSONObject

    /**
     * Gates `updateLocation(AccompanyModel)`; the map close button clears it.
     */
    var renderingInMapView = false

    /**
     * Reused markers that are rebuilt at 0.0, 0.0 by every `setMapView`; socket updates move them
     * rather than creating new ones.
     */
    private lateinit var pMarker: CustomPOIItem
    private lateinit var cMarker: CustomPOIItem

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The binding must exist before `init`, which configures the WebView and loads the first
        // URL from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        binding.activity = this@WebViewActivity
        init()

        // The map and markers are built before the socket callback is set, because location events
        // update `pMarker`/`cMarker`.
        setMapView()
        setAccompanySocketCallback()
        setBuildTypeText()
        // Only the app's own tracker service sends these, so other apps can't reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(
            broadcastReceiver,
            IntentFilter("android.intent.action.NOTIFICATION"),
            Context.RECEIVER_NOT_EXPORTED,
        )
        else registerReceiver(
            broadcastReceiver,
            IntentFilter("android.intent.action.NOTIFICATION"),
        )
    }

    override fun onResume()
    {
        super.onResume()
        binding.webView.apply {
            onResume()
            resumeTimers()
        }
        // `onPause` removes the map from its container, so an empty container means a new MapView
        // and new markers are needed; the first resume after `onCreate` finds one child and skips
        // this.
        if (mapViewContainer.childCount < 1) setMapView()
    }

    override fun onPause()
    {
        super.onPause()
        binding.webView.apply {
            onPause()
            pauseTimers()
        }

        // Markers are removed together with the view; the next `onResume` builds both again.
        mapView.removeAllPOIItems()
        mapViewContainer.removeAllViews()
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Unregistering throws if the receiver is not registered, so the error is dropped.
        try
        {
            unregisterReceiver(broadcastReceiver)
        } catch (e: Exception)
        {
        }
    }

    override fun onBackPressed()
    {
        // No URL means nothing loaded, so back just closes. Otherwise the order is: close the
        // shortcuts panel, then pop-up history, then close the pop-up, then main history, and
        // finally finish.
        if (TextUtils.isEmpty(binding.webView.url)) finish()
        else
        {
            if (binding.webViewMore.isSelected) webViewMoreLayout()
            else if (popupIndex > 0)
            {
                if (popupView!!.canGoBack()) popupView!!.goBack()
                else closePopup()
            }
            else if (binding.webView.canGoBack()) binding.webView.goBack()
            else finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on for every request code, before the switch, so login results are never lost to
        // an early return below.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        when (requestCode)
        {
            Constants.REQUEST_GPS_DEVICE -> when (resultCode)
            {
                // The user turned location on from the settings dialog, so polling restarts for
                // the last connected job.
                RESULT_OK -> AccompanySocketManager.startPollingAccompanyInfo(this, currentJobId)
                RESULT_CANCELED -> Toast.makeText(
                    this,
                    getString(R.string.error_gps_provider_disabled),
                    Toast.LENGTH_SHORT
                ).show()
            }
            Constants.FILE_UPLOAD -> if (resultCode == RESULT_OK)
            {
                if (null == filePathCallback) return
                // A camera app that writes to `EXTRA_OUTPUT` may return an intent with no data
                // URI, so the saved `cameraImageUri` takes its place. With no intent at all, one
                // is built around that URI.
                if (data != null && data.data == null) data.data = cameraImageUri
                filePathCallback!!.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(
                        resultCode,
                        data ?: Intent().setData(cameraImageUri)
                    )
                )
                filePathCallback = null
            }
            else
            {
                // When the pick is cancelled or fails, null is still delivered, so the page's
                // chooser is released and can open again.
                if (filePathCallback != null)
                {
                    filePathCallback!!.onReceiveValue(null)
                    filePathCallback = null
                }
            }
            Constants.DIVIDE_PAYMENT_MEMBER ->
            {
                // Stays `{}` when the pick is cancelled, so the page always gets a reply. Dashes
                // are stripped from phones, e.g. "12-34" becomes "1234", and `paymentId` falls
                // back to 0 when the extra is absent.
                val resultJsonObject = JSONObject()
                if (resultCode == RESULT_OK && data != null)
                {

                    val dividePaymentMember = data.getSerializableExtra("dividePaymentMember") as ArrayList<PhoneBookModel>

                    try
                    {
                        val list = JSONArray()
                        dividePaymentMember.forEach {
                            val jsonObject = JSONObject()
                            jsonObject.put("id", it.id)
                            jsonObject.put("name", it.name)
                            jsonObject.put("phone", it.phone.replace("-", ""))
                            list.put(jsonObject)
                        }
                        resultJsonObject.put("paymentId", data.getIntExtra("paymentId", 0))
                        resultJsonObject.put("list", list)
                    } catch (e: JSONException)
                    {
                        e.printStackTrace()
                    }
                }
                // The object is inserted as a JavaScript object literal without quotes, unlike the
                // other bridge calls, which pass a quoted string.
                binding.webView.loadUrl("javascript:window.ourComponent.getPhoneBookResult($resultJsonObject);")
            }

            Constants.EASY_PAYMENT_RESULT -> if (resultCode == RESULT_OK && data != null)
            {
                // Both extras are required; if either is missing, `!!` throws, and
                // `getInt("code")` throws when the JSON has no code.
                val type = data.getStringExtra("type")!!
                val paymentResult = JSONObject(data.getStringExtra("jsonObject")!!)
                val code = paymentResult.getInt("code")

                val url = "https://" + COMMON_BASE_URL
                val query = when (type)
                {
                    "payment" ->
                    {
                        val pgType = paymentResult.getString("payment_method")
                        val msg = if (code == 200) "&payment_id=" + paymentResult.getString("payment_id") else "&msg=" + paymentResult.getString("msg")

                        binding.webView.loadUrl("$url/payment/payment/result/$pgType?code=$code$msg")
                        return
                    }
                    "care" ->
                    {
                        // A success (200) passes the job and bank details as query parameters; any
                        // other code passes only `msg`. The values are concatenated as they are.
                        val msg = if (code == 200)
                        {
                            val jobId = paymentResult.getInt("jobId")
                            val name = paymentResult.getString("name")
                            val bankName = paymentResult.getString("bankName")
                            val bankNumber = paymentResult.getString("bankNumber")
                            val amount = paymentResult.getString("amount")

                            "&jobId=$jobId&name=$name&bankName=$bankName&bankNumber=$bankNumber&amount=$amount"
                        }
                        else "&msg=" + paymentResult.getString("msg")

                        binding.webView.loadUrl("$url/care/payment/result?code=$code$msg")
                        return
                    }
                    "donghaeng" ->
                    {
                        val msg = if (code == 200)
                        {
                            val jobId = paymentResult.getInt("jobId")
                            val name = paymentResult.getString("name")
                            val bankName = paymentResult.getString("bankName")
                            val bankNumber = paymentResult.getString("bankNumber")
                            val amount = paymentResult.getString("amount")

                            "&jobId=$jobId&name=$name&bankName=$bankName&bankNumber=$bankNumber&amount=$amount"
                        }
                        else "&msg=" + paymentResult.getString("msg")

                        binding.webView.loadUrl("$url/companion/payment/result?code=$code$msg")
                        return
                    }
                    else -> paymentResult.optString("data")
                }

                binding.webView.loadUrl("$url$query")
            }
        }
    }

    /**
     * Bound from the layout through `binding.activity`; ids not listed here are ignored.
     */
    fun onClick(v: View)
    {
        when (v.id)
        {
            R.id.btn_map_view_close ->
            {
                renderingInMapView = false
                binding.mapViewArea.visibility = View.GONE
            }
            R.id.refresh -> binding.webView.reload()
            // Same back order as `onBackPressed`, except this button never checks for an empty
            // URL.
            R.id.web_view_back -> if (binding.webViewMore.isSelected) webViewMoreLayout()
            else if (popupIndex > 0)
            {
                if (popupView!!.canGoBack()) popupView!!.goBack()
                else closePopup()
            }
            else if (binding.webView.canGoBack()) binding.webView.goBack()
            else finish()
            R.id.web_view_forward -> if (binding.webView.canGoForward()) binding.webView.goForward()
            R.id.web_view_refresh -> binding.webView.reload()
            // Returns a "type" extra to the calling screen and closes, so the caller decides where
            // to go; "myPage" below works the same way.
            R.id.web_view_main ->
            {
                val intent = Intent()
                intent.putExtra("type", "main")
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.web_view_more -> webViewMoreLayout()
            R.id.web_view_my_page ->
            {
                val intent = Intent()
                intent.putExtra("type", "myPage")
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun init()
    {
        // Observers are attached first so that login results arriving during page load are
        // handled.
        getLiveData()
        shortcutsData(binding.shortcutsLayout)
        // `cookieManager` and both clients must exist before `setWebView`, which reads
        // `cookieManager` and assigns the clients.
        cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        webClient = WebClient(mCtx).apply {
            registerCallback(webClientCallback)
        }
        chromeClient = ChromeClient().apply {
            registerCallback(chromeClientCallback)
        }

        val webView = binding.webView
        setWebView(webView)

        // A missing or empty `webViewUrl` extra shows an alert whose confirm button closes the
        // screen, and nothing is loaded.
        val url = intent.getStringExtra("webViewUrl") ?: ""
        if (TextUtils.isEmpty(url)) Utils.showAlertDialog(
            mCtx,
            "one",
            getString(R.string.web_view_empty_url),
            { _, _ -> finish() },
            null,
        )
        else webViewLoadUrl(url)
    }

    private fun setAccompanySocketCallback()
    {
        // Socket events can arrive off the main thread. `updateLocation(AccompanyModel)` switches
        // to the UI thread itself, and the START_CALL branch does so here.
        AccompanySocketManager.setDataCallback {
            when (it)
            {
                is DataCallback.Response ->
                {
                    when (it.eventRes)
                    {
                        SocketEnums.EventRes.USER_LOCATION, SocketEnums.EventRes.A_CAREGIVER_LOCATION ->
                        {
                            val data = gson.fromJson(it.data.toString(), AccompanyModel::class.java)
                            updateLocation(data)
                        }

                        SocketEnums.EventRes.START_CALL ->
                        {
                            this@WebViewActivity.runOnUiThread {
                                // START_CALL carries a `Pair` of Booleans: `first` is sent as
                                // `deviceLocation` and `second` as `gpsPermission`, then passed to
                                // the page as a quoted JSON string.
                                val pair = it.data as Pair<*, *>
                                val fineLocationFlag = pair.first as Boolean
                                val coarseLocationFlag = pair.second as Boolean
                                val response = StateModel(
                                    deviceLocation = fineLocationFlag,
                                    gpsPermission = coarseLocationFlag,
                                ).toJsonObject()

                                binding.webView.loadUrl("javascript:window.ourComponent.locationServiceResult('$response');")
                                LogUtil.i(tagLog, "Front Receiver: locationServiceResult: $response")
                            }
                        }

                        else -> Unit
                    }
                }

                is DataCallback.Error ->
                {
                    when (it.error)
                    {
                        // The answer comes back in `onRequestPermissionsResult` with this code,
                        // where a full grant restarts polling.
                        SocketEnums.Error.LOCATION_PERMISSION_DENIED -> ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                            Constants.REQUEST_LOCATION_PERMISSION_ACCOMPANY,
                        )
                        SocketEnums.Error.LOCATION_NETWORK_PROVIDER_DISABLED -> Toast.makeText(
                            this,
                            getString(R.string.network_error_msg),
                            Toast.LENGTH_SHORT,
                        ).show()

                        // The resolution answer returns through `onActivityResult` with
                        // `REQUEST_GPS_DEVICE`.
                        SocketEnums.Error.LOCATION_GPS_PROVIDER_DISABLED -> showGPSOnPopup(Constants.REQUEST_GPS_DEVICE)
                        // Reconnects for the last joined job with no follow-up action.
                        SocketEnums.Error.BROKEN_CONNECTION -> recursionSocketConnection(currentJobId, null)
                        else -> Unit
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode)
        {
            Constants.REQUEST_LOCATION_PERMISSION_ACCOMPANY ->
            {
                // Every requested permission must be granted. An empty result, which Android
                // returns when the request is interrupted, counts as a denial.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) AccompanySocketManager.startPollingAccompanyInfo(this, currentJobId)
                else Toast.makeText(
                    this,
                    getString(R.string.alert_msg_permission_location_denied_text),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // This request code is accepted with no follow-up.
            Constants.REQUEST_LOCATION_PERMISSION ->
            {
            }
            else ->
            {
                // Any other code, including the one `checkGPSEnabled` uses: a 0 in every slot (the
                // value of `PERMISSION_GRANTED`) leads to the GPS settings prompt with request
                // code 2002.
                if (grantResults.isNotEmpty())
                {
                    var result = true
                    for (i in grantResults.indices)
                    {
                        if (grantResults[i] != 0) result = false
                    }
                    if (result) showGPSOnPopup(2002)
                }
            }
        }
    }

    private fun setBuildTypeText()
    {
        // Non-"REAL" builds show the server type as a label on top of the other views.
        if (BuildConfig.SERVER_TYPE != "REAL")
        {
            with(binding.textBuildType) {
                text = BuildConfig.SERVER_TYPE
                visibility = View.VISIBLE
                bringToFront()
            }
        }
    }

    private fun setMapView()
    {
        // A new MapView each call; a tap on a marker opens `LocationTrackerDialog` with its model
        // until `updateLocation(JSONObject)` replaces the listener.
        MapView(this).apply {
            setPOIItemEventListener(poiItemEventListener)
            setZoomLevel(1, true)
            mapView = this
        }
        mapViewContainer = binding.mapView
        mapViewContainer.addView(mapView)

        // Markers start at 0.0, 0.0 with no model attached; the socket path fills in the model and
        // position.
        pMarker = CustomPOIItem(this, CustomPOIItem.Type.PROTECTOR, 0.0, 0.0)
        cMarker = CustomPOIItem(this, CustomPOIItem.Type.CAREGIVER, 0.0, 0.0)
    }

    private val poiItemEventListener = object : MapView.POIItemEventListener
    {
        override fun onPOIItemSelected(mapView: MapView?, poiItem: MapPOIItem?)
        {
            poiItem?.let {
                // The cast expects an `AccompanyModel`, which only
                // `updateLocation(AccompanyModel)` attaches.
                val model = it.userObject as AccompanyModel
                LocationTrackerDialog(model).show(supportFragmentManager, "location dialog")
            }
        }

        override fun onCalloutBalloonOfPOIItemTouched(p0: MapView?, p1: MapPOIItem?) = Unit

        override fun onCalloutBalloonOfPOIItemTouched(p0: MapView?, p1: MapPOIItem?, p2: MapPOIItem.CalloutBalloonButtonType?) = Unit

        override fun onDraggablePOIItemMoved(p0: MapView?, p1: MapPOIItem?, p2: MapPoint?) = Unit

    }

    private fun updateLocation(model: AccompanyModel)
    {
        // Ignored unless the map is being shown. A model of type "P" moves the protector marker
        // and any other type moves the caregiver marker.
        if (renderingInMapView) runOnUiThread {
            val marker = if (model.type == "P") pMarker else cMarker
            marker.apply {

                userObject = model
                mapPoint = MapPoint.mapPointWithGeoCoord(model.lat.toDouble(), model.lon.toDouble())
            }

            mapView.apply {
                // Removing and then adding the same item makes the map redraw it at its new point.
                removePOIItem(marker)
                addPOIItem(marker)

                // The center is computed from both markers' models, so both must have received a
                // model already or the casts in the helpers fail.
                val centerLatitude = calcCenterLatitude()
                val centerLongitude = calcCenterLongitude()

                setMapCenterPoint(MapPoint.mapPointWithGeoCoord(centerLatitude, centerLongitude), true)
            }
        }
    }

    /**
     * Adds the caregiver and protector model latitudes and halves the total; the longitude helper
     * below does the same with `lon`.
     */
    private fun calcCenterLatitude(): Double = ((cMarker.userObject as AccompanyModel).lat + (pMarker.userObject as AccompanyModel).lat).toDouble() / 2

    private fun calcCenterLongitude(): Double = ((cMarker.userObject as AccompanyModel).lon + (pMarker.userObject as AccompanyModel).lon).toDouble() / 2

    /**
     * Registered in `onCreate` for the notification action. Each message carries a JSON string in
     * "obj", and a message without it is ignored.
     */
    private val broadcastReceiver = object : MyBroadcastReceiver()
    {
        override fun onReceive(context: Context?, intent: Intent?)
        {
            if (intent != null)
            {
                val json = intent.getStringExtra("obj") ?: return
                // Malformed JSON or a missing "type" throws here. "P" also moves the map center
                // coordinates; types other than "P" and "C" are drawn but not stored.
                val locationInfo = JSONObject(json)

                when (locationInfo["type"])
                {
                    "P" ->
                    {
                        latitude = locationInfo.getString("lat").toDouble()
                        longitude = locationInfo.getString("lon").toDouble()
                        locationProtector = locationInfo
                    }
                    "C" ->
                    {
                        locationCaregiver = locationInfo
                    }
                }
                updateLocation(locationInfo)
            }
        }
    }

    private fun updateLocation(obj: JSONObject)
    {
        // Coordinates are read through `toString()`, so both numeric and string JSON values parse.
        val mp = MapPoint.mapPointWithGeoCoord(obj["lat"].toString().toDouble(), obj["lon"].toString().toDouble())
        // A new custom-image item every call; its name and image come from the type, and unknown
        // types get neither.
        val item = MapPOIItem().apply {
            markerType = MapPOIItem.MarkerType.CustomImage
        }
        when (obj["type"])
        {
            "P" ->
            {
                item.itemName = getString(R.string.protector_name)
                item.setCustomImageResourceId(R.drawable.temp_protector)
            }
            "C" ->
            {
                item.itemName = getString(R.string.caregiver_name)
                item.setCustomImageResourceId(R.drawable.temp_caregiver)
            }
        }
        item.mapPoint = mp
        try
        {
            val type = obj.getString("type")
            // Removes the earlier marker of the same type by looking up a fixed name. When none is
            // found, indexing the empty result throws and the catch skips removal, so the new item
            // is simply added.
            if (type == "P") mapView.removePOIItem(mapView.findPOIItemByName("보호자")[0])
            else mapView.removePOIItem(mapView.findPOIItemByName("간병인")[0])
        } catch (e: Exception)
        {
        }
        mapView.addPOIItem(item)
        // Replaces the map's listener. After the first broadcast, a marker tap opens
        // `LocationAccompanyDialog` instead of the tracker dialog.
        mapView.setPOIItemEventListener(object : MapView.POIItemEventListener
        {
            override fun onPOIItemSelected(p0: MapView?, p1: MapPOIItem?)
            {
                bottomSheetView = LocationAccompanyDialog()
                val bundle = Bundle().apply {
                    putString("type", p1?.itemName)
                    // If no protector JSON has arrived yet, the lateinit read throws and both
                    // arguments are skipped. If only the caregiver JSON is missing, the protector
                    // argument is already stored.
                    try
                    {
                        putString("protector", locationProtector.toString())
                        putString("caregiver", locationCaregiver.toString())
                    } catch (e: Exception)
                    {
                    }
                }
                bottomSheetView.arguments = bundle
                bottomSheetView.show(supportFragmentManager, "location dialog")
            }

            override fun onCalloutBalloonOfPOIItemTouched(p0: MapView?, p1: MapPOIItem?)
            {
            }

            override fun onCalloutBalloonOfPOIItemTouched(p0: MapView?, p1: MapPOIItem?, p2: MapPOIItem.CalloutBalloonButtonType?)
            {
            }

            override fun onDraggablePOIItemMoved(p0: MapView?, p1: MapPOIItem?, p2: MapPoint?)
            {
            }
        })
        mapView.run {
            // Centers on the protector's last broadcast position, which is 0.0, 0.0 until one
            // arrives.
            setMapCenterPoint(MapPoint.mapPointWithGeoCoord(latitude, longitude), true)
        }
    }

    fun webViewLoadUrl(loadUrl: String)
    {
        var realLoadUrl = loadUrl
        if (realLoadUrl.contains(COMMON_BASE_URL)) realLoadUrl = "https://$realLoadUrl"
        binding.webView.loadUrl(realLoadUrl)
    }

    fun webViewMoreLayout()
    {
        // The button's selected flag drives the panel's visibility, and back handling reads it to
        // decide whether to close the panel first.
        binding.webViewMore.isSelected = !binding.webViewMore.isSelected
        binding.shortcutsLayout.shortcutsLayout.visibility = if (binding.webViewMore.isSelected) View.VISIBLE
        else View.GONE
        if (binding.shortcutsLayout.shortcutsLayout.visibility == View.VISIBLE) binding.shortcutsLayout.shortcutsLayout.bringToFront()
    }

    override fun getLiveData()
    {
        super.getLiveData()
        userViewModel.apply {
            // No user means a failed login. An empty phone means the account still needs sign-up,
            // so the page gets the token as "token_type access_token" plus the id. Otherwise the
            // native login steps continue.
            snsLogin.observe(this@WebViewActivity) { data ->
                if (data.user == null) Utils.toastShowing(mCtx, getString(R.string.error_msg))
                else
                {
                    if (TextUtils.isEmpty(data.user!!.phone))
                    {
                        val obj = JSONObject().apply {
                            put("type", "signUp")
                            put("authorization", data.token_type + " " + data.access_token)
                            put("id", data.user!!.id.toString())
                        }
                        binding.webView.loadUrl("javascript:window.ourComponent.snsLoginResult('$obj');")
                    }
                    else getRSAPublicKey(data)
                }
            }
            errorMessage.observe(this@WebViewActivity) { Utils.toastShowing(mCtx, getString(R.string.error_msg)) }
        }
    }

    private fun getRSAPublicKey(data: LoginModel.ResponseData)
    {
        // Runs the login result action first. The push token is registered only after the RSA key
        // call returns, and only when a token exists.
        SnsLoginResultAction(this, data)()
        commonViewModel.getRSAPublicKeyApi(pref) { result ->
            pushToken?.let { commonViewModel.registerPushTokenApi(pref, it, deviceId) }
        }
    }

    /**
     * `true` opens a gallery chooser that also offers the camera intent as an extra initial
     * option; `false` opens the camera directly. Both results come back under `FILE_UPLOAD`.
     */
    fun fileUpload(isCapture: Boolean)
    {
        // 카메라 기능
        val intent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // 특정 경로에 임시로 이미지 저장
        val file: File = File(filesDir, "BELRAVIK" + Calendar.getInstance().timeInMillis + ".png")
        cameraImageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            FileProvider.getUriForFile(mCtx, applicationContext.packageName + ".fileprovider", file)
        }
        else Uri.fromFile(file)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
        if (isCapture)
        {
            // 갤러리에서 이미지 선택
            val intentGallery = Intent(Intent.ACTION_PICK)
            intentGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "vnd.android.cursor.dir/image")
            val choice = Intent.createChooser(intentGallery, getString(R.string.select_msg))
            choice.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(intent))
            startActivityForResult(choice, Constants.FILE_UPLOAD)
        }
        else startActivityForResult(intent, Constants.FILE_UPLOAD)
    }

    /**
     * Applied to the main view and to every pop-up, so each pop-up gets the same clients and
     * bridge.
     */
    private fun setWebView(webView: WebView)
    {
        val setting = webView.settings
        // Every load goes to the network instead of the HTTP cache.
        setting.cacheMode = WebSettings.LOAD_NO_CACHE
        setting.defaultTextEncodingName = "utf-8"

        // 자바스크립트 사용
        setting.javaScriptEnabled = true
        // Both settings are needed for `window.open` to reach `onCreateWindow` and become a
        // stacked pop-up.
        setting.javaScriptCanOpenWindowsAutomatically = true
        setting.setSupportMultipleWindows(true)
        setting.setGeolocationEnabled(true)

        // 로컬 스토리지 사용
        setting.domStorageEnabled = true
        setting.databaseEnabled = true
        setting.loadsImagesAutomatically = true

        // 화면 사이즈에 맞추어 조절
        setting.setSupportZoom(true)
        setting.useWideViewPort = true
        setting.loadWithOverviewMode = true
        setting.builtInZoomControls = true
        setting.allowContentAccess = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) setting.safeBrowsingEnabled = true
        // Appends the app version and connection type to the user agent, e.g. "… AppANDROID/1.2.3
        // connectionType/webview", so the server can detect the app.
        setting.userAgentString = setting.userAgentString + " AppANDROID/" + Utils.getAppVersion(mCtx) + " connectionType/webview"
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setting.allowFileAccessFromFileURLs = false
        setting.allowUniversalAccessFromFileURLs = false
        setting.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are set on the main view whichever view is being configured.
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)

        // 폰트 크기 고정
        setting.textZoom = 100

        if (BuildConfig.SERVER_TYPE != "REAL")
        {
            // Remote debugging is enabled only for non-"REAL" server types.
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // Pages call native code through the JavaScript object named `AndroidApp`, and the bridge
        // reports back through `webViewBridgeCallback`.
        webView.addJavascriptInterface(WebViewBridge(this, pref, webViewBridgeCallback), "AndroidApp")
        webView.webViewClient = webClient
        webView.webChromeClient = chromeClient
        webView.setVerticalScrollbarOverlay(true)
    }

    private val webClientCallback = object : WebClientCallback()
    {
        override fun shouldOverrideUrlLoading(url: String, originalOverrideUrlLoading: Boolean): Boolean
        {
            // Only the app's own site, and the site of a page that the app opened here itself (such
            // as the store), stay in this web view with its bridge: other pages (such as
            // samsungallife) open in the browser.
            val authority = Uri.parse(url).authority
            // A `javascript:` URL has no authority, so it always takes this branch and runs in the
            // main view. Returning true tells the WebView the load was handled here.
            return if (authority != COMMON_BASE_URL && authority != Uri.parse(binding.webView.url ?: "").authority)
            {
                if (url.startsWith("javascript:")) binding.webView.loadUrl(url)
                else startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                true
            }
            else super.shouldOverrideUrlLoading(url, originalOverrideUrlLoading)
        }

        override fun onPageStarted()
        {
            // Network state is checked again on each page start; when offline, the error overlay
            // is raised above the page.
            binding.networkError.visibility = if (Utils.isNetworkState(mCtx)) View.GONE
            else View.VISIBLE
            if (!Utils.isNetworkState(mCtx)) binding.networkError.bringToFront()
            binding.progressHorizontal.visibility = View.VISIBLE
        }

        override fun onPageFinished()
        {
            // When offline after loading, the page layer is hidden and only the error overlay
            // remains.
            binding.webViewLayer.visibility = if (Utils.isNetworkState(mCtx)) View.VISIBLE
            else View.GONE
            binding.networkError.visibility = if (Utils.isNetworkState(mCtx)) View.GONE
            else View.VISIBLE
            if (!Utils.isNetworkState(mCtx)) binding.networkError.bringToFront()
            binding.progressHorizontal.visibility = View.GONE
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean)
        {
            super.doUpdateVisitedHistory(view, url, isReload)
            // Refreshes the forward button after each history change.
            binding.webViewForwardImg.isEnabled = binding.webView.canGoForward()
        }
    }

    private val chromeClientCallback = object : ChromeClientCallback()
    {

        override fun onJsAlert(message: String?, jsResult: JsResult)
        {
            // The page's JavaScript stays blocked until `jsResult` is confirmed or cancelled, so
            // each dialog button resolves it.
            Utils.showAlertDialog(mCtx, "one", message, { _, _ -> jsResult.confirm() }, null)
        }

        override fun onJsConfirm(message: String?, jsResult: JsResult)
        {
            Utils.showAlertDialog(mCtx, "two", message, { _, _ -> jsResult.confirm() }, { _, _ -> jsResult.cancel() })
        }

        override fun onCreateWindow(view: WebView, resultMsg: Message)
        {
            // The pop-up gets the same settings, clients and bridge as the main view and is
            // stacked in `webViewLayer`.
            val newWebView = WebView(mCtx)
            setWebView(newWebView)
            newWebView.layoutParams = view.layoutParams
            binding.webViewLayer.addView(newWebView)
            newWebView.requestFocus()
            // The WebView API requires setting the new view on the transport before sending the
            // message; without this step the opened window receives no view.
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = newWebView
            resultMsg.sendToTarget()
            newWebView.bringToFront()
            // Recorded so back handling and `closePopup` can find and remove this view.
            popupIndex = binding.webViewLayer.indexOfChild(newWebView)
            popupView = newWebView
        }

        override fun onCloseWindow(window: WebView?)
        {
            binding.webView.removeView(window)
            closePopup()
        }

        override fun onShowFileChooser(
            webView: WebView,
            callback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        )
        {
            // A previous chooser that was never answered is released with null before the new
            // callback is stored.
            if (this@WebViewActivity.filePathCallback != null)
            {
                this@WebViewActivity.filePathCallback?.onReceiveValue(null)
                this@WebViewActivity.filePathCallback = null
            }
            this@WebViewActivity.filePathCallback = callback

            val permission = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // The chooser parameters and this activity go to `checkSpecificPermission` together
            // with a denial message, so the picker runs only after permission handling.
            checkSpecificPermission(
                permission,
                getString(R.string.alert_msg_permission_fil_upload_denied_text), FileChooserUploadAction(fileChooserParams, this@WebViewActivity), ClearFilePathCallback(this@WebViewActivity))
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int)
        {
            binding.progressHorizontal.progress = newProgress
        }
    }

    private fun closePopup()
    {
        if (popupView != null)
        {
            // Lets the pop-up page run its close logic, then removes the view at the stored index.
            // If removal fails, the index is reset and back handling runs again.
            popupView!!.loadUrl("javascript:self.close();")
            popupView = null
            try
            {
                binding.webViewLayer.removeViewAt(popupIndex)
            } catch (e: Exception)
            {
                popupIndex = -1
                onBackPressed()
            }
        }
        // Always cleared, so back and toolbar actions go to the main view again.
        popupIndex = -1
        binding.webView.bringToFront()
    }

    private val webViewBridgeCallback = WebViewBridgeCallback(this)

    /**
     * Despite its name, `resultCode` is the request code the settings dialog's answer returns
     * under in `onActivityResult`. Only failures act here: a resolvable failure opens the system
     * dialog, and success does nothing.
     */
    fun showGPSOnPopup(resultCode: Int)
    {
        // Asks for high-accuracy settings with a 10000 ms interval.
        val builder = LocationSettingsRequest.Builder().addLocationRequest(LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 10000).build())
        val client: SettingsClient = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())
        task.addOnFailureListener(this) { exception ->
            if (exception is ResolvableApiException)
            {
                try
                {
                    // 구글 API 위치 거부시, 팝업으로 GPS 켜기 요청
                    exception.startResolutionForResult(this@WebViewActivity, resultCode)
                } catch (sendException: IntentSender.SendIntentException)
                {
                    sendException.printStackTrace()
                }
            }
        }
    }

    /**
     * Connects and waits for the status. On success it stores the job id, joins that job's room
     * and runs the callback. On error or timeout, confirm retries with the same arguments and the
     * other button only shows a toast.
     */
    private fun recursionSocketConnection(jobId: Int, successCallback: (() -> Unit)?)
    {
        AccompanySocketManager.run {
            connect()
            setStatusCallback {
                when (it.status)
                {
                    SocketEnums.Status.ALREADY_CONNECTED, SocketEnums.Status.CONNECTED ->
                    {
                        this@WebViewActivity.currentJobId = jobId
                        joinRoom(jobId)
                        successCallback?.invoke()
                    }
                    SocketEnums.Status.CONNECTION_ERROR, SocketEnums.Status.CONNECTION_TIMEOUT -> Utils.showAlertDialog(
                        this@WebViewActivity,
                        "one",
                        getString(R.string.socket_error_retry_msg),
                        { _, _ -> recursionSocketConnection(jobId, successCallback) },
                        { _, _ -> Toast.makeText(this@WebViewActivity, getString(R.string.network_error_msg), Toast.LENGTH_SHORT).show() }
                    )

                    else -> Unit
                }
            }
        }
    }

    private fun locationDataResult(locationData: String)
    {
        // The data is passed to the page as a single-quoted string.
        binding.webView.loadUrl("javascript:window.ourComponent.receiveLocationData('$locationData');")
        println("send location result")
    }

    fun sendAccompanyInfo(checkFlag: String, jobId: Int)
    {
        val permission = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val result = JSONObject()
        // Flag "1" reports the device state to the page and starts the service in accompany mode
        // only when GPS is on; any other flag starts it with `accompany` set to false.
        if (checkFlag == "1")
        {
            val gpsFlag = checkGPSEnabled(permission)
            // The Bluetooth fields are always reported as true, and both GPS fields take the same
            // value.
            result.put("deviceBluetooth", true)
            result.put("accessRightBluetooth", true)
            result.put("deviceGps", gpsFlag)
            result.put("isAlwaysGps", gpsFlag)
            try
            {
                binding.webView.loadUrl("javascript:window.ourComponent.locationServiceResult('$result');")
            } catch (e: Exception)
            {
            }
            if (gpsFlag)
            {
                startService(Intent(this, SocketService::class.java).putExtra("accompany", true).putExtra("jobId", jobId))
            }
        }
        else startService(Intent(this, SocketService::class.java).putExtra("accompany", false).putExtra("jobId", jobId))
    }

    /**
     * Requests any missing location permissions with code 2009 but does not wait for the answer.
     * It returns whether the GPS provider is on right now, whatever the grant status.
     */
    private fun checkGPSEnabled(permissionList: Array<String>): Boolean
    {

        val denyPermission = ArrayList<String>()
        permissionList.forEach {
            if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) denyPermission.add(it)
        }
        if (denyPermission.isNotEmpty())
        {
            ActivityCompat.requestPermissions(this, denyPermission.toTypedArray(), 2009)
        }

        return locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
