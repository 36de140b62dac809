/*
 * Holds one passport request's details as a Parcelable so it can pass between Android components,
 * nesting a PassportsSummary and an optional downloaded PDF.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import com.zenrenex.data.model.LocalizedValue

import java.util.Date

import kotlinx.android.parcel.Parcelize

/**
 * pdfContent is the only var, so a PDF can be attached after construction, and branchName is the
 * only non-null field.
 */
@Parcelize
class Passport(
        val applicantId: String?,
        val billingNumber: String?,
        val deliveryAddressId: String?,
        val documentTrackingNumber: String?,
        val passportsSummaryModel: PassportsSummary?,
        var pdfContent: PdfDownloadResponse?,
        val branchName: String,
        val isAddressWithingCoverage: Boolean?,
        val oldPassportNumber: String?,
        val hohId: String?,
        val hohName: LocalizedValue?,
        val beneficiary: LocalizedValue?,
        val passportRenewalPeriod: String?,
        val passportIssuancePeriod: String?,
        val requestProcessingDateTime: Date?,
        val passportRenewalDate: Date?,
) : Parcelable
