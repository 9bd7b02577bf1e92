/*
 * Wraps one private preferences file, storing strings and ints under caller keys and the chosen
 * server's fields under fixed keys. Every write uses apply, so it is visible in memory at once but
 * reaches disk later. saveServer writes through one editor kept from construction, while the other
 * put methods open a fresh editor each call.
 */
package com.free.unlimited.hotspot.vpn.utils

import android.content.Context
import android.content.SharedPreferences
import com.free.unlimited.hotspot.vpn.model.Server
import java.util.Objects

class SharedPreferenceNew(var context: Context) {
    private val mPreference: SharedPreferences
    /**
     * Created once in init and reused by every saveServer call; each apply commits whatever was
     * put on it.
     */
    private val mPrefEditor: SharedPreferences.Editor
    /**
     * Returns "Japan" when the key has never been written.
     */
    fun getStringCountry(key: String?): String? {
        return mPreference.getString(key, "Japan")
    }

    fun putStringCountry(key: String?, value: String?) {
        checkForNullKey(key)
        mPreference.edit().putString(key, value).apply()
    }

    /**
     * Returns "" for a missing key.
     */
    fun getString(key: String?): String? {
        return mPreference.getString(key, "")
    }

    fun putString(key: String?, value: String?) {
        checkForNullKey(key)
        mPreference.edit().putString(key, value).apply()
    }

    /**
     * Returns 0 for a missing key, so the result is never null.
     */
    fun getInt(key: String?): Int? {
        return mPreference.getInt(key, 0)
    }

    fun putInt(key: String?, value: Int?) {
        checkForNullKey(key)
        // A null value throws NullPointerException here, after the key check.
        mPreference.edit().putInt(key, value!!).apply()
    }

    /**
     * Throws NullPointerException for a null key before anything is written.
     */
    private fun checkForNullKey(key: String?) {
        Objects.requireNonNull(key)
    }

    /**
     * Concatenating with "" stores a null field as the text "null". All six keys are saved
     * together by one apply.
     */
    fun saveServer(server: Server) {
        mPrefEditor.putString(SERVER_COUNTRY, "" + server.country_name)
        mPrefEditor.putString(SERVER_FLAG, "" + server.flag)
        mPrefEditor.putString(SERVER_OVPN, "" + server.file_name)
        mPrefEditor.putString(SERVER_OVPN_USER, "" + server.user_name)
        mPrefEditor.putString(SERVER_OVPN_PASSWORD, "" + server.password)
        mPrefEditor.putString(SERVER_VIP, "" + server.vip)
        mPrefEditor.apply()
    }

    /**
     * Reads the stored values afresh on each access. A key never saved falls back to its default,
     * such as "Japan" or "japan1.ovpn".
     */
    val server: Server
        get() {
            return Server(
                mPreference.getString(SERVER_COUNTRY, "Japan"),
                mPreference.getString(SERVER_FLAG, "pk"),
                mPreference.getString(SERVER_OVPN, "japan1.ovpn"),
                mPreference.getString(SERVER_OVPN_USER, "vpn"),
                mPreference.getString(SERVER_OVPN_PASSWORD, "vpn"),
                mPreference.getString(SERVER_OVPN_USER, "udp"),
                mPreference.getString(SERVER_VIP, "0"),
                mPreference.getString(SERVER_OVPN_PASSWORD, "vpn")
            )
        }

    companion object {
        private const val APP_PREFS_NAME = "CakeVPNPreference"
        private const val SERVER_COUNTRY = "server_country"
        private const val SERVER_FLAG = "server_flag"
        private const val SERVER_OVPN = "server_ovpn"
        private const val SERVER_OVPN_USER = "server_ovpn_user"
        private const val SERVER_OVPN_PASSWORD = "server_ovpn_password"
        private const val SERVER_VIP = "server_vip"
    }

    /**
     * mPreference must be assigned before edit() is called on it, which is why the editor is
     * created second.
     */
    init {
        mPreference = context.getSharedPreferences(
            APP_PREFS_NAME,
            Context.MODE_PRIVATE
        )
        mPrefEditor = mPreference.edit()
    }
}
