/*
 * Packs and unpacks the one navigation argument, an AddAuthorizedPersonViewObject, that this
 * destination receives. toBundle writes it under the key "authorizedPersonDetails", and the
 * companion fromBundle reads the same key back, so both places must keep that string identical.
 * The storage form is picked at runtime: Parcelable is tried before Serializable, and a type that
 * is neither is rejected with UnsupportedOperationException.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.select_sector

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.AddAuthorizedPersonViewObject
import java.io.Serializable

data class SelectSectorFragmentArgs(
    val authorizedPersonDetails: AddAuthorizedPersonViewObject
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the instance, so every call takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java)) {
            result.putParcelable("authorizedPersonDetails", this.authorizedPersonDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java)) {
            result.putSerializable("authorizedPersonDetails",
                    this.authorizedPersonDetails as Serializable)
        } else {
            throw UnsupportedOperationException(AddAuthorizedPersonViewObject::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectSectorFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal app-defined classes stored in it;
            // without it, reading a Parcelable value back can fail to find the class.
            bundle.classLoader = SelectSectorFragmentArgs::class.java.classLoader
            val __authorizedPersonDetails : AddAuthorizedPersonViewObject?
            if (bundle.containsKey("authorizedPersonDetails")) {
                if (Parcelable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java)) {
                    __authorizedPersonDetails =
                            bundle.get("authorizedPersonDetails") as AddAuthorizedPersonViewObject?
                    if (__authorizedPersonDetails == null) {
                        throw IllegalArgumentException("Argument \"authorizedPersonDetails\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AddAuthorizedPersonViewObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"authorizedPersonDetails\" is missing and does not have an android:defaultValue")
            }
            return SelectSectorFragmentArgs(__authorizedPersonDetails)
        }
    }
}
