/*
 * Parcelable record of one vehicle's descriptive and registration fields, plus an optional image
 * held as raw bytes. The data class's generated equality would compare the image array by
 * reference. So equals and hashCode are written by hand to compare the image by content while
 * still covering every other field. The two are kept in step so that equal instances also hash
 * alike. For example, two vehicles built from the same values with separately allocated but
 * identical image bytes are equal and return the same hash.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import java.util.Arrays
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Vehicle(
    val vehicleBrand: String,
    val vehicleColor: String,
    val vehicleId: String,
    val vehicleIdNumber: String,
    val vehicleModel: String,
    val vehiclePlateNumber: String,
    val vehicleRegistration: String,
    val vehicleRegistrationDate: Date?,
    val vehicleRegistrationExpiryDate: Date?,
    val vehicleSequenceNumber: String,
    val vehicleStatus: String,
    val vehicleType: String,
    val vehicleYear: String,
    val vehicleImage: ByteArray?,
    val isRegistrationRenewable: Boolean
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Vehicle

        if (vehicleBrand != other.vehicleBrand) return false
        if (vehicleColor != other.vehicleColor) return false
        if (vehicleId != other.vehicleId) return false
        if (vehicleIdNumber != other.vehicleIdNumber) return false
        if (vehicleModel != other.vehicleModel) return false
        if (vehiclePlateNumber != other.vehiclePlateNumber) return false
        if (vehicleRegistration != other.vehicleRegistration) return false
        if (vehicleRegistrationDate != other.vehicleRegistrationDate) return false
        if (vehicleRegistrationExpiryDate != other.vehicleRegistrationExpiryDate) return false
        if (vehicleSequenceNumber != other.vehicleSequenceNumber) return false
        if (vehicleStatus != other.vehicleStatus) return false
        if (vehicleType != other.vehicleType) return false
        if (vehicleYear != other.vehicleYear) return false
        // Arrays.equals compares the arrays element by element. Two null images count as equal,
        // while one null and one non-null image count as different.
        if (!Arrays.equals(vehicleImage, other.vehicleImage)) return false
        if (isRegistrationRenewable != other.isRegistrationRenewable) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, as result = 31 * result + fieldHash. For
     * example, with only two fields hashing to 2 and 5, the result would be 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = vehicleBrand?.hashCode() ?: 0
        result = 31 * result + (vehicleColor?.hashCode() ?: 0)
        result = 31 * result + (vehicleId?.hashCode() ?: 0)
        result = 31 * result + (vehicleIdNumber?.hashCode() ?: 0)
        result = 31 * result + (vehicleModel?.hashCode() ?: 0)
        result = 31 * result + (vehiclePlateNumber?.hashCode() ?: 0)
        result = 31 * result + (vehicleRegistration?.hashCode() ?: 0)
        result = 31 * result + (vehicleRegistrationDate?.hashCode() ?: 0)
        result = 31 * result + (vehicleRegistrationExpiryDate?.hashCode() ?: 0)
        result = 31 * result + (vehicleSequenceNumber?.hashCode() ?: 0)
        result = 31 * result + (vehicleStatus?.hashCode() ?: 0)
        result = 31 * result + (vehicleType?.hashCode() ?: 0)
        result = 31 * result + (vehicleYear?.hashCode() ?: 0)
        // contentHashCode hashes the bytes rather than the array's identity, which matches
        // Arrays.equals above; a null image contributes 0.
        result = 31 * result + (vehicleImage?.contentHashCode() ?: 0)
        // The flag adds 1 when true and 0 when false.
        result = 31 * result + (if (isRegistrationRenewable) 1 else 0)
        return result
    }
}
