package com.zalvotor.android.data

import android.content.SharedPreferences

import com.zenrenex.data.AppPreferences

class IndividualAppPreferences(
        private val digitalCardsVersion: Int,
        private val sharedPreferences: SharedPreferences,
        defaultLanguage: String
) : AppPreferences(sharedPreferences, defaultLanguage) {

    /**
     * Runs on every construction, so cards saved under an older card version are removed before
     * any caller can read them.
     */
    init {
        checkDigitalIdentityVersion()
    }

    /**
     * Check if the stored version of digital cards matches the version constant.
     * If not then delete all the saved digital identities.
     * Update the app digital identity version with the new constant version
     */
    fun checkDigitalIdentityVersion() {
        // A missing version reads as 0, so a first run also clears the cards and records the
        // version, unless digitalCardsVersion is itself 0.
        if (sharedPreferences.getInt(KEY_DIGITAL_IDENTITY_VERSION, 0) != digitalCardsVersion) {
            deleteAllDigitalIds()
            sharedPreferences.edit().putInt(KEY_DIGITAL_IDENTITY_VERSION, digitalCardsVersion).apply()
        }
    }

    fun deleteAllDigitalIds() {
        sharedPreferences.edit().remove(KEY_DIGITAL_IDENTITY).apply()
    }

    fun getDigitalCards(): String? = sharedPreferences.getString(KEY_DIGITAL_IDENTITY, null)

    /**
     * Only a missing key counts as absent; a stored empty string still returns true.
     */
    fun hasDigitalCards() = getDigitalCards() != null

    fun setDigitalCard(json: String) {
        sharedPreferences.edit().putString(KEY_DIGITAL_IDENTITY, json).apply()
    }
}
