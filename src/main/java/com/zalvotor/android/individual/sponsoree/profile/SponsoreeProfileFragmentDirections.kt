/*
 * Builds the navigation actions a profile screen can fire, each pairing a destination action id
 * with a Bundle of the values that screen needs. Callers go through the companion factories, which
 * return a plain NavDirections, while the private data classes hold the values and pack them only
 * when their arguments property is read. Each object is put under a fixed string key, as
 * Parcelable when its declared class implements Parcelable, otherwise as Serializable, and reading
 * arguments throws UnsupportedOperationException when it is neither. Most actions also carry a
 * serviceName string that defaults to a single space.
 */
package com.zalvotor.android.individual.sponsoree.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.data.model.VisaDetails
import com.zalvotor.android.individual.R
import java.io.Serializable

/**
 * The private constructor means this outer class cannot be created from outside, so the companion
 * factories are the only way in.
 */
class SponsoreeProfileFragmentDirections private constructor() {
  /**
   * Carries a person and a service to the register-as-absent destination; as a data class, two
   * instances with equal fields are equal and share a hash code.
   */
  private data class NextActivityRegisterAsAbsent(
    public val person: PersonDetails,
    public val individualService: IndividualService,
    public val serviceName: String = " "
  ) : NavDirections {
    /**
     * Read by the navigation controller to pick the action in the graph; it is a resource
     * constant, so every instance reports the same id.
     */
    override val actionId: Int get() = R.id.next_activity_register_as_absent

    /**
     * A getter, not a stored field: each read allocates a new Bundle and repacks every field, so
     * changes made to one returned Bundle are not seen by later reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check is on the declared class, not the runtime object, so the same branch is taken on
      // every call, and Parcelable wins when a class implements both. For example, if
      // PersonDetails implements Parcelable, the person goes under "person" via putParcelable and
      // the Serializable branch is never tried.
      if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
        result.putParcelable("person", this.person as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
        result.putSerializable("person", this.person as Serializable)
      } else {
        // Reached only when PersonDetails implements neither interface; the failure surfaces when
        // arguments is read, not when the action is constructed.
        throw UnsupportedOperationException(PersonDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(IndividualService::class.java)) {
        result.putParcelable("individualService", this.individualService as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(IndividualService::class.java)) {
        result.putSerializable("individualService", this.individualService as Serializable)
      } else {
        throw UnsupportedOperationException(IndividualService::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Stored as given, so with the default the destination receives a single space under
      // "serviceName" rather than a missing entry.
      result.putString("serviceName", this.serviceName)
      return result
    }
  }

  /**
   * Carries the beneficiary to the issue exit-reentry visa destination. Example:
   * nextIssueExitReentryVisa(b) yields actionId next_issue_exit_reentry_visa and a Bundle holding
   * b under "visaBeneficiary" and " " under "serviceName".
   */
  private data class NextIssueExitReentryVisa(
    public val visaBeneficiary: Beneficiary,
    public val serviceName: String = " "
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_issue_exit_reentry_visa

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putParcelable("visaBeneficiary", this.visaBeneficiary as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putSerializable("visaBeneficiary", this.visaBeneficiary as Serializable)
      } else {
        throw UnsupportedOperationException(Beneficiary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("serviceName", this.serviceName)
      return result
    }
  }

  /**
   * Same fields and keys as the issue exit-reentry action, differing only in actionId, so both
   * destinations read their values through identical key names.
   */
  private data class NextExtendExitReentryVisa(
    public val visaBeneficiary: Beneficiary,
    public val serviceName: String = " "
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_extend_exit_reentry_visa

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putParcelable("visaBeneficiary", this.visaBeneficiary as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putSerializable("visaBeneficiary", this.visaBeneficiary as Serializable)
      } else {
        throw UnsupportedOperationException(Beneficiary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("serviceName", this.serviceName)
      return result
    }
  }

  /**
   * Packs three objects, each through its own Parcelable-or-Serializable check, plus serviceName.
   */
  private data class NextIssueFinalExitVisa(
    public val visaBeneficiary: Beneficiary,
    public val person: PersonDetails,
    public val visaDetails: VisaDetails,
    public val serviceName: String = " "
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_issue_final_exit_visa

    /**
     * The checks run in field order; if Beneficiary passes but VisaDetails fits neither interface,
     * the exception is thrown after two entries were already put, and that partly filled Bundle is
     * dropped because it is never returned.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putParcelable("visaBeneficiary", this.visaBeneficiary as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putSerializable("visaBeneficiary", this.visaBeneficiary as Serializable)
      } else {
        throw UnsupportedOperationException(Beneficiary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
        result.putParcelable("person", this.person as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
        result.putSerializable("person", this.person as Serializable)
      } else {
        throw UnsupportedOperationException(PersonDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(VisaDetails::class.java)) {
        result.putParcelable("visaDetails", this.visaDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VisaDetails::class.java)) {
        result.putSerializable("visaDetails", this.visaDetails as Serializable)
      } else {
        throw UnsupportedOperationException(VisaDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("serviceName", this.serviceName)
      return result
    }
  }

  /**
   * Pairs the visa beneficiary with the service record; the keys "visaBeneficiary" and
   * "individualService" are the names the receiving side looks them up by.
   */
  private data class NextCancelVisa(
    public val visaBeneficiary: Beneficiary,
    public val individualService: IndividualService,
    public val serviceName: String = " "
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_cancel_visa

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putParcelable("visaBeneficiary", this.visaBeneficiary as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putSerializable("visaBeneficiary", this.visaBeneficiary as Serializable)
      } else {
        throw UnsupportedOperationException(Beneficiary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(IndividualService::class.java)) {
        result.putParcelable("individualService", this.individualService as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(IndividualService::class.java)) {
        result.putSerializable("individualService", this.individualService as Serializable)
      } else {
        throw UnsupportedOperationException(IndividualService::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("serviceName", this.serviceName)
      return result
    }
  }

  /**
   * The only action with a single argument and no serviceName, so its Bundle holds exactly one
   * entry, under "iqamaBeneficiary".
   */
  private data class NextActivityRenewIqama(
    public val iqamaBeneficiary: Beneficiary
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_activity_renew_iqama

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putParcelable("iqamaBeneficiary", this.iqamaBeneficiary as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putSerializable("iqamaBeneficiary", this.iqamaBeneficiary as Serializable)
      } else {
        throw UnsupportedOperationException(Beneficiary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Sends the person to the issue iqama destination under "person", alongside serviceName.
   */
  private data class NextActivityIssueIqama(
    public val person: PersonDetails,
    public val serviceName: String = " "
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_activity_issue_iqama

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
        result.putParcelable("person", this.person as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
        result.putSerializable("person", this.person as Serializable)
      } else {
        throw UnsupportedOperationException(PersonDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("serviceName", this.serviceName)
      return result
    }
  }

  /**
   * Uses its own key "updatePassportBeneficiary" rather than "visaBeneficiary", even though the
   * type is the same Beneficiary.
   */
  private data class NextActivityUpdatePassport(
    public val updatePassportBeneficiary: Beneficiary,
    public val serviceName: String = " "
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_activity_update_passport

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putParcelable("updatePassportBeneficiary", this.updatePassportBeneficiary as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putSerializable("updatePassportBeneficiary", this.updatePassportBeneficiary as
            Serializable)
      } else {
        throw UnsupportedOperationException(Beneficiary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("serviceName", this.serviceName)
      return result
    }
  }

  /**
   * Carries a service and a person with no serviceName entry; the service is packed first, so a
   * failing IndividualService check throws before the person is looked at.
   */
  private data class NextActivityMuqeemPrint(
    public val individualService: IndividualService,
    public val person: PersonDetails
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_activity_muqeem_print

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(IndividualService::class.java)) {
        result.putParcelable("individualService", this.individualService as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(IndividualService::class.java)) {
        result.putSerializable("individualService", this.individualService as Serializable)
      } else {
        throw UnsupportedOperationException(IndividualService::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
        result.putParcelable("person", this.person as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
        result.putSerializable("person", this.person as Serializable)
      } else {
        throw UnsupportedOperationException(PersonDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The only action whose object argument may be null, paired with a required plain string id.
   */
  private data class NextTransferSponsorship(
    public val transferSummary: SponsorshipTransferCaseSummary?,
    public val transferSummaryId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_transfer_sponsorship

    override val arguments: Bundle get() {
      val result = Bundle()
      // The nullable cast lets a null summary through; the "transferSummary" key is still put,
      // holding null, so the receiver finds the key present but with no value.
      if (Parcelable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java)) {
        result.putParcelable("transferSummary", this.transferSummary as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java)) {
        result.putSerializable("transferSummary", this.transferSummary as Serializable?)
      } else {
        throw UnsupportedOperationException(SponsorshipTransferCaseSummary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Non-null by type and stored whether or not transferSummary is null.
      result.putString("transferSummaryId", this.transferSummaryId)
      return result
    }
  }

  /**
   * Same shape and keys as the issue iqama action, a person plus serviceName, differing only in
   * actionId.
   */
  private data class NextReleaseSponsorship(
    public val person: PersonDetails,
    public val serviceName: String = " "
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_release_sponsorship

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
        result.putParcelable("person", this.person as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
        result.putSerializable("person", this.person as Serializable)
      } else {
        throw UnsupportedOperationException(PersonDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("serviceName", this.serviceName)
      return result
    }
  }

  /**
   * Factories callers use to get an action; each forwards its arguments unchanged and hides the
   * concrete class behind the NavDirections interface.
   */
  companion object {
    /**
     * Leaving out serviceName gives the single-space default, the same default the data class
     * declares.
     */
    public fun nextActivityRegisterAsAbsent(
      person: PersonDetails,
      individualService: IndividualService,
      serviceName: String = " "
    ): NavDirections = NextActivityRegisterAsAbsent(person, individualService, serviceName)

    public fun nextIssueExitReentryVisa(visaBeneficiary: Beneficiary, serviceName: String = " "):
        NavDirections = NextIssueExitReentryVisa(visaBeneficiary, serviceName)

    public fun nextExtendExitReentryVisa(visaBeneficiary: Beneficiary, serviceName: String = " "):
        NavDirections = NextExtendExitReentryVisa(visaBeneficiary, serviceName)

    /**
     * Parameter order matches the Bundle packing order: beneficiary, person, visa details, then
     * serviceName.
     */
    public fun nextIssueFinalExitVisa(
      visaBeneficiary: Beneficiary,
      person: PersonDetails,
      visaDetails: VisaDetails,
      serviceName: String = " "
    ): NavDirections = NextIssueFinalExitVisa(visaBeneficiary, person, visaDetails, serviceName)

    public fun nextCancelVisa(
      visaBeneficiary: Beneficiary,
      individualService: IndividualService,
      serviceName: String = " "
    ): NavDirections = NextCancelVisa(visaBeneficiary, individualService, serviceName)

    /**
     * Takes no serviceName, so this destination receives no such entry at all.
     */
    public fun nextActivityRenewIqama(iqamaBeneficiary: Beneficiary): NavDirections =
        NextActivityRenewIqama(iqamaBeneficiary)

    public fun nextActivityIssueIqama(person: PersonDetails, serviceName: String = " "):
        NavDirections = NextActivityIssueIqama(person, serviceName)

    public fun nextActivityUpdatePassport(
      updatePassportBeneficiary: Beneficiary,
      serviceName: String = " "
    ): NavDirections = NextActivityUpdatePassport(updatePassportBeneficiary, serviceName)

    /**
     * Service comes before person here, the reverse of nextActivityRegisterAsAbsent; the two
     * parameters have different types, so swapping them fails to compile rather than passing wrong
     * values.
     */
    public fun nextActivityMuqeemPrint(individualService: IndividualService,
        person: PersonDetails): NavDirections = NextActivityMuqeemPrint(individualService, person)

    /**
     * Null is accepted for transferSummary, while the id string is always required.
     */
    public fun nextTransferSponsorship(transferSummary: SponsorshipTransferCaseSummary?,
        transferSummaryId: String): NavDirections = NextTransferSponsorship(transferSummary,
        transferSummaryId)

    public fun nextReleaseSponsorship(person: PersonDetails, serviceName: String = " "):
        NavDirections = NextReleaseSponsorship(person, serviceName)
  }
}
