/*
 * Fetches one trusted device's summary by passing the input string straight to the remote service
 * and returning its outcome, without touching local state.
 */
package com.zenrenex.common.notification_management.usecase

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.NotificationRemote
import com.zenrenex.data.model.DeviceSummary
import com.zenrenex.data.model.Outcome

class GetTrustedDeviceDetails(
    private val notificationRemote: NotificationRemote
) : AsyncUseCase<String, DeviceSummary>() {

    override suspend fun run(input: String): Outcome<DeviceSummary> {
        return notificationRemote.getTrustedDeviceDetails(input)
    }

}
