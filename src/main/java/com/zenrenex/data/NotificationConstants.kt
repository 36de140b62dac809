/*
 * Collects fixed keys for notifications: tags, unique work names and ids for two local
 * notifications, plus the channel id, channel name and extra keys used for remote ones.
 */
package com.zenrenex.data

class NotificationConstants {
    companion object {
        // Local Notifications
        const val DIGITAL_ID_NOTIFICATION_TAG = "digital_id_local_notification"
        const val DIGITAL_ID_NOTIFICATION_WORK = "evdaraIndiv_notification_work_digital_id"
        const val DIGITAL_ID_LOCAL_NOTIFICATION_ID = 0

        const val DIGITAL_LICENSE_NOTIFICATION_TAG = "driving_license_local_notification"
        const val DIGITAL_LICENSE_NOTIFICATION_WORK = "evdaraIndiv_notification_work_driving_license"
        const val DIGITAL_LICENSE_LOCAL_NOTIFICATION_ID = 1

        // Remote Notifications
        const val NOTIFICATION_CHANNEL = "evdaraIndividual_channel_01"
        const val NOTIFICATION_NAME = "evdaraIndividual"

        /**
         * sendNotification uses this as the intent extra key that carries the numeric notification
         * id.
         */
        const val NOTIFICATION_ID = "evdaraIndividual_notification_id"
        const val NOTIFICATION_MESSAGE_KEY = "evdaraIndividual_notification_message"
        const val NOTIFICATION_TITLE_KEY = "evdaraIndividual_notification_title"
    }
}
