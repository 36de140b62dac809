/*
 * Builds the navigation actions that leave the family member profile screen, each pairing an
 * action id with a Bundle of arguments for the target destination. A caller picks a companion
 * factory, passes the model objects, and gets back a plain NavDirections that navigation code
 * reads for actionId and arguments. Each arguments Bundle is rebuilt on every read, and each model
 * object is stored as Parcelable if its class implements Parcelable, otherwise as Serializable,
 * otherwise an exception is thrown. The direction objects are immutable and share no state, so
 * they can be created in any order and reused.
 */
package com.zalvotor.android.individual.family.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.VisaDetails
import com.zalvotor.android.individual.R
import java.io.Serializable

/**
 * Holds no instance state; it serves only as a namespace for the companion factories and the
 * private direction types below.
 */
class FamilyMemberProfileFragmentDirections {

    /**
     * The private constructor keeps callers from creating instances, so the companion factories
     * are the only way in.
     */
    private constructor() {}

    /**
     * Every factory returns the NavDirections interface, not the private data class, so callers
     * depend only on actionId and arguments.
     */
    companion object {
        /**
         * When serviceName is omitted it becomes a single-space string, not an empty one, and that
         * value is put into the Bundle unchanged.
         */
        fun nextActivityIssueIqama(person: PersonDetails, serviceName: String = " "): NavDirections = NextActivityIssueIqama(person, serviceName)
        fun nextActivityIssuePassport(passportBeneficiary: Beneficiary, serviceName: String = " "): NavDirections = NextActivityIssuePassport(passportBeneficiary, serviceName)
        /**
         * Unlike most factories here, this one takes no serviceName, so its Bundle carries only
         * the two model objects.
         */
        fun nextActivityMuqeemPrint(individualService: IndividualService, person: PersonDetails): NavDirections = NextActivityMuqeemPrint(individualService,person)

        /**
         * Takes only the beneficiary and no serviceName, so the renew-iqama destination receives a
         * Bundle with a single entry.
         */
        fun nextActivityRenewIqama(iqamaBeneficiary: Beneficiary): NavDirections = NextActivityRenewIqama(iqamaBeneficiary)
        fun nextActivityRenewPassport(passportBeneficiary: Beneficiary, serviceName: String = " "): NavDirections = NextActivityRenewPassport(passportBeneficiary, serviceName)

        fun nextActivityUpdatePassport(updatePassportBeneficiary: Beneficiary, serviceName: String = " "): NavDirections = NextActivityUpdatePassport(updatePassportBeneficiary, serviceName)
        fun nextActivityViewMinorPassportRequest(person: PersonDetails, serviceName: String = " "): NavDirections = NextActivityViewMinorPassportRequest(person, serviceName)
        /**
         * Argument order is beneficiary, then service, then serviceName, matching the constructor
         * of NextCancelVisa below.
         */
        fun nextCancelVisa(visaBeneficiary: Beneficiary, individualService: IndividualService, serviceName: String = " "): NavDirections = NextCancelVisa(visaBeneficiary, individualService, serviceName)
        fun nextExtendExitReentryVisa(visaBeneficiary: Beneficiary, serviceName: String = " "): NavDirections = NextExtendExitReentryVisa(visaBeneficiary, serviceName)
        fun nextIssueExitReentryVisa(visaBeneficiary: Beneficiary, serviceName: String = " "): NavDirections = NextIssueExitReentryVisa(visaBeneficiary, serviceName)
        /**
         * Needs three model objects plus serviceName; all three must be storable as Parcelable or
         * Serializable, or reading arguments throws.
         */
        fun nextIssueFinalExitVisa(visaBeneficiary: Beneficiary, person: PersonDetails, visaDetails: VisaDetails, serviceName: String = " "): NavDirections = NextIssueFinalExitVisa(visaBeneficiary, person, visaDetails, serviceName)
        fun nextIssueTravelPermit(person: PersonDetails, serviceName: String = " "): NavDirections = NextIssueTravelPermit(person, serviceName)
        /**
         * person defaults to null but comes before two required parameters, so a caller who leaves
         * it out must name the rest, for example nextPrintDeliveryForm(isMinor = true,
         * passportBeneficiaryType = type).
         */
        fun nextPrintDeliveryForm(person: PersonDetails? = null, isMinor: Boolean, passportBeneficiaryType: BeneficiaryType): NavDirections = NextPrintDeliveryForm(person, isMinor, passportBeneficiaryType)
        /**
         * Only missingDocumentBeneficiary is required; because the two nullable defaults come
         * first, a caller skipping them must pass missingDocumentBeneficiary by name.
         */
        fun nextReportMissingDocuments(missingDocumentData: MissingDocumentData? = null, person: PersonDetails? = null, missingDocumentBeneficiary: MissingDocumentBeneficiary, serviceName: String = " "): NavDirections = NextReportMissingDocuments(missingDocumentData, person, missingDocumentBeneficiary, serviceName)
        fun nextViewTravelPermit(person: PersonDetails): NavDirections = NextViewTravelPermit(person)
    }

    /**
     * Being a data class, two instances with equal person and serviceName compare equal and share
     * a hash code.
     */
    private data class NextActivityIssueIqama(val person: PersonDetails, val serviceName: String) : NavDirections {
        override val actionId: Int get() = R.id.next_activity_issue_iqama
        /**
         * The getter builds a new Bundle each time arguments is read, so changing the returned
         * Bundle does not affect later reads.
         */
        override val arguments: Bundle get() = Bundle().apply {
            // The class check runs against the declared type, not the runtime object, so it gives
            // the same branch on every call; Parcelable is tried first, so a type implementing
            // both is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                putParcelable("person", person)
            } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                putSerializable("person", person as Serializable)
            } else {
                // This branch runs only if PersonDetails implements neither interface, and it
                // fails when arguments is read, not when the direction is created.
                throw UnsupportedOperationException(PersonDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The key strings must match the argument names the destination reads; renaming one
            // side alone leaves the destination without the value.
            putString("serviceName", serviceName)
        }
    }

    /**
     * Stores the beneficiary under the key passportBeneficiary, the same key
     * NextActivityRenewPassport uses below.
     */
    private data class NextActivityIssuePassport(val passportBeneficiary: Beneficiary, val serviceName: String) : NavDirections {
        override val actionId: Int get() = R.id.next_activity_issue_passport
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                putParcelable("passportBeneficiary", passportBeneficiary)
            } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                putSerializable("passportBeneficiary", passportBeneficiary as Serializable)
            } else {
                throw UnsupportedOperationException(Beneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("serviceName", serviceName)
        }
    }

    /**
     * Carries a service and a person with no serviceName entry.
     */
    private data class NextActivityMuqeemPrint(val individualService: IndividualService,val person: PersonDetails) : NavDirections {
        override val actionId: Int get() = R.id.next_activity_muqeem_print

        /**
         * Puts individualService first and person second; each check is independent, so a failure
         * on the second type throws after the first entry is already in the discarded Bundle.
         */
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(IndividualService::class.java)) {
                putParcelable("individualService", individualService)
            } else if (Serializable::class.java.isAssignableFrom(IndividualService::class.java)) {
                // putSerializable accepts individualService here with no cast, so
                // IndividualService is itself a Serializable type.
                putSerializable("individualService", individualService)
            } else {
                throw UnsupportedOperationException(IndividualService::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The same Parcelable-then-Serializable test as in the other classes, applied to
            // PersonDetails under the key person.
            if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                putParcelable("person", person)
            } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                putSerializable("person", person as Serializable)
            } else {
                throw UnsupportedOperationException(PersonDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * The only direction that puts a beneficiary under iqamaBeneficiary; the destination must read
     * that exact key.
     */
    private data class NextActivityRenewIqama(val iqamaBeneficiary: Beneficiary) : NavDirections {
        override val actionId: Int get() = R.id.next_activity_renew_iqama
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                putParcelable("iqamaBeneficiary", iqamaBeneficiary)
            } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                putSerializable("iqamaBeneficiary", iqamaBeneficiary as Serializable)
            } else {
                throw UnsupportedOperationException(Beneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Same Bundle layout as NextActivityIssuePassport, passportBeneficiary and serviceName, but
     * navigates with a different action id.
     */
    private data class NextActivityRenewPassport(val passportBeneficiary: Beneficiary, val serviceName: String) : NavDirections {
        override val actionId: Int get() = R.id.next_activity_renew_passport
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                putParcelable("passportBeneficiary", passportBeneficiary)
            } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                putSerializable("passportBeneficiary", passportBeneficiary as Serializable)
            } else {
                throw UnsupportedOperationException(Beneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("serviceName", serviceName)
        }
    }

    /**
     * Uses the key updatePassportBeneficiary rather than passportBeneficiary, so it is not
     * interchangeable with the issue or renew passport directions.
     */
    private data class NextActivityUpdatePassport(val updatePassportBeneficiary: Beneficiary, val serviceName: String) : NavDirections {
        override val actionId: Int get() = R.id.next_activity_update_passport
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                putParcelable("updatePassportBeneficiary", updatePassportBeneficiary)
            } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                putSerializable("updatePassportBeneficiary", updatePassportBeneficiary as Serializable)
            } else {
                throw UnsupportedOperationException(Beneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("serviceName", serviceName)
        }
    }

    /**
     * Same Bundle shape as NextActivityIssueIqama, person and serviceName, under a different
     * action id.
     */
    private data class NextActivityViewMinorPassportRequest(val person: PersonDetails, val serviceName: String) : NavDirections {
        override val actionId: Int get() = R.id.next_activity_view_minor_passport_request
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                putParcelable("person", person)
            } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                putSerializable("person", person as Serializable)
            } else {
                throw UnsupportedOperationException(PersonDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("serviceName", serviceName)
        }
    }

    /**
     * Builds three entries in order: visaBeneficiary, individualService, serviceName.
     */
    private data class NextCancelVisa(val visaBeneficiary: Beneficiary, val individualService: IndividualService, val serviceName: String) : NavDirections {
        override val actionId: Int get() = R.id.next_cancel_visa
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                putParcelable("visaBeneficiary", visaBeneficiary)
            } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                putSerializable("visaBeneficiary", visaBeneficiary as Serializable)
            } else {
                throw UnsupportedOperationException(Beneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // As in NextActivityMuqeemPrint, individualService needs no cast for putSerializable
            // because its declared type is already Serializable.
            if (Parcelable::class.java.isAssignableFrom(IndividualService::class.java)) {
                putParcelable("individualService", individualService)
            } else if (Serializable::class.java.isAssignableFrom(IndividualService::class.java)) {
                putSerializable("individualService", individualService)
            } else {
                throw UnsupportedOperationException(IndividualService::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("serviceName", serviceName)
        }
    }

    /**
     * Bundle layout is identical to NextIssueExitReentryVisa; only actionId tells the two apart.
     */
    private data class NextExtendExitReentryVisa(val visaBeneficiary: Beneficiary, val serviceName: String) : NavDirections {
        override val actionId: Int get() = R.id.next_extend_exit_reentry_visa
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                putParcelable("visaBeneficiary", visaBeneficiary)
            } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                putSerializable("visaBeneficiary", visaBeneficiary as Serializable)
            } else {
                throw UnsupportedOperationException(Beneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("serviceName", serviceName)
        }
    }

    /**
     * Puts visaBeneficiary then serviceName; a caller relying on the default sends a one-space
     * serviceName.
     */
    private data class NextIssueExitReentryVisa(val visaBeneficiary: Beneficiary, val serviceName: String) : NavDirections {
        override val actionId: Int get() = R.id.next_issue_exit_reentry_visa
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                putParcelable("visaBeneficiary", visaBeneficiary)
            } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                putSerializable("visaBeneficiary", visaBeneficiary as Serializable)
            } else {
                throw UnsupportedOperationException(Beneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("serviceName", serviceName)
        }
    }

    /**
     * The largest Bundle here, with four entries: visaBeneficiary, person, visaDetails and
     * serviceName, in that order.
     */
    private data class NextIssueFinalExitVisa(val visaBeneficiary: Beneficiary, val person: PersonDetails, val visaDetails: VisaDetails, val serviceName: String) : NavDirections {
        override val actionId: Int get() = R.id.next_issue_final_exit_visa
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                putParcelable("visaBeneficiary", visaBeneficiary)
            } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                putSerializable("visaBeneficiary", visaBeneficiary as Serializable)
            } else {
                throw UnsupportedOperationException(Beneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                putParcelable("person", person)
            } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                putSerializable("person", person as Serializable)
            } else {
                throw UnsupportedOperationException(PersonDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // VisaDetails gets its own check; if it implements neither interface, reading
            // arguments throws even though the first two entries were already added.
            if (Parcelable::class.java.isAssignableFrom(VisaDetails::class.java)) {
                putParcelable("visaDetails", visaDetails)
            } else if (Serializable::class.java.isAssignableFrom(VisaDetails::class.java)) {
                putSerializable("visaDetails", visaDetails as Serializable)
            } else {
                throw UnsupportedOperationException(VisaDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("serviceName", serviceName)
        }
    }

    /**
     * Uses the same person and serviceName keys as NextActivityIssueIqama, so one destination
     * argument setup could read either.
     */
    private data class NextIssueTravelPermit(val person: PersonDetails, val serviceName: String) : NavDirections {
        override val actionId: Int get() = R.id.next_issue_travel_permit
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                putParcelable("person", person)
            } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                putSerializable("person", person as Serializable)
            } else {
                throw UnsupportedOperationException(PersonDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("serviceName", serviceName)
        }
    }

    /**
     * The only direction with a Boolean argument and one of only two with a nullable model field.
     */
    private data class NextPrintDeliveryForm(val person: PersonDetails?, val isMinor: Boolean, val passportBeneficiaryType: BeneficiaryType) : NavDirections {
        override val actionId: Int get() = R.id.next_print_delivery_form
        override val arguments: Bundle get() = Bundle().apply {
            // person may be null and is passed straight into putParcelable or putSerializable;
            // there is no else branch, so if PersonDetails implemented neither interface the
            // person key would be left out rather than throwing.
            if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                putParcelable("person", person)
            } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                putSerializable("person", person as Serializable?)
            }
            // isMinor goes in as a primitive boolean with no type check.
            putBoolean("isMinor", isMinor)
            // passportBeneficiaryType must be cast to Parcelable here because its declared type is
            // not statically Parcelable; the Serializable branch below takes it with no cast, so
            // BeneficiaryType is itself Serializable.
            if (Parcelable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
                putParcelable("passportBeneficiaryType", passportBeneficiaryType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
                // Reached when BeneficiaryType does not implement Parcelable, and it stores the
                // value as Serializable under passportBeneficiaryType.
                putSerializable("passportBeneficiaryType", passportBeneficiaryType)
            } else {
                throw UnsupportedOperationException(BeneficiaryType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Two of its three model fields are nullable and one is required, so their Bundle checks
     * differ in whether they can throw.
     */
    private data class NextReportMissingDocuments(val missingDocumentData: MissingDocumentData?, val person: PersonDetails?, val missingDocumentBeneficiary: MissingDocumentBeneficiary, val serviceName: String) : NavDirections {
        override val actionId: Int get() = R.id.next_report_missing_documents
        override val arguments: Bundle get() = Bundle().apply {
            // missingDocumentData may be null; like person below it has no else branch, so an
            // unsupported type drops the key instead of failing.
            if (Parcelable::class.java.isAssignableFrom(MissingDocumentData::class.java)) {
                putParcelable("missingDocumentData", missingDocumentData)
            } else if (Serializable::class.java.isAssignableFrom(MissingDocumentData::class.java)) {
                putSerializable("missingDocumentData", missingDocumentData as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                putParcelable("person", person)
            } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                putSerializable("person", person as Serializable?)
            }
            // The required missingDocumentBeneficiary keeps the throwing else branch, unlike the
            // two nullable fields above it.
            if (Parcelable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
                putParcelable("missingDocumentBeneficiary", missingDocumentBeneficiary)
            } else if (Serializable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
                putSerializable("missingDocumentBeneficiary", missingDocumentBeneficiary as Serializable)
            } else {
                throw UnsupportedOperationException(MissingDocumentBeneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // serviceName is written last; a caller that omitted it in nextReportMissingDocuments
            // sends the single-space default.
            putString("serviceName", serviceName)
        }
    }

    /**
     * Carries only person, with no serviceName, so the view-travel-permit destination gets a
     * one-entry Bundle.
     */
    private data class NextViewTravelPermit(val person: PersonDetails) : NavDirections {
        override val actionId: Int get() = R.id.next_view_travel_permit
        override val arguments: Bundle get() = Bundle().apply {
            // PersonDetails gets the same check as elsewhere, under the key person; the exception
            // below is raised only when navigation code reads arguments.
            if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                putParcelable("person", person)
            } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                putSerializable("person", person as Serializable)
            } else {
                throw UnsupportedOperationException(PersonDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
