/*
 * Holds parcelable form data for adding an authorized person, plus a completeness check on the ID
 * and birth date.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddAuthorizedPersonViewObject(
        val authorizedPersonName: String = "",
        val authorizedPersonId: Id = Id.NoId(),
        val authorizedPersonDateOfBirth: Date? = null,
        val samisIdentityId: String = "",
        val isGregorian: Boolean,
        var age: String = "",
        var mobileNumber: String = ""
) : Parcelable {
    /**
     * Passes only with a birth date set and an ID value of exactly 10 characters; age and mobile
     * number are not checked.
     */
    fun isValid() = authorizedPersonId.value.isNotEmpty()  && authorizedPersonDateOfBirth != null && authorizedPersonId.value.length == 10
}
