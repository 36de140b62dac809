/*
 * Holds the form values for a passport issue request; the address, attachment type, attachment
 * stream and file path are optional and default to null.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class IssuePassportData(
    val deliveryAddressId: String,
    val email: String,
    val mobileNumber: String,
    val passportPeriod: String,
    val address: NationalAddress? = null,
    val formattedAddress: String,
    val branchName: String,
    val attachmentType: String? = null,
    val attachmentByteStream: String? = null,
    val filePath: String? = null
) : Parcelable
