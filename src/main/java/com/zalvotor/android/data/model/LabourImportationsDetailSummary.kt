/*
 * Holds one imported worker's visa, arrival and request details as an immutable Parcelable, so it
 * can be put into an Android Bundle or Intent.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.Gender
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class LabourImportationsDetailSummary(
    val gender: Gender,
    val nationalityRequested: String,
    val occupationRequested: String,
    val arrivalDate: Date?,
    val arrivalPlace: String,
    val borderId: String,
    val fullName: String,
    val noOfDependents: Int,
    val personId: Id,
    val requestStatus: String,
    val visaIssueDate: Date?,
    val visaIssuePlace: String,
    val visaNumber: String
) : Parcelable
