/*
 * Pairs a user Id with optional localized and split names and an identity verification id.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import com.zenrenex.data.model.SplitName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize needs Id, LocalizedValue and SplitName to be parcelable.
 */
@Parcelize
data class SamisId(
    val userId: Id,
    val fullName: LocalizedValue?,
    val splitName: SplitName?,
    val identityVerificationId:String
) : Parcelable
