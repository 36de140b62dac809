/*
 * Parcelable summary of a visit visa: border, passport and visa numbers, status, dates and a
 * localized full name.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import com.zenrenex.data.model.LocalizedValue

import java.util.Date

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize can only write LocalizedValue if it is a type the plugin supports.
 */
@Parcelize
data class VisitVisaSummary(val borderId: String,
                            val entryDate: Date?,
                            val expiryDate: Date?,
                            val fullName: LocalizedValue?,
                            val passportNumber: String,
                            val visaNumber: String,
                            val visaStatus: String) : Parcelable {
}
