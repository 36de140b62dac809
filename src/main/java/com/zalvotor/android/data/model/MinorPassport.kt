/*
 * Holds one passport request record as an immutable Parcelable value; request status, type and
 * postal delivery status are required, while branch name, dates, passport model and reject reasons
 * may be null.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Parcelize generates the parcel write and read code from the constructor properties below.
 */
@Parcelize
data class MinorPassport(val billingNumber: String, val branchName: LocalizedValue?,
                         val createdAt: Date?, val documentTrackingNumber: String,
                         val passportPeriod: String, val passportModel: PassportsSummary?,
                         val postalDeliveryStatus: PassportRequestPostalDeliveryStatus,
                         val referenceNumber: String, val rejectReasons: List<LocalizedValue>?,
                         val requestStatus: PassportRequestStatus,
                         val requestType: PassportRequestType,
                         val updatedAt: Date?) : Parcelable
