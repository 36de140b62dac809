/*
 * Wraps SharedPreferences for app settings: language, calendar type, a per-install client id, the
 * first-login flag, the Firebase token, notification JSON, skipped notification user ids and the
 * extra-security flag. Init stores defaults for language, client id and calendar type when they
 * are absent. Every setter writes asynchronously with apply(), and @JvmName gives Java callers
 * distinct names for the property accessors.
 */
package com.zenrenex.data

import android.content.SharedPreferences

import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale
import java.util.UUID

open class AppPreferences(sharedPreferences: SharedPreferences, defaultLanguage: String) {

    private val preferences = sharedPreferences
    var language = defaultLanguage
        /**
         * A stored non-empty language wins over the backing field, so a stored "ar" with default
         * "en" reads "ar".
         */
        @JvmName("language") get() = preferences.getString(KEY_LANG, null)?.takeIf { it.isNotEmpty() } ?: field
        private set

    /**
     * A fresh UUID is made for every instance, but init persists it only when no id is stored, so
     * the stored id stays the same across launches.
     */
    private val defaultClientInstanceId = UUID.randomUUID().toString()

    init {
        // This check reads through the getter, so a stored value is checked first. Anything other
        // than en or ar resets the backing field to en.
        if (language != ENGLISH && language != ARABIC) language = ENGLISH
        if (preferences.getString(KEY_LANG, "").isNullOrEmpty())
            preferences.edit().putString(KEY_LANG, language).apply()
        if (preferences.getString(KEY_CLIENT_INSTANCE_ID, "").isNullOrEmpty())
            preferences.edit().putString(KEY_CLIENT_INSTANCE_ID, defaultClientInstanceId).apply()
        if (preferences.getString(KEY_CALENDAR_TYPE, "").isNullOrEmpty())
            preferences.edit().putString(KEY_CALENDAR_TYPE, GREGORIAN).apply()
    }

    val isFirstLogin
        get() = preferences.getBoolean(KEY_IS_FIRST_TIME_LOGIN, true)

    fun getClientInstanceId() =
        preferences.getString(KEY_CLIENT_INSTANCE_ID, defaultClientInstanceId) ?: defaultClientInstanceId

    fun getLanguage() = preferences.getString(KEY_LANG, language) ?: language

    fun getOtherLanguage() = if (getLanguage() == ENGLISH) ARABIC else ENGLISH

    fun getCalendarType() = preferences.getString(KEY_CALENDAR_TYPE, GREGORIAN) ?: GREGORIAN

    val calendarType: String
        @JvmName("calendarType") get() = getCalendarType()

    fun getOtherCalendarType() = if (getCalendarType() == GREGORIAN) HIJRI else GREGORIAN

    /**
     * The test uses contains rather than equality, so any language string containing "en" maps to
     * Locale.ENGLISH and everything else maps to Arabic.
     */
    fun getLocale(): Locale = if (getLanguage().contains(ENGLISH)) Locale.ENGLISH else {
        Locale.forLanguageTag(ARABIC)
    }

    val locale: Locale
        @JvmName("locale") get() = getLocale()

    fun getFirebaseToken() = preferences.getString(KEY_FIREBASE_TOKEN, "") ?: ""

    var firebaseToken: String
        @JvmName("firebaseToken") get() = getFirebaseToken()
        @JvmName("putFirebaseToken") set(token) = setFirebaseToken(token)

    fun getNotificationData() = preferences.getString(KEY_NOTIFICATION_DATA, "") ?: ""

    /**
     * This flips between en and ar. Any stored value other than en switches to en.
     */
    fun changeLanguage() {
        preferences.edit().putString(KEY_LANG, getOtherLanguage()).apply()
    }

    fun changeCalendarType() {
        preferences.edit().putString(KEY_CALENDAR_TYPE, getOtherCalendarType()).apply()
    }

    fun setLoggedInOnce() {
        preferences.edit().putBoolean(KEY_IS_FIRST_TIME_LOGIN, false).apply()
    }

    fun setFirebaseToken(token: String?) {
        preferences.edit().putString(KEY_FIREBASE_TOKEN, token).apply()
    }

    fun setNotificationsData(json: String) {
        preferences.edit().putString(KEY_NOTIFICATION_DATA, json).apply()
    }

    fun clearNotificationsData() {
        preferences.edit().remove(KEY_NOTIFICATION_DATA).apply()
    }

    fun getListOfSkipNotificationUsersIds(): ArrayList<String> {
        // A missing set becomes an empty list, and the list order follows the stored set's
        // iteration order.
        val set = preferences.getStringSet(KEY_SKIP_NOTIFICATION_USERS_IDS, null) ?: LinkedHashSet()
        val listOfSkipNotificationUsersIds = ArrayList<String>()
        if(set.isNotEmpty()) listOfSkipNotificationUsersIds.addAll(set)

        return listOfSkipNotificationUsersIds
    }

    fun setSkipNotificationUserId(userId: String) {
        // The ids are copied into a new HashSet instead of editing the set returned by
        // getStringSet, which SharedPreferences forbids changing in place. Adding an id that is
        // already present leaves the set unchanged.
        val set: MutableSet<String> = HashSet<String>()
        set.addAll(getListOfSkipNotificationUsersIds())
        set.add(userId)
        preferences.edit().putStringSet(KEY_SKIP_NOTIFICATION_USERS_IDS, set).apply()
    }

    fun isExtraSecurityEnabled() = preferences.getBoolean(KEY_IS_EXTRA_SECURITY_ENABLED, false)

    var isExtraSecurityEnabled: Boolean
        @JvmName("extraSecurityEnabled") get() = isExtraSecurityEnabled()
        @JvmName("putExtraSecurityEnabled") set(enabled) = setExtraSecurityEnabled(enabled)

    fun setExtraSecurityEnabled(hasExtraSecurity: Boolean) {
        preferences.edit().putBoolean(KEY_IS_EXTRA_SECURITY_ENABLED, hasExtraSecurity).apply()
    }
}
