/*
 * Bundles parcelable details: a Passport, a PersonInfo, a delivery document id and a reference
 * number, all of them nullable.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class IqamaDetailsInfo(
        val deliveryDocumentId: String?,
        val passport: Passport?,
        val person: PersonInfo?,
        val referenceNumber: String?
) : Parcelable
