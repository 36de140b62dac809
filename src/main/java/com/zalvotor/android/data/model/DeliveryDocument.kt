/*
 * Describes one document attached to a delivery request, pairing its type and service-type codes
 * with optional localized descriptions and the holder's id and name.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be passed in Android bundles and
 * intents.
 */
@Parcelize
data class DeliveryDocument(val documentId: String,
                            val documentTypeDesc: LocalizedValue?,
                            val documentType: DeliveryDocumentType,
                            val documentNumber: String,
                            val holderId: String,
                            val holderName: LocalizedValue?,
                            val serviceTypeDesc: LocalizedValue?,
                            val serviceType: DeliveryDocumentServiceType) : Parcelable
