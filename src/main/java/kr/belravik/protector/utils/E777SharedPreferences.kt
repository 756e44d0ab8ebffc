/*
 * Keeps one process-wide settings object whose typed properties each map to a fixed key in one
 * private preferences file. Reads and writes go through the getSharedPreferences and
 * setSharedPreferences calls inherited from SharedPrefHelper. getInstance must run with a Context
 * before anything else, because it sets the inherited prefs field that every property and both
 * observer methods use. Each getter passes its own default for a missing key, and a single change
 * listener can be attached to the same prefs object and later detached.
 */
package kr.belravik.protector.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The constructor is private, so getInstance is the only way to get an object, and it is also the
 * only place that assigns prefs.
 */
class E777SharedPreferences private constructor() : SharedPrefHelper() {

    companion object {
        /**
         * Every key below is stored in this one file, which is opened with MODE_PRIVATE.
         */
        private const val PREFERENCE_NAME = "BELRAVIK_PREF"

        /**
         * These strings are the stored keys themselves: changing one makes reads and writes use a
         * new key, and values saved under the old key are no longer read.
         */
        private const val USER_ID = "USER_ID"
        private const val USER_PHONE = "USER_PHONE"
        private const val USER_NAME = "USER_NAME"
        private const val AUTHORIZATION = "AUTHORIZATION"
        private const val RSA_PUBLIC_KEY = "RSA_PUBLIC_KEY"
        private const val FIRST_CHECK = "FIRST_CHECK"
        private const val TOURING = "TOURING"
        private const val POPUP_TODAY_CLOSE = "POPUP_TODAY_CLOSE"
        private const val FIRST_CARE_SERVICE_VIDEO = "FIRST_CARE_SERVICE_VIDEO"
        private const val FIRST_COMPANION_SERVICE_VIDEO = "FIRST_COMPANION_SERVICE_VIDEO"
        private const val FIRST_MANAGE_MEDICINE_VIDEO = "FIRST_MANAGE_MEDICINE_VIDEO"
        private const val FIRST_PAYMENT_SERVICE_VIDEO = "FIRST_PAYMENT_SERVICE_VIDEO"

        private const val LOCATION_AGREE = "LOCATION_AGREE"
        private const val PERMISSIONS_CHECK = "PERMISSIONS_CHECK"

        private const val VERSION_FE = "VERSION_FRONTEND"
        private const val VERSION_BE = "VERSION_BACKEND"
        private const val EG_UPLOAD_TIME = "EG_UPLOAD_TIME"

        /**
         * Stays null until getInstance first runs. registerPrefObserver and unRegisterPrefObserver
         * dereference it with !!, so getInstance must have been called before either of them.
         */
        private var instance: E777SharedPreferences? = null

        /**
         * The first call creates the instance and binds it to the "BELRAVIK_PREF" file. Later
         * calls return that same instance and do not use mCtx.
         */
        @JvmStatic fun getInstance(mCtx: Context): E777SharedPreferences {
            if (instance == null) {
                instance = E777SharedPreferences().apply {
                    prefs = mCtx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                }
            }

            return instance as E777SharedPreferences
        }
    }

    /**
     * The String properties pass null as the default, so they can read back null for a key that
     * was never written.
     */
    var userId: String?
        get() = getSharedPreferences(USER_ID, null)
        set(value) {
            setSharedPreferences(USER_ID, value)
        }

    var userPhone: String?
        get() = getSharedPreferences(USER_PHONE, null)
        set(value) {
            setSharedPreferences(USER_PHONE, value)
        }

    var userName: String?
        get() = getSharedPreferences(USER_NAME, null)
        set(value) {
            setSharedPreferences(USER_NAME, value)
        }

    /**
     * LogUtil.registerSharedPreferencesLog removes this key from its snapshot before logging the
     * rest of the file.
     */
    var authorization: String?
        get() = getSharedPreferences(AUTHORIZATION, null)
        set(value) {
            setSharedPreferences(AUTHORIZATION, value)
        }

    @get:JvmName("getRSAPublicKey") @set:JvmName("setRSAPublicKey") var rsaPublicKey: String?
        get() = getSharedPreferences(RSA_PUBLIC_KEY, null)
        set(value) {
            setSharedPreferences(RSA_PUBLIC_KEY, value)
        }

    /**
     * This flag and isPermissionsCheck default to false. isTouring and the four video flags
     * default to true, so for them a missing key means true until false is written.
     */
    var isFirstCheck: Boolean
        get() = getSharedPreferences(FIRST_CHECK, false)
        set(value) {
            setSharedPreferences(FIRST_CHECK, value)
        }

    var isTouring: Boolean
        get() = getSharedPreferences(TOURING, true)
        set(value) {
            setSharedPreferences(TOURING, value)
        }

    /**
     * The property is nullable but passes an empty string rather than null as its default.
     */
    var popupTodayClose: String?
        get() = getSharedPreferences(POPUP_TODAY_CLOSE, "")
        set(value) {
            setSharedPreferences(POPUP_TODAY_CLOSE, value)
        }

    var isFirstCareServiceVideo: Boolean
        get() = getSharedPreferences(FIRST_CARE_SERVICE_VIDEO, true)
        set(value) {
            setSharedPreferences(FIRST_CARE_SERVICE_VIDEO, value)
        }

    var isFirstCompanionServiceVideo: Boolean
        get() = getSharedPreferences(FIRST_COMPANION_SERVICE_VIDEO, true)
        set(value) {
            setSharedPreferences(FIRST_COMPANION_SERVICE_VIDEO, value)
        }

    var isFirstManageMedicineVideo: Boolean
        get() = getSharedPreferences(FIRST_MANAGE_MEDICINE_VIDEO, true)
        set(value) {
            setSharedPreferences(FIRST_MANAGE_MEDICINE_VIDEO, value)
        }

    var isFirstPaymentServiceVideo: Boolean
        get() = getSharedPreferences(FIRST_PAYMENT_SERVICE_VIDEO, true)
        set(value) {
            setSharedPreferences(FIRST_PAYMENT_SERVICE_VIDEO, value)
        }

    /**
     * This is stored as an Int with 0 as its default, not as a Boolean.
     */
    var locationAgree: Int
        get() = getSharedPreferences(LOCATION_AGREE, 0)
        set(value) {
            setSharedPreferences(LOCATION_AGREE, value)
        }

    var isPermissionsCheck: Boolean
        get() = getSharedPreferences(PERMISSIONS_CHECK, false)
        set(value) {
            setSharedPreferences(PERMISSIONS_CHECK, value)
        }

    /**
     * The property is non-null, and a missing version key reads as the literal "unknown";
     * backendVersion does the same.
     */
    var frontendVersion: String
        get() = getSharedPreferences(VERSION_FE, "unknown")
        set(value) {
            setSharedPreferences(VERSION_FE, value)
        }

    var backendVersion: String
        get() = getSharedPreferences(VERSION_BE, "unknown")
        set(value) {
            setSharedPreferences(VERSION_BE, value)
        }

    var egUploadTime: String
        get() = getSharedPreferences(EG_UPLOAD_TIME, "")
        set(value) {
            setSharedPreferences(EG_UPLOAD_TIME, value)
        }

    /**
     * Holds the most recent listener passed to registerPrefObserver so that unRegisterPrefObserver
     * can detach it without an argument. Only one listener is tracked at a time.
     */
    private var prefObserver: SharedPreferences.OnSharedPreferenceChangeListener? = null

    /**
     * A null listener is ignored. A non-null listener replaces the remembered one and is
     * registered on the shared prefs, so after two calls only the second can be detached through
     * unRegisterPrefObserver.
     */
    fun registerPrefObserver(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        listener?.let {
            prefObserver = it
            instance!!.prefs.registerOnSharedPreferenceChangeListener(it)
        }
    }

    /**
     * Does nothing if no listener has ever been registered through registerPrefObserver.
     */
    fun unRegisterPrefObserver() {
        prefObserver?.let {
            instance!!.prefs.unregisterOnSharedPreferenceChangeListener(prefObserver)
        }
    }
}
