/*
 * Registers this device as trusted with the remote service, sending the classification's name and
 * the push token, then stores the returned device number locally so DeleteTrustedDevice can later
 * recognise this device.
 */
package com.zenrenex.common.notification_management.usecase

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.NotificationRemote
import com.zenrenex.data.NotificationUtils
import com.zenrenex.data.model.EvdaraClassification
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess

class AddTrustedDevice(
    private val pushNotificationToken: String,
    private val evdaraClassification: EvdaraClassification,
    private val notificationRemote: NotificationRemote,
    private val notificationUtils: NotificationUtils
) : AsyncUseCase<Unit, String>() {

    override suspend fun run(input: Unit): Outcome<String> {
        // The classification name goes first and the push token second, matching the remote
        // method's parameter order.
        val outcome = notificationRemote.addTrustedDevice(evdaraClassification.name,pushNotificationToken)
        return outcome.doOnSuccess { deviceNumber ->
            notificationUtils.setNotificationDeviceNumber(deviceNumber)
        }
    }

}
