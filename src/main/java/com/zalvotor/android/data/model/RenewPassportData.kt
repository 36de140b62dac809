/*
 * Holds the inputs of a passport renewal: issuing branch and city, period, nullable old-passport
 * dates, and optional attachment fields that default to null.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Parcelize generates the Parcelable code, so instances can travel in Intents or Bundles.
 */
@Parcelize
data class RenewPassportData(
        val newPassportIssuanceBranch: LookupItem,
        val newPassportIssuanceCity: LookupItem,
        val passportPeriod: String,
        val oldPassportIssueDate: Date?,
        val oldPassportExpiryDate: Date?,
        val oldPassportIssuePlace: String,
        val attachmentType: String? = null,
        val filePath: String? = null,
        val attachmentByteStream: String? = null
) : Parcelable
