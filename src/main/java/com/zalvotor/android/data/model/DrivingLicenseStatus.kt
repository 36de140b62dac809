/*
 * Enumerates driving license states and maps status strings onto them by exact name.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class DrivingLicenseStatus: Parcelable {

    VALID,
    EXPIRED,
    SUSPENDED,
    WITHDRAWN,
    WITHOUT_LICENSE,
    UNKNOWN;

    companion object {
        /**
         * The match is case-sensitive with UNKNOWN as fallback, so "EXPIRED" gives EXPIRED while
         * "expired" or null gives UNKNOWN, where valueOf would throw.
         */
        fun valueOfEnum(cardType: String?): DrivingLicenseStatus {
            var licenseStatus = DrivingLicenseStatus.UNKNOWN
            for (status in DrivingLicenseStatus.values()) {
                if (status.name == cardType) {
                    licenseStatus = status
                    break
                }
            }
            return licenseStatus
        }

    }
}
