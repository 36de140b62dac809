/*
 * Pairs a success title and message. @Parcelize makes it Parcelable, so it can travel in a Bundle.
 */
package com.zalvotor.android.individual.my_services.authorization.otp

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class OtpAuthorizationViewObject(
    val successTitle: String,
    val successMessage: String
) : Parcelable
