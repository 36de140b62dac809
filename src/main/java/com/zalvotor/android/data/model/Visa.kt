/*
 * Parcelable holder of a visa's identifiers, dates, class and optional PDF bytes; validity rests
 * only on the visa number.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
class Visa(val idExpiryDate: Date?, val passportNumber: String, val visaClass: VisaClass?, val visaNumber: String,
           val durationInDays: Int, val visaIssuancePlace: String, val issuingDate: Date?,
           val exitBeforeDate: Date?, val lastExitDate: Date?,val returnBeforeDate: Date? ,val dependentIncludedCount:Int,var pdfContent: ByteArray?) :
    Parcelable {

    /**
     * A whitespace-only number such as " " still counts as valid.
     */
    fun isValid() : Boolean = visaNumber.isNotEmpty()
    fun isVisaReturnBeforeDateAvailable() : Boolean = returnBeforeDate !=null
}
