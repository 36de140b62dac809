/*
 * Summarises one delivery request for passing between screens: its id and status, optional dates,
 * tracking and bill numbers, sponsor and attached DeliveryDocument.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Only deliveryRequestId and requestStatus are non-null, so readers must handle a missing date,
 * number, sponsor or document.
 */
@Parcelize
data class DeliveryRequestSummaryModel(val deliveryRequestId: String,
                                       val requestStatus: DeliveryRequestStatus,
                                       val requestDateTime: Date?,
                                       val paymentDate: Date?,
                                       val trackingNumber: String?,
                                       val sadadBillNumber: String?,
                                       val sponsorId: String?,
                                       val sponsorFullName: LocalizedValue?,
                                       val deliveryDocument: DeliveryDocument?) : Parcelable
