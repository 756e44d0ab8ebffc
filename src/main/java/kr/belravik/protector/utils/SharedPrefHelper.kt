package kr.belravik.protector.utils

import android.content.SharedPreferences

/**
 * Base of E777SharedPreferences: reads and writes one key of `prefs` by the type of the value
 * given. A Boolean or Int default reads a Boolean or Int; any other default (a String or null)
 * reads a String.
 */
open class SharedPrefHelper {

    lateinit var prefs: SharedPreferences

    @Suppress("UNCHECKED_CAST")
    fun <T> getSharedPreferences(key: String, defValue: T): T {
        return when (defValue) {
            is Boolean -> prefs.getBoolean(key, defValue)
            is Int -> prefs.getInt(key, defValue)
            else -> prefs.getString(key, defValue as String?)
        } as T
    }

    /**
     * A null value stores nothing but removes the key, so the getter's default comes back.
     */
    fun <T> setSharedPreferences(key: String, value: T) {
        prefs.edit().apply {
            when (value) {
                null -> remove(key)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }
}
