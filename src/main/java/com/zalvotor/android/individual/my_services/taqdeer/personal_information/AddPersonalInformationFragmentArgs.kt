/*
 * Carries the single required beneficiary argument of the personal-information screen and converts
 * it to and from a Bundle. toBundle writes the value under beneficiaryViewObject as Parcelable or
 * Serializable. fromBundle reads it back under the same key and rejects a missing key or a null
 * value. A Bundle made by toBundle therefore yields an equal args object.
 */
package com.zalvotor.android.individual.my_services.taqdeer.personal_information

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.AddAuthorizedPersonViewObject
import java.io.Serializable

data class AddPersonalInformationFragmentArgs(
    val beneficiaryViewObject: AddAuthorizedPersonViewObject
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java)) {
            result.putParcelable("beneficiaryViewObject", this.beneficiaryViewObject as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java)) {
            result.putSerializable("beneficiaryViewObject", this.beneficiaryViewObject as Serializable)
        } else {
            throw UnsupportedOperationException(AddAuthorizedPersonViewObject::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPersonalInformationFragmentArgs {
            // Sets the class loader so the stored object can be unmarshalled as the app's own
            // class when the Bundle came from a parcel.
            bundle.classLoader = AddPersonalInformationFragmentArgs::class.java.classLoader
            val __beneficiaryViewObject : AddAuthorizedPersonViewObject?
            if (bundle.containsKey("beneficiaryViewObject")) {
                if (Parcelable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java)) {
                    // The nullable cast lets a stored null reach the check below. A value of
                    // another type would raise ClassCastException here.
                    __beneficiaryViewObject = bundle.get("beneficiaryViewObject") as AddAuthorizedPersonViewObject?
                } else {
                    throw UnsupportedOperationException(AddAuthorizedPersonViewObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__beneficiaryViewObject == null) {
                    throw IllegalArgumentException("Argument \"beneficiaryViewObject\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a key holding null are reported with separate messages.
                throw IllegalArgumentException("Required argument \"beneficiaryViewObject\" is missing and does not have an android:defaultValue")
            }
            return AddPersonalInformationFragmentArgs(__beneficiaryViewObject)
        }
    }
}
