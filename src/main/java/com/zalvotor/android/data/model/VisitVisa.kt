/*
 * Parcelable value holding a visit visa's entry, passport and personal details, with an optional
 * nested VisitVisaSummary.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import java.util.Date

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize derives the parcel writing and reading from these constructor properties; nullable
 * Dates may be absent.
 */
@Parcelize
data class VisitVisa(val dateOfEntry: String,
                     val nationality: String,
                     val passportExpiryDate: Date?,
                     val passportIssueDate: Date?,
                     val passportIssuePlace: String,
                     val religion: String,
                     val visaIssueDate: Date?,
                     val visitVisasSummaryModel: VisitVisaSummary?) : Parcelable {
}
