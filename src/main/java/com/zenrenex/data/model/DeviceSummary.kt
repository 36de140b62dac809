/*
 * Parcelable record of a registered device, able to check whether it is the current one.
 */
package com.zenrenex.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class DeviceSummary(
    val evdaraClassification : String = "",
    val deviceName: String,
    val deviceNumber: String,
    val manufacturer: String,
    val model: String,
    val registeredAt: Date?,
    val system: String
    ) : Parcelable {
    /**
     * An empty current number never matches, even a device with an empty deviceNumber.
     */
    fun isCurrentDevice(currentDeviceNumber: String) = currentDeviceNumber == deviceNumber &&
            currentDeviceNumber.isNotEmpty()
}
