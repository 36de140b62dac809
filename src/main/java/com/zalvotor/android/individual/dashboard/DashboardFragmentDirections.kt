/*
 * Builds the navigation actions that start from the dashboard screen. Each nested data class pairs
 * an action id from R.id with the values that action carries, and its arguments getter packs those
 * values into a new Bundle under fixed string keys. Callers use the companion factories, which
 * fill in defaults and return the plain NavDirections type, then pass the result to a navigation
 * controller, which reads actionId and arguments. Object-typed values are stored as Parcelable or
 * Serializable, depending on which interface their declared class implements, and that check runs
 * each time arguments is read. Two actions carry no values and use ActionOnlyNavDirections
 * instead.
 */
package com.zalvotor.android.individual.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.DisputeSummary
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.data.model.TrafficViolationSummary
import com.zalvotor.android.data.model.VisitVisa
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import java.io.Serializable

/**
 * Serves only as a namespace: it holds no state, and the actions are made through the companion
 * object.
 */
class DashboardFragmentDirections {
  /**
   * Every value here is an Int or a String, so all of them go straight into the Bundle with no
   * interface checks.
   */
  data class NextServiceAuthorizationDetails(
    val authorizationId: String,
    val authorizationType: Int,
    val serviceName: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_service_authorization_details

    /**
     * The getter runs on every read, so each access returns a new Bundle, and changing that Bundle
     * does not change this object.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("authorizationId", this.authorizationId)
      result.putInt("authorizationType", this.authorizationType)
      result.putString("serviceName", this.serviceName)
      return result
    }
  }

  /**
   * As a data class, two instances with equal fields compare equal, and copy can change one field
   * while keeping the rest.
   */
  data class NextCreateAppointment(
    val missingDocumentSummary: MissingDocumentSummary?,
    val missingDocumentBeneficiary: MissingDocumentBeneficiary?,
    val sector: Sector,
    val isAnonymous: Boolean,
    val serviceName: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_create_appointment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tried first, so a class that implements both interfaces is stored with
      // putParcelable. The test looks at the declared class, not at the runtime value, so a null
      // field takes the same branch and is saved as a null entry under its key.
      if (Parcelable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
        result.putParcelable("missingDocumentSummary",
            this.missingDocumentSummary as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
        result.putSerializable("missingDocumentSummary", this.missingDocumentSummary as
            Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
        result.putParcelable("missingDocumentBeneficiary", this.missingDocumentBeneficiary as
            Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)
          ) {
        result.putSerializable("missingDocumentBeneficiary", this.missingDocumentBeneficiary as
            Serializable?)
      } else {
        // The exception is raised only when arguments is read, so an unsupported type fails at
        // navigation time rather than when the action object is built.
        throw UnsupportedOperationException(MissingDocumentBeneficiary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Sector is non-null, so the cast has no nullable form. Kotlin and Java enums implement
      // Serializable, so an enum type reaches putSerializable here unless it also implements
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Sector::class.java)) {
        result.putParcelable("sector", this.sector as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Sector::class.java)) {
        result.putSerializable("sector", this.sector as Serializable)
      } else {
        throw UnsupportedOperationException(Sector::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Primitive and String values need no interface check and are written after the object-typed
      // ones.
      result.putBoolean("isAnonymous", this.isAnonymous)
      result.putString("serviceName", this.serviceName)
      return result
    }
  }

  data class NextEjarContractDetails(
    val contractId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_ejar_contract_details

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("contractId", this.contractId)
      return result
    }
  }

  /**
   * The violation id is required, while both summaries may be null; a null summary is still
   * written under its key.
   */
  data class NextTrafficViolationDetails(
    val violationId: String,
    val violationSummary: TrafficViolationSummary?,
    val disputeSummary: DisputeSummary?
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_traffic_violation_details

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("violationId", this.violationId)
      if (Parcelable::class.java.isAssignableFrom(TrafficViolationSummary::class.java)) {
        result.putParcelable("violationSummary", this.violationSummary as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TrafficViolationSummary::class.java)) {
        result.putSerializable("violationSummary", this.violationSummary as Serializable?)
      } else {
        throw UnsupportedOperationException(TrafficViolationSummary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(DisputeSummary::class.java)) {
        result.putParcelable("disputeSummary", this.disputeSummary as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DisputeSummary::class.java)) {
        result.putSerializable("disputeSummary", this.disputeSummary as Serializable?)
      } else {
        throw UnsupportedOperationException(DisputeSummary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Unlike the optional objects in the other actions, individualService is non-null, so it always
   * yields a real Bundle entry.
   */
  data class NextRenewVehicleRegistration(
    val serviceName: String,
    val vehicleId: String,
    val individualService: IndividualService
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_renew_vehicle_registration

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("serviceName", this.serviceName)
      result.putString("vehicleId", this.vehicleId)
      if (Parcelable::class.java.isAssignableFrom(IndividualService::class.java)) {
        result.putParcelable("individualService", this.individualService as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(IndividualService::class.java)) {
        result.putSerializable("individualService", this.individualService as Serializable)
      } else {
        throw UnsupportedOperationException(IndividualService::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  data class NextQabulDetails(
    val requestId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_qabul_details

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("requestId", this.requestId)
      return result
    }
  }

  /**
   * These defaults match those of the companion factory, so this class can also be built with no
   * arguments. A null licence id is stored in the Bundle as a null string.
   */
  data class NextRenewDriverLicense(
    val drivingLicenseId: String? = null,
    val serviceName: String = " "
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_renew_driver_license

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("drivingLicenseId", this.drivingLicenseId)
      result.putString("serviceName", this.serviceName)
      return result
    }
  }

  /**
   * The summary object may be null, but its id string is always required and is stored after the
   * summary.
   */
  data class NextTransferSponsorship(
    val transferSummary: SponsorshipTransferCaseSummary?,
    val transferSummaryId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_transfer_sponsorship

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java)) {
        result.putParcelable("transferSummary", this.transferSummary as Parcelable?)
      } else if (
          Serializable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java)) {
        result.putSerializable("transferSummary", this.transferSummary as Serializable?)
      } else {
        throw UnsupportedOperationException(SponsorshipTransferCaseSummary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("transferSummaryId", this.transferSummaryId)
      return result
    }
  }

  /**
   * Both values may be null, and each is stored under its key even when null.
   */
  data class NextExtendVisitVisa(
    val visitVisa: VisitVisa?,
    val borderId: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_extend_visit_visa

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(VisitVisa::class.java)) {
        result.putParcelable("visitVisa", this.visitVisa as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(VisitVisa::class.java)) {
        result.putSerializable("visitVisa", this.visitVisa as Serializable?)
      } else {
        throw UnsupportedOperationException(VisitVisa::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("borderId", this.borderId)
      return result
    }
  }

  /**
   * The factories return NavDirections rather than the concrete classes, so call sites depend only
   * on that interface.
   */
  companion object {
    /**
     * Example: nextServiceAuthorizationDetails("A1") yields authorizationType 0 and a serviceName
     * made of a single space, so the Bundle holds three entries.
     */
    fun nextServiceAuthorizationDetails(
      authorizationId: String,
      authorizationType: Int = 0,
      serviceName: String = " "
    ): NavDirections =
        NextServiceAuthorizationDetails(authorizationId, authorizationType, serviceName)

    /**
     * missingDocumentBeneficiary is nullable but has no default, so callers must pass it, even
     * when the value is null. Because it follows a defaulted parameter, a caller that skips
     * missingDocumentSummary must name the arguments that come after it.
     */
    fun nextCreateAppointment(
      missingDocumentSummary: MissingDocumentSummary? = null,
      missingDocumentBeneficiary: MissingDocumentBeneficiary?,
      sector: Sector,
      isAnonymous: Boolean = false,
      serviceName: String = " "
    ): NavDirections = NextCreateAppointment(missingDocumentSummary, missingDocumentBeneficiary,
        sector, isAnonymous, serviceName)

    /**
     * This action carries no values; ActionOnlyNavDirections supplies only the id and an empty
     * Bundle.
     */
    fun nextLoadBeneficiary(): NavDirections =
        ActionOnlyNavDirections(R.id.next_load_beneficiary)

    fun nextEjarContractDetails(contractId: String): NavDirections =
        NextEjarContractDetails(contractId)

    fun nextTrafficViolationDetails(
      violationId: String,
      violationSummary: TrafficViolationSummary?,
      disputeSummary: DisputeSummary?
    ): NavDirections = NextTrafficViolationDetails(violationId, violationSummary, disputeSummary)

    /**
     * serviceName has a default but comes first, so a caller that leaves it out must pass
     * vehicleId and individualService as named arguments.
     */
    fun nextRenewVehicleRegistration(
      serviceName: String = " ",
      vehicleId: String,
      individualService: IndividualService
    ): NavDirections = NextRenewVehicleRegistration(serviceName, vehicleId, individualService)

    fun nextQabulDetails(requestId: String): NavDirections = NextQabulDetails(requestId)

    /**
     * Calling this with no arguments gives a null licence id and a single-space service name, the
     * same as the class defaults.
     */
    fun nextRenewDriverLicense(
      drivingLicenseId: String? = null,
      serviceName: String = " "
    ): NavDirections = NextRenewDriverLicense(drivingLicenseId, serviceName)

    /**
     * Like nextLoadBeneficiary, this action passes only its id and no arguments.
     */
    fun nextFurijat(): NavDirections = ActionOnlyNavDirections(R.id.next_furijat)

    fun nextTransferSponsorship(
      transferSummary: SponsorshipTransferCaseSummary?,
      transferSummaryId: String
    ): NavDirections = NextTransferSponsorship(transferSummary, transferSummaryId)

    /**
     * There are no defaults here, so the caller must pass both values, even when they are null.
     */
    fun nextExtendVisitVisa(visitVisa: VisitVisa?, borderId: String?): NavDirections =
        NextExtendVisitVisa(visitVisa, borderId)
  }
}
