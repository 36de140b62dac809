/*
 * Holds the arguments for the sector-visit authorization details fragment: a required summary and
 * an authorizationType that defaults to 0. toBundle stores the summary under
 * "sectorVisitAuthorizationSummary" as a Parcelable or a Serializable, according to the interfaces
 * its class implements. fromBundle reads the summary back and throws IllegalArgumentException when
 * the key is missing or holds null. Unlike the activity arguments, no serviceName is carried.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.Authorization
import java.io.Serializable

data class SectorVisitAuthorizationDetailsFragmentArgs(
    val sectorVisitAuthorizationSummary: Authorization.SectorVisitSummaryAuthorization,
    val authorizationType: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The interface check runs on the declared class, not on the instance, so every call takes
        // the same branch.
        if (Parcelable::class.java.isAssignableFrom(Authorization.SectorVisitSummaryAuthorization::class.java)) {
            result.putParcelable("sectorVisitAuthorizationSummary", this.sectorVisitAuthorizationSummary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Authorization.SectorVisitSummaryAuthorization::class.java)) {
            result.putSerializable("sectorVisitAuthorizationSummary", this.sectorVisitAuthorizationSummary as Serializable)
        } else {
            throw UnsupportedOperationException(Authorization.SectorVisitSummaryAuthorization::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("authorizationType", this.authorizationType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SectorVisitAuthorizationDetailsFragmentArgs {
            // The class loader is set first so that the parcelled summary can be rebuilt with this
            // class's loader. Without it, unparcelling may fail to find the summary class.
            bundle.classLoader = SectorVisitAuthorizationDetailsFragmentArgs::class.java.classLoader
            val __sectorVisitAuthorizationSummary : Authorization.SectorVisitSummaryAuthorization?
            if (bundle.containsKey("sectorVisitAuthorizationSummary")) {
                if (Parcelable::class.java.isAssignableFrom(Authorization.SectorVisitSummaryAuthorization::class.java) || Serializable::class.java.isAssignableFrom(Authorization.SectorVisitSummaryAuthorization::class.java)) {
                    __sectorVisitAuthorizationSummary = bundle.get("sectorVisitAuthorizationSummary") as Authorization.SectorVisitSummaryAuthorization?
                } else {
                    throw UnsupportedOperationException(Authorization.SectorVisitSummaryAuthorization::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__sectorVisitAuthorizationSummary == null) {
                    throw IllegalArgumentException("Argument \"sectorVisitAuthorizationSummary\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sectorVisitAuthorizationSummary\" is missing and does not have an android:defaultValue")
            }

            val __authorizationType : Int
            if (bundle.containsKey("authorizationType")) {
                // A bundle with no authorizationType key yields 0, the same as the constructor
                // default. For example, a bundle holding only the summary reads back with
                // authorizationType 0.
                __authorizationType = bundle.getInt("authorizationType")
            } else {
                __authorizationType = 0
            }
            return SectorVisitAuthorizationDetailsFragmentArgs(__sectorVisitAuthorizationSummary,
                __authorizationType)
        }
    }
}
