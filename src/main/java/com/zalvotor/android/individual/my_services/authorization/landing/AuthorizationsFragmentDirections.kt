/*
 * Builds navigation actions from the authorizations screen to its create, list and detail
 * destinations. Each nested data class pairs a fixed action id with a getter that packs its fields
 * into a Bundle under string keys. The companion factories are the entry points and fill in
 * defaults. Object arguments are packed as Parcelable or Serializable, chosen by a runtime type
 * check.
 */
package com.zalvotor.android.individual.my_services.authorization.landing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.BayanatiAuthorization
import com.zalvotor.android.individual.R
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated, so callers use the
 * companion factories or the nested classes directly.
 */
class AuthorizationsFragmentDirections private constructor() {
  /**
   * This and the next class carry only serviceName, which defaults to a single-space string rather
   * than an empty one.
   */
  data class NextCreateServiceAuthorization(
    val serviceName: String = " "
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_create_service_authorization

    /**
     * A new Bundle is built on each read, so callers never share one, and the destination must
     * look values up under these exact key strings.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("serviceName", this.serviceName)
      return result
    }
  }

  data class NextSectorVisitAuthorizations(
    val serviceName: String = " "
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_sector_visit_authorizations

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("serviceName", this.serviceName)
      return result
    }
  }

  /**
   * Unlike the list actions, authorizationId has no default, so callers must always supply it.
   * authorizationType is a plain Int, for example 0 when the factory default is used.
   */
  data class NextServiceAuthorizationDetails(
    val authorizationId: String,
    val authorizationType: Int,
    val serviceName: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_service_authorization_details

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("authorizationId", this.authorizationId)
      result.putInt("authorizationType", this.authorizationType)
      result.putString("serviceName", this.serviceName)
      return result
    }
  }

  data class NextSectorVisitAuthorizationDetails(
    val sectorVisitAuthorizationSummary: Authorization.SectorVisitSummaryAuthorization,
    val authorizationType: Int,
    val serviceName: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_sector_visit_authorization_details

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check runs on the declared class at each read. Parcelable is tested first, so a type
      // implementing both interfaces takes this branch.
      if (Parcelable::class.java.isAssignableFrom(Authorization.SectorVisitSummaryAuthorization::class.java)) {
        result.putParcelable("sectorVisitAuthorizationSummary", this.sectorVisitAuthorizationSummary as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Authorization.SectorVisitSummaryAuthorization::class.java)) {
        result.putSerializable("sectorVisitAuthorizationSummary",
            this.sectorVisitAuthorizationSummary as Serializable)
      } else {
        // Reached only if the model class implements neither interface, so the failure shows up
        // when navigating rather than at compile time.
        throw UnsupportedOperationException(Authorization.SectorVisitSummaryAuthorization::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Plain values are added after the object, so they are set only once packing the summary has
      // succeeded.
      result.putInt("authorizationType", this.authorizationType)
      result.putString("serviceName", this.serviceName)
      return result
    }
  }

  /**
   * Carries only the model object, packed by the same Parcelable-then-Serializable rule as above.
   */
  data class NextBayanatiAuthorizationDetails(
    val bayanatiAuthorization: BayanatiAuthorization
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_bayanati_authorization_details

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BayanatiAuthorization::class.java)) {
        result.putParcelable("bayanatiAuthorization", this.bayanatiAuthorization as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BayanatiAuthorization::class.java)) {
        result.putSerializable("bayanatiAuthorization", this.bayanatiAuthorization as Serializable)
      } else {
        throw UnsupportedOperationException(BayanatiAuthorization::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun nextCreateServiceAuthorization(serviceName: String = " "): NavDirections =
        NextCreateServiceAuthorization(serviceName)

    fun nextSectorVisitAuthorizations(serviceName: String = " "): NavDirections =
        NextSectorVisitAuthorizations(serviceName)

    /**
     * These defaults fill what the data class leaves required, type 0 and a one-space serviceName,
     * so only the id is mandatory.
     */
    fun nextServiceAuthorizationDetails(
      authorizationId: String,
      authorizationType: Int = 0,
      serviceName: String = " "
    ): NavDirections = NextServiceAuthorizationDetails(authorizationId, authorizationType, serviceName)

    fun nextSectorVisitAuthorizationDetails(
      sectorVisitAuthorizationSummary: Authorization.SectorVisitSummaryAuthorization,
      authorizationType: Int = 0,
      serviceName: String = " "
    ): NavDirections = NextSectorVisitAuthorizationDetails(sectorVisitAuthorizationSummary,
        authorizationType, serviceName)

    /**
     * Returns an action with no arguments, so the destination receives an empty argument bundle.
     */
    fun nextCreateBayanatiAuthorization(): NavDirections =
        ActionOnlyNavDirections(R.id.next_create_bayanati_authorization)

    fun nextBayanatiAuthorizationDetails(bayanatiAuthorization: BayanatiAuthorization): NavDirections =
        NextBayanatiAuthorizationDetails(bayanatiAuthorization)
  }
}
