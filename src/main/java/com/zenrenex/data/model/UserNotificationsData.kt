/*
 * Parcelable pair of a user id and a device number, implemented by @Parcelize.
 */
package com.zenrenex.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserNotificationsData(
        val userId: String,
        val deviceNumber: String
) : Parcelable
