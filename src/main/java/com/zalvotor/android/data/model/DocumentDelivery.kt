/*
 * Parcelable record pairing a localized document type and a document number with holder name,
 * holder id and localized service type.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DocumentDelivery(
        val id: String,
        val documentType: LocalizedValue,
        val documentNumber: String,
        val holderName: String,
        val holderId: String,
        val serviceType: LocalizedValue
) : Parcelable
