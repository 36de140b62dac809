/*
 * Holds the preference key names and the accepted language and calendar values. Changing a key
 * string leaves values stored under the old key unread.
 */
@file:JvmName("AppPreferencesKt")

package com.zenrenex.data

const val KEY_CLIENT_INSTANCE_ID = "ClientInstanceId"

const val ENGLISH = "en"
const val ARABIC = "ar"

const val GREGORIAN = "gregorian"
const val HIJRI = "hijri"

// KEYS
const val KEY_LANG = "language"
const val KEY_CALENDAR_TYPE = "calendar_type"
const val KEY_IS_FIRST_TIME_LOGIN = "isFirstTimeLogin"
const val KEY_FIREBASE_TOKEN = "firebaseToken"
const val KEY_NOTIFICATION_DATA = "notificationData"
const val KEY_SKIP_NOTIFICATION_USERS_IDS = "skipNotificationUsersIds"
const val KEY_IS_EXTRA_SECURITY_ENABLED = "isExtraSecurityEnabled"
