/*
 * A shared toolbox of static helpers for an Android app, grouped under DEVICE, FILE, NETWORK,
 * ALERT, PHONEBOOK, URL and ENCRYPT markers, with no state of its own apart from one cached Toast.
 * The file helpers work on one internal error log: setErrorLogData builds an entry's text,
 * setSaveText appends it with a timestamp, getSaveText prints it back and deleteSaveText removes
 * it. setErrorLogData, getStoreUrl, userDataClear, encryptionPrefix and callAdjust read or write
 * fields of the passed E777SharedPreferences. The hashing and AES helpers turn strings into hex or
 * Base64 text for other callers.
 */
package kr.belravik.protector.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kr.belravik.protector.Constants
import kr.belravik.protector.R
import kr.belravik.protector.data.model.PhoneBookModel

import org.json.JSONArray

@Suppress("DEPRECATION")
object Utils {

    /**
     * Thirty-two key bytes give AES-256, provided the characters taken from KEY are single-byte in
     * the default charset.
     */
    private const val AES_KEY_LENGTH = 32
    /**
     * Sixteen bytes, the AES block size, which CBC requires for its IV.
     */
    private const val IV_PARAM_LENGTH = 16
    private const val KEY = "PLACEHOLDER_AES_KEY_0123456789ABC"

    /**
     * One Toast shared by all calls, so a new message replaces the text of the one on screen
     * rather than queueing behind it.
     */
    private var toast: Toast? = null
    @JvmStatic fun toastShowing(mCtx: Context, msg: String) {
        // The toast is built from the application context, so the cached object does not keep the
        // calling Activity reachable.
        if (toast != null) toast!!.setText(msg) else toast =
            Toast.makeText(mCtx.applicationContext, msg, Toast.LENGTH_SHORT)
        toast!!.show()
    }

    fun toastCancel() {
        if (toast != null) {
            toast!!.cancel()
        }
    }

    /**
     * Returns true only if every character is an ASCII digit, e.g. "0123" gives true and "12a"
     * gives false; an empty string gives true because the loop never runs.
     */
    fun checkNumber(str: String): Boolean {
        var flag = true
        for (element in str) {
            if (element !in '0'..'9') {
                flag = false
            }
        }
        return flag
    }

    fun emailRegex(str: String?): Boolean {
        val matcher =
            Pattern.compile("^[_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@(?:\\w+\\.)+\\w+$").matcher(str)
        return matcher.matches()
    }

    fun urlRegex(url: String): Boolean {
        val p = Pattern.compile("^((http(s?))\\:\\/\\/)([0-9a-zA-Z\\-]+\\.)+[a-zA-Z]{2,6}(\\:[0-9]+)?(\\/\\S*)?\$")
        val m: Matcher = p.matcher(url)
        return m.find()
    }

    fun getDecimalFormat(value: Int): String {
        // Groups thousands with commas, e.g. 1234567 becomes "1,234,567".
        val df = DecimalFormat("#,###")
        return df.format(value)
    }

    fun getDateFormat(format: String, timeInMillis: Long): String {
        // The pattern is applied in the device's default locale and time zone.
        return SimpleDateFormat(format).format(timeInMillis)
    }

    /**
     * Turns a 24-hour "HH:mm" string into marker-first 12-hour form, e.g. "14:30" is formatted as
     * "02:30 PM", split at the space and reordered to "PM 02:30"; the marker text follows the
     * default locale.
     */
    fun getTimeFormat(time: String): String {
        val date = SimpleDateFormat("kk:mm").parse(time)
        val arr = SimpleDateFormat("hh:mm a").format(date!!).split(" ")
        return arr[1] + " " + arr[0]
    }

    fun textToHtml(text: String): Spanned {
        // The flag-taking overload exists only from API 24, so older devices use the one-argument
        // form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(text)
        }
    }

    //DEVICE
    @JvmStatic fun getDeviceId(mCtx: Context): String? {
        // ANDROID_ID, which setErrorLogData writes into each log entry.
        return Settings.Secure.getString(mCtx.contentResolver, Settings.Secure.ANDROID_ID)
    }

    val deviceModel: String? get() {
        return Build.MODEL
    }

    val deviceOS: String? get() {
        return Build.VERSION.RELEASE
    }

    //FILE
    @JvmStatic fun sdCardPath(): String {
        // Builds the app's folder path on external storage from Constants.SDCARD, with a trailing
        // slash.
        return Constants.SDCARD + "/BELRAVIK/"
    }

    fun internalDataPath(mCtx: Context): File {
        // The single error log file in internal storage that setSaveText, getSaveText and
        // deleteSaveText all share.
        return File(mCtx.filesDir, "errorLog.txt")
    }

    @JvmStatic fun setSaveText(mCtx: Context, saveData: String): File {
        val saveFile = internalDataPath(mCtx)
        try {
            val mNow = System.currentTimeMillis()
            val mReDate = Date(mNow)
            // "kk" counts hours from 1 to 24, so midnight is written as 24.
            val mFormat = SimpleDateFormat("yyyy-MM-dd kk:mm:ss")
            val mCurrent = mFormat.format(mReDate)

            // FileWriter in append mode keeps earlier entries, and use() closes the writer even if
            // the append throws.
            BufferedWriter(FileWriter(saveFile, true)).use { buffer ->
                buffer.append("[$mCurrent]\n$saveData")
                buffer.newLine()
            }
            println("sjw 파일 저장 완료")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return saveFile
    }

    /**
     * The text of one error log entry (the lines CommonViewModel.sendDeviceLog writes), with the
     * method that failed, for setSaveText.
     */
    @JvmStatic fun setErrorLogData(mCtx: Context, pref: E777SharedPreferences, method: String, errorMsg: String): String {
        // One "label : value" line per item; user id and RSA public key lines are added only when
        // the preferences hold non-empty values.
        val strLog = StringBuilder()
        strLog.append("Device Id : ${getDeviceId(mCtx)}\n")
        strLog.append("Device OS : $deviceOS\n")
        strLog.append("Device Model : $deviceModel\n")
        strLog.append("Device App Version : ${getAppVersion(mCtx)}\n")
        if (!TextUtils.isEmpty(pref.userId)) strLog.append("UserId : ${pref.userId}\n")
        if (!TextUtils.isEmpty(pref.rsaPublicKey)) strLog.append("RSA Public Key : ${pref.rsaPublicKey}\n")
        strLog.append("Method : $method\n")
        strLog.append("Error Message : $errorMsg\n")
        return strLog.toString()
    }

    fun getSaveText(mCtx: Context) {
        try {
            var str = ""
            val saveFile = internalDataPath(mCtx)
            try {
                // Reads line by line and joins with "\n", so the text is rebuilt with a trailing
                // newline after every line.
                BufferedReader(FileReader(saveFile)).use { buffer ->
                    var readStr: String?

                    while (buffer.readLine().also { readStr = it } != null) {
                        str += readStr
                        str += "\n"
                    }
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            println("sjw data : $str")
        } catch (e: Exception) {
            toastShowing(mCtx, "저장된 텍스트 없음")
            e.printStackTrace()
        }
    }

    /**
     * Only reports through println whether the file was absent, deleted or not deleted; callers
     * get no result.
     */
    @JvmStatic fun deleteSaveText(mCtx: Context) {
        val saveFile = internalDataPath(mCtx)
        if (saveFile.exists()) {
            if (saveFile.delete()) {
                println("파일삭제 성공")
            } else {
                println("파일삭제 실패")
            }
        } else {
            println("파일이 존재하지 않습니다.")
        }
    }

    /**
     * Deletes depth-first because File.delete fails on a directory that still has children; the
     * result is false only when an exception is thrown, and failed individual deletes still return
     * true.
     */
    fun deleteDir(path: String): Boolean {
        try {
            val dir = File(path)

            val childFileList = dir.listFiles()
            if (dir.exists()) {
                for (childFile in childFileList) {
                    if (childFile.isDirectory) {
                        //자식이 디렉토리인 경우
                        deleteDir(childFile.absolutePath) //자식디렉토리 먼저 삭제
                    } else {
                        //자식이 파일인 경우
                        childFile.delete()
                    }
                }

                dir.delete() //빈 부모디렉토리 삭제
            }

            return true
        } catch (e:Exception) {
            println("sjw delete error : $e")
            return false
        }
    }

    /**
     * Recursively sums file lengths in bytes under dir; a path that does not exist gives 0, and
     * directory entries themselves add nothing.
     */
    fun dirSize(dir: File): Long {
        var result: Long = 0
        if (dir.exists()) {
            val fileList = dir.listFiles()
            for (i in fileList.indices) { //재귀호출
                result += if (fileList[i].isDirectory) {
                    dirSize(fileList[i])
                } else {
                    fileList[i].length()
                }
            }
        }
        return result
    }

    //NETWORK
    @JvmStatic fun isNetworkState(mCtx: Context): Boolean {
        val connectivityManager = mCtx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network counts as disconnected.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    //APP VERSION
    @JvmStatic fun getAppVersion(mCtx: Context): String {
        // Stays empty when the package lookup fails, so callers such as getUserAgent then get a
        // bare "AppANDROID/".
        var result = ""

        try {
            val packageInfo = mCtx.packageManager.getPackageInfo(mCtx.packageName, 0)
            result = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return result
    }

    /**
     * A version as one number, segment by segment, e.g. "3.4.16" gives 3004016 and "3.5.0" gives
     * 3005000, so 3.5.0 counts as newer. Three segments of up to three digits count.
     */
    @JvmStatic fun versionCode(version: String): Int =
        version.split(".").let { parts -> (0..2).fold(0) { code, i -> code * 1000 + (parts.getOrNull(i)?.toIntOrNull() ?: 0) } }

    @JvmStatic fun getUserAgent(mCtx: Context): String {
        return "AppANDROID/" + getAppVersion(mCtx)
    }

    //ALERT
    fun showAlertDialog(mCtx: Context, type: String, msg: String?, positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?) {
        // The context must be an Activity, since the cast throws otherwise; a finishing Activity
        // gets no dialog, because showing one on it would fail.
        if ((mCtx as Activity).isFinishing) {
            return
        }

        val builder = AlertDialog.Builder(mCtx)
        builder.setTitle(mCtx.getString(R.string.noti_title))
        // Not cancelable and not closed by outside touches, so the buttons are the only way out
        // and one of the listeners always runs.
        builder.setMessage(msg).setCancelable(false).setPositiveButton(mCtx.getString(R.string.ok), positiveListener)
        // Only the exact type "two" adds a Cancel button; any other value gives a single OK
        // button.
        if ("two" == type) {
            builder.setNegativeButton(mCtx.getString(R.string.cancel), negativeListener)
        }
        val alert = builder.create()
        alert.setCanceledOnTouchOutside(false)
        alert.show()
    }

    @JvmStatic fun showAlertDialog(mCtx: Context, msg: String?, listener: DialogInterface.OnClickListener?) {
        // Single-button form of the dialog above.
        showAlertDialog(mCtx, "one", msg, listener, null)
    }

    //USER
    fun userDataClear(pref: E777SharedPreferences) {
        // Clears the login token and the user's id, phone and name; other preferences such as the
        // RSA public key are kept.
        pref.authorization = null
        pref.userId = null
        pref.userPhone = null
        pref.userName = null
    }

    fun divideCardNumber(cardNumber: String): String {
        // Only trims surrounding whitespace; no grouping of digits is done.
        return cardNumber.trim()
    }

    fun settingCardColor(cardCompany: String, cardBorder: AppCompatImageView, cardImage: AppCompatImageView) {
        // Branches are tested in order and the first substring match wins; a company matching none
        // leaves both views' backgrounds unchanged.
        when {
            cardCompany.contains("BC") -> {
                cardBorder.setBackgroundResource(R.drawable.card_point_bg_bc)
                cardImage.setBackgroundResource(R.drawable.img_card_list_bc)
            }
            cardCompany.contains("국민") -> {
                cardBorder.setBackgroundResource(R.drawable.card_point_bg_kb)
                cardImage.setBackgroundResource(R.drawable.img_card_list_kb)
            }
            cardCompany.contains("카카오") -> {
                cardBorder.setBackgroundResource(R.drawable.card_point_bg_kakao)
                cardImage.setBackgroundResource(R.drawable.img_card_list_kakao)
            }
            cardCompany.contains("수협") -> {
                cardBorder.setBackgroundResource(R.drawable.card_point_bg_sh)
                cardImage.setBackgroundResource(R.drawable.img_card_list_sh)
            }
            cardCompany.contains("전북") -> {
                cardBorder.setBackgroundResource(R.drawable.card_point_bg_jb)
                cardImage.setBackgroundResource(R.drawable.img_card_list_jb)
            }
            cardCompany.contains("제주") -> {
                cardBorder.setBackgroundResource(R.drawable.card_point_bg_jeju)
                cardImage.setBackgroundResource(R.drawable.img_card_list_jeju)
            }
            cardCompany.contains("광주") -> {
                cardBorder.setBackgroundResource(R.drawable.card_point_bg_kj)
                cardImage.setBackgroundResource(R.drawable.img_card_list_kj)
            }
            cardCompany.contains("하나") -> {
                cardBorder.setBackgroundResource(R.drawable.card_point_bg_hana)
                cardImage.setBackgroundResource(R.drawable.img_card_list_hana)
            }
            cardCompany.contains("삼성") -> {
                cardBorder.setBackgroundResource(R.drawable.card_point_bg_samsung)
                cardImage.setBackgroundResource(R.drawable.img_card_list_samsung)
            }
            cardCompany.contains("신한") -> {
                cardBorder.setBackgroundResource(R.drawable.card_point_bg_shinhan)
                cardImage.setBackgroundResource(R.drawable.img_card_list_shinhan)
            }
            cardCompany.contains("현대") -> {
                cardBorder.setBackgroundResource(R.drawable.card_point_bg_hyundai)
                cardImage.setBackgroundResource(R.drawable.img_card_list_hyundai)
            }
            cardCompany.contains("롯데") -> {
                cardBorder.setBackgroundResource(R.drawable.card_point_bg_lotte)
                cardImage.setBackgroundResource(R.drawable.img_card_list_lotte)
            }
            cardCompany.contains("NH") -> {
                cardBorder.setBackgroundResource(R.drawable.card_point_bg_nh)
                cardImage.setBackgroundResource(R.drawable.img_card_list_nh)
            }
            cardCompany.contains("씨티") -> {
                cardBorder.setBackgroundResource(R.drawable.card_point_bg_city)
                cardImage.setBackgroundResource(R.drawable.img_card_list_city)
            }
        }
    }

    //PHONEBOOK
    @Suppress("DEPRECATION")
    fun getPhoneBook(mCtx: Context, divideMember: String?): ArrayList<PhoneBookModel> {
        val resultArray: ArrayList<PhoneBookModel> = ArrayList()
        // contact id, display name, phone number
        val PROJECTION = arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
        // Queries phone-number rows rather than contacts, sorted by display name with the locale's
        // collation, so a contact with two numbers yields two models sharing one contactId.
        val phoneCursor = mCtx.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME+" COLLATE LOCALIZED ASC")

        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
                val contactIdIndex = phoneCursor.getColumnIndex(PROJECTION[0])
                val displayNameIndex = phoneCursor.getColumnIndex(PROJECTION[1])
                val numberIndex = phoneCursor.getColumnIndex(PROJECTION[2])
                val contactId = phoneCursor.getString(contactIdIndex)
                val displayName = phoneCursor.getString(displayNameIndex)
                val phone = phoneCursor.getString(numberIndex)
                val phoneBookModel = PhoneBookModel(contactId, displayName, phone, false)

                // divideMember is a JSON array of objects with an "id" field; a row is pre-checked
                // when its contactId equals any of those ids.
                if (!TextUtils.isEmpty(divideMember)) {
                    try {
                        // The array is parsed again for each cursor row; malformed JSON is only
                        // printed and leaves that row unchecked.
                        val arr = JSONArray(divideMember)

                        for (i in 0 until arr.length()) {
                            if (contactId == arr.getJSONObject(i).getString("id")) {
                                phoneBookModel.isCheckFlag = true
                                break
                            }
                        }
                    } catch (e:Exception) {
                        println("sjw e : $e")
                    }
                }

                resultArray.add(phoneBookModel)
            }
        }

        // The cursor is closed after the loop so its underlying query resources are released.
        phoneCursor?.close()
        return resultArray
    }

    //URL
    fun getStoreUrl(pref: E777SharedPreferences, url: String): String {
        // The token is the MD5 of "belravik" followed by the user id, or empty when no user is
        // logged in, giving "token=" with no value.
        val md5Token = if (TextUtils.isEmpty(pref.userId)) "" else md5Encryption("belravik"+pref.userId)
        return url+(if (url.contains("?")) "&" else "?")+"token="+md5Token
    }

    //ENCRYPT
    @JvmStatic fun md5Encryption(str: String): String {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(str.toByteArray())
        // Signum 1 reads the digest as a positive number, but toString(16) drops leading zeros,
        // e.g. a digest starting 0x0a yields 31 hex digits, which padStart restores to 32.
        val bigInt = BigInteger(1, digest)
        return bigInt.toString(16).padStart(32, '0') // MD5 해시는 32자리여야 함
    }

    /**
     * Key and IV are both prefixes of the same KEY string, so the IV is the first 16 bytes of the
     * key.
     */
    private val AES_KEY = KEY.substring(0, AES_KEY_LENGTH)
    private val IV_PARAM_KEY = KEY.substring(0, IV_PARAM_LENGTH)

    fun aes256Encryption(plainText: String): String {
        return try {
            val secretKey = SecretKeySpec(AES_KEY.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // CBC with PKCS5 padding pads the plaintext to a multiple of 16 bytes, e.g. a 5-byte
            // input encrypts to 16 bytes, which Base64 without line breaks turns into 24
            // characters.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(IV_PARAM_KEY.toByteArray()))
            val encryptedBytes = cipher.doFinal(plainText.toByteArray())
            Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Utils", "aes256Encryption: encrypt failed", e)
            "e.f"
        }
    }

    fun sha256Encryption(str: String): String {
        var result: String
        try {
            val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(str.toByteArray())
            val hashBytes: ByteArray = messageDigest.digest()
            val builder = StringBuffer()
            for (hashByte in hashBytes) {
                // "%02x" prints each byte as two unsigned hex digits, so the result is always 64
                // characters.
                builder.append(String.format("%02x", hashByte))
            }
            result = builder.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            result = ""
        }

        return result
    }

    @JvmStatic fun encryptionPrefix(pref: E777SharedPreferences): String {
        // Takes the eight characters at indexes 7 to 14 of the stored authorization and appends
        // '_'; a non-null value shorter than 15 characters throws StringIndexOutOfBoundsException.
        return pref.authorization?.substring(7, 15) + "_"
    }

    //ADJUST
    fun callAdjust(pref: E777SharedPreferences, eventToken: String) {
        val adjustEvent = AdjustEvent(eventToken)
        // The user id is attached as a callback parameter only when one is stored.
        if (!TextUtils.isEmpty(pref.userId)) adjustEvent.addCallbackParameter("UserId", pref.userId)
        Adjust.trackEvent(adjustEvent)
    }

    //FIREBASE ANALYTICS
    fun callAnalytics(firebaseAnalytics: FirebaseAnalytics, eventType: String) {
        val payload = Bundle()
        payload.putString("EventType", eventType)
        // The event type is used both as the event name and as the "EventType" parameter.
        firebaseAnalytics.logEvent(eventType, payload)
    }

    val displayDPI: Int get() {
        // System resources report the physical display's metrics, not values adjusted for this
        // app's configuration.
        return Resources.getSystem().displayMetrics.densityDpi
    }

    val displaySize: Pair<Int, Int> get() {
        // Width first, then height, in pixels for the current orientation.
        return Resources.getSystem().displayMetrics.widthPixels to Resources.getSystem().displayMetrics.heightPixels
    }
}
