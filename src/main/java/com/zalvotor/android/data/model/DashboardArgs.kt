/*
 * Pairs a timeline entry with a beneficiary type as one Parcelable argument.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DashboardArgs(val timelineEntry: TimelineEntry, val beneficiaryType: BeneficiaryType) :
  Parcelable
