package com.zenrenex.data

import com.google.gson.Gson
import com.zenrenex.data.model.UserNotificationsData

class NotificationUtils(private val appPreferences: AppPreferences, private val userIdProvider: () -> String) {
    /**
     * Preferences are re-read and parsed on every call, so results follow later changes; Gson
     * yields null for null or empty JSON.
     */
    private val notificationDataProvider =
        { Gson().fromJson(appPreferences.getNotificationData(), UserNotificationsData::class.java) }

    /**
     * Get notification device number.
     * @see UserNotificationsData
     */
    fun getNotificationDeviceNumber(): String {
        return Gson().fromJson(appPreferences.getNotificationData(), UserNotificationsData::class.java)?.deviceNumber.orEmpty()
    }

    /**
     * Check that the user is enabling notifications.
     */
    fun isNotificationEnabledOnDevice(): Boolean {
        val dataNotifications = notificationDataProvider()

        // Enabled only when a device number is stored for the current user; data saved by another
        // user counts as disabled.
        return !dataNotifications?.deviceNumber.isNullOrBlank() && userIdProvider() == notificationDataProvider()?.userId
    }

    /**
     * Remove notification data from [AppPreferences].
     */
    fun removeNotificationData() {
        appPreferences.clearNotificationsData()
    }

    /**
     * Save id corresponding to [deviceNumber] to [AppPreferences].
     * @param deviceNumber device id associated with [userIdProvider].
     */
    fun setNotificationDeviceNumber(deviceNumber: String) {
        // Data for only one user is kept, so saving replaces any other user's entry.
        removeNotificationData()
        val notificationData =
            Gson().toJson(UserNotificationsData(userIdProvider(), deviceNumber))
        appPreferences.setNotificationsData(notificationData)
    }

    fun skipNotificationSettingsForCurrentUser(){
        appPreferences.setSkipNotificationUserId(userIdProvider())
    }

    /**
     * Check if current user has skipped notification settings.
     */
    fun isSkippingNotifications(): Boolean = appPreferences.getListOfSkipNotificationUsersIds().contains(userIdProvider())

    /**
     * True once the user has either skipped the settings or registered this device.
     */
    fun canSkipNotificationSettings() = isSkippingNotifications() || isNotificationEnabledOnDevice()
}
