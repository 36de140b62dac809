/*
 * Removes a trusted device on the remote service by its device number, and clears this device's
 * notification data when that number matches the one AddTrustedDevice saved.
 */
package com.zenrenex.common.notification_management.usecase

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.NotificationRemote
import com.zenrenex.data.NotificationUtils
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess

class DeleteTrustedDevice(
    private val notificationRemote: NotificationRemote,
    private val notificationUtils: NotificationUtils
) : AsyncUseCase<String, Unit>() {

    override suspend fun run(input: String): Outcome<Unit> {
        // The input is the device number, and removing another device keeps local data intact.
        val outcome =notificationRemote.deleteTrustedDevice(input)
        return outcome.doOnSuccess {
            // Clear local notification data only if this device was the one removed
            if(notificationUtils.getNotificationDeviceNumber() == input){
                notificationUtils.removeNotificationData()
            }
        }
    }

}
