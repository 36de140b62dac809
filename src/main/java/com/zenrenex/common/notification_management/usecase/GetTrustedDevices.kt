/*
 * Lists trusted devices from the remote service, sending only the injected classification's name,
 * so the input is Unit and results depend on the classification chosen at construction.
 */
package com.zenrenex.common.notification_management.usecase

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.NotificationRemote
import com.zenrenex.data.model.EvdaraClassification
import com.zenrenex.data.model.DeviceSummary
import com.zenrenex.data.model.Outcome

class GetTrustedDevices(
    private val notificationRemote: NotificationRemote,
    private val evdaraClassification: EvdaraClassification
) : AsyncUseCase<Unit, List<DeviceSummary>>() {

    override suspend fun run(input: Unit): Outcome<List<DeviceSummary>> {
        return notificationRemote.getTrustedDevices(evdaraClassification.name)
    }

}
