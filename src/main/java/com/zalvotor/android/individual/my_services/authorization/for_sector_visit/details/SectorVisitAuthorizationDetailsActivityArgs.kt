/*
 * Holds the arguments for the sector-visit authorization details activity and moves them between
 * this data class and a Bundle. toBundle writes the summary as a Parcelable or a Serializable,
 * whichever interface its class implements, and adds authorizationType and serviceName. fromBundle
 * reads the same keys back. The summary is required. When their keys are absent, authorizationType
 * falls back to 0 and serviceName to a single space, so a bundle from toBundle reads back into an
 * equal object.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.Authorization
import java.io.Serializable

data class SectorVisitAuthorizationDetailsActivityArgs(
    val sectorVisitAuthorizationSummary: Authorization.SectorVisitSummaryAuthorization,
    val authorizationType: Int = 0,
    val serviceName: String = " "
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // Parcelable. If it implements neither, UnsupportedOperationException is thrown before any
        // key is written.
        if (Parcelable::class.java.isAssignableFrom(Authorization.SectorVisitSummaryAuthorization::class.java)) {
            result.putParcelable("sectorVisitAuthorizationSummary", this.sectorVisitAuthorizationSummary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Authorization.SectorVisitSummaryAuthorization::class.java)) {
            result.putSerializable("sectorVisitAuthorizationSummary", this.sectorVisitAuthorizationSummary as Serializable)
        } else {
            throw UnsupportedOperationException(Authorization.SectorVisitSummaryAuthorization::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("authorizationType", this.authorizationType)
        result.putString("serviceName", this.serviceName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SectorVisitAuthorizationDetailsActivityArgs {
            bundle.classLoader = SectorVisitAuthorizationDetailsActivityArgs::class.java.classLoader
            val __sectorVisitAuthorizationSummary : Authorization.SectorVisitSummaryAuthorization?
            if (bundle.containsKey("sectorVisitAuthorizationSummary")) {
                if (Parcelable::class.java.isAssignableFrom(Authorization.SectorVisitSummaryAuthorization::class.java) || Serializable::class.java.isAssignableFrom(Authorization.SectorVisitSummaryAuthorization::class.java)) {
                    // bundle.get returns whatever was stored, so this one branch covers both the
                    // Parcelable and the Serializable case. The cast fails with ClassCastException
                    // if the key holds some other type.
                    __sectorVisitAuthorizationSummary = bundle.get("sectorVisitAuthorizationSummary") as Authorization.SectorVisitSummaryAuthorization?
                } else {
                    throw UnsupportedOperationException(Authorization.SectorVisitSummaryAuthorization::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected apart from a missing key, so
                // the two cases give distinct error messages.
                if (__sectorVisitAuthorizationSummary == null) {
                    throw IllegalArgumentException("Argument \"sectorVisitAuthorizationSummary\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sectorVisitAuthorizationSummary\" is missing and does not have an android:defaultValue")
            }

            val __authorizationType : Int
            if (bundle.containsKey("authorizationType")) {
                __authorizationType = bundle.getInt("authorizationType")
            } else {
                __authorizationType = 0
            }

            val __serviceName : String
            if (bundle.containsKey("serviceName")) {
                // Unlike authorizationType, a serviceName key that is present but null throws
                // instead of taking the default.
                __serviceName = bundle.getString("serviceName") ?: throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
            } else {
                __serviceName = " "
            }
            return SectorVisitAuthorizationDetailsActivityArgs(__sectorVisitAuthorizationSummary, __authorizationType,
                __serviceName)
        }
    }
}
