/*
 * Keeps the API base URL and client id in SharedPreferences, with the constructor values as
 * defaults. The init block first calls checkAppVersion, then writes back a client id and fills in
 * a base URL if none is stored. Both getters fall back to the constructor values.
 */
package com.zenrenex.common.base_url

import android.content.SharedPreferences

class BaseUrlPrefs(
    private val appVersionCode: Int,
    private val sharedPreferences: SharedPreferences,
    private val endpoint: String,
    private val buildClientId: String) {

    init {
        // This runs before clientId is read, so after a version change the removed id is replaced
        // by buildClientId on the next line.
        checkAppVersion()
        val currentClientId = sharedPreferences.getString("clientId", buildClientId)
        sharedPreferences.edit().putString("clientId", currentClientId).apply()

        // A stored empty string counts as missing and is overwritten with endpoint, the same as an
        // absent key.
        if (sharedPreferences.getString("baseUrl", "").isNullOrEmpty())
            sharedPreferences.edit().putString("baseUrl", endpoint).apply()
    }

    // Drops the stored client id whenever the app version code has changed
    fun checkAppVersion(){
        if (sharedPreferences.getInt("appVersionCode", 0) != appVersionCode){
            sharedPreferences.edit().remove("clientId").apply()
            sharedPreferences.edit().putInt("appVersionCode", appVersionCode).apply()
        }
    }

    fun changeBaseUrl(newBase: String) {
        sharedPreferences.edit().putString("baseUrl", newBase).apply()
    }

    fun changeClientId(newClientId: String){
        sharedPreferences.edit().putString("clientId", newClientId).apply()
    }

    val baseUrl: String get() = sharedPreferences.getString("baseUrl", endpoint) ?: endpoint

    val clientId: String get() = sharedPreferences.getString("clientId", buildClientId) ?: buildClientId

}
