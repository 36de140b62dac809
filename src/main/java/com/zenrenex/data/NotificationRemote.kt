/*
 * Declares suspend calls to list, read, add, update and delete trusted devices. Each returns an
 * Outcome, with add yielding a String and update and delete only Unit.
 */
package com.zenrenex.data

import com.zenrenex.data.model.DeviceSummary
import com.zenrenex.data.model.Outcome

interface NotificationRemote {
    suspend fun getTrustedDevices(evdaraClassificationFilter: String): Outcome<List<DeviceSummary>>
    suspend fun getTrustedDeviceDetails(deviceNumber: String): Outcome<DeviceSummary>
    suspend fun addTrustedDevice(evdaraClassification: String, deviceToken: String): Outcome<String>
    suspend fun updateTrustedDevice(deviceNumber: String, deviceToken: String): Outcome<Unit>
    suspend fun deleteTrustedDevice(deviceNumber: String): Outcome<Unit>

}
