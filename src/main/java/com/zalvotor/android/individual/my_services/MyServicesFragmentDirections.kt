/*
 * Builds the navigation requests for each action that leaves the my-services screen. Every nested
 * data class pairs a fixed R.id action with the values that action carries, and the companion
 * functions are the entry points callers use to create them. A caller hands the returned
 * NavDirections to the Navigation library, which reads actionId and then the arguments getter. The
 * getter packs each field into a fresh Bundle under a fixed string key. Object-typed fields go in
 * as Parcelable when their declared class implements Parcelable, otherwise as Serializable, and a
 * required field whose class is neither makes the getter throw. Actions that carry nothing return
 * ActionOnlyNavDirections with just the id.
 */
package com.zalvotor.android.individual.my_services

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.TaqdeerBeneficiaryType
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import java.io.Serializable

/**
 * The private constructor keeps this class from ever being instantiated. It only groups the nested
 * direction types and the companion factories.
 */
class MyServicesFragmentDirections private constructor() {
    /**
     * Both values are optional. With no arguments, the Bundle holds a null drivingLicenseId and a
     * serviceName of a single space, not an empty string.
     */
    data class NextRenewDriverLicense(
        val drivingLicenseId: String? = null,
        val serviceName: String = " "
    ) : NavDirections {
        /**
         * The id is fixed per class, so two instances of one class differ only in their arguments.
         * Data class equality compares the constructor values only, not this body property.
         */
        override val actionId: Int = R.id.next_renew_driver_license

        /**
         * Silences the cast warning on the as-casts in the getter. Which cast actually runs is
         * chosen at run time by the class checks.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            // A new Bundle is built on every read of arguments, so changes made to one returned
            // Bundle do not show up in the next read.
            val result = Bundle()
            // putString accepts null, so a missing licence id is stored as an explicit null under
            // the key rather than left out.
            result.putString("drivingLicenseId", this.drivingLicenseId)
            result.putString("serviceName", this.serviceName)
            return result
        }
    }

    /**
     * The only value is required, so there is no default and the factory takes exactly one
     * argument.
     */
    data class NextRenewIqama(
        val iqamaBeneficiary: Beneficiary
    ) : NavDirections {
        override val actionId: Int = R.id.next_renew_iqama

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The test is on the declared class Beneficiary, not on the runtime object, so every
            // instance takes the same branch. Parcelable is tried first, so a class implementing
            // both interfaces goes in as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                result.putParcelable("iqamaBeneficiary", this.iqamaBeneficiary as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                // This branch is reached only when Beneficiary is not Parcelable. An enum would
                // land here, since every Kotlin enum is Serializable through java.lang.Enum.
                result.putSerializable("iqamaBeneficiary",
                        this.iqamaBeneficiary as Serializable)
            } else {
                // The exception is raised when arguments is read, not when the direction object is
                // built. Construction therefore succeeds, and the failure appears only at
                // navigation time.
                throw UnsupportedOperationException(Beneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Shares the key visaBeneficiary with NextExtendExitReentryVisa and NextCancelErVisa. Only
     * actionId tells the three apart to whoever reads the Bundle.
     */
    data class NextIssueErVisa(
        val visaBeneficiary: Beneficiary,
        val serviceName: String = " "
    ) : NavDirections {
        override val actionId: Int = R.id.next_issue_er_visa

        @Suppress("CAST_NEVER_SUCCEEDS")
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
            // Example: nextIssueErVisa(b) yields a Bundle with visaBeneficiary set to b and
            // serviceName set to a single space.
            result.putString("serviceName", this.serviceName)
            return result
        }
    }

    /**
     * Uses the same argument layout and keys as NextIssueErVisa under a different action id.
     */
    data class NextExtendExitReentryVisa(
        val visaBeneficiary: Beneficiary,
        val serviceName: String = " "
    ) : NavDirections {
        override val actionId: Int = R.id.next_extend_exit_reentry_visa

        @Suppress("CAST_NEVER_SUCCEEDS")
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
     * Carries two object arguments, and each is checked on its own declared class independently.
     */
    data class NextCancelErVisa(
        val visaBeneficiary: Beneficiary,
        val individualService: IndividualService,
        val serviceName: String = " "
    ) : NavDirections {
        override val actionId: Int = R.id.next_cancel_er_visa

        @Suppress("CAST_NEVER_SUCCEEDS")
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
            // If IndividualService were neither Parcelable nor Serializable, the throw below would
            // abort the getter after visaBeneficiary is already stored. That partly filled Bundle
            // is never returned to the caller.
            if (Parcelable::class.java.isAssignableFrom(IndividualService::class.java)) {
                result.putParcelable("individualService", this.individualService as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(IndividualService::class.java)) {
                result.putSerializable("individualService",
                        this.individualService as Serializable)
            } else {
                throw UnsupportedOperationException(IndividualService::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("serviceName", this.serviceName)
            return result
        }
    }

    /**
     * Two optional objects come before a required one. A caller relying on the defaults must
     * therefore name the required argument, e.g.
     * nextReportMissingDocuments(missingDocumentBeneficiary = m).
     */
    data class NextReportMissingDocuments(
        val missingDocumentData: MissingDocumentData? = null,
        val person: PersonDetails? = null,
        val missingDocumentBeneficiary: MissingDocumentBeneficiary,
        val serviceName: String = " "
    ) : NavDirections {
        override val actionId: Int = R.id.next_report_missing_documents

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // A null value is cast to the nullable type without error and is stored as null under
            // the key.
            if (Parcelable::class.java.isAssignableFrom(MissingDocumentData::class.java)) {
                result.putParcelable("missingDocumentData",
                        this.missingDocumentData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MissingDocumentData::class.java)) {
                result.putSerializable("missingDocumentData",
                        this.missingDocumentData as Serializable?)
            }
            // Optional fields like this one have no else branch. If the class were neither
            // Parcelable nor Serializable, the key would simply be absent instead of the getter
            // throwing.
            if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                result.putParcelable("person", this.person as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                result.putSerializable("person", this.person as Serializable?)
            }
            // This field is required, so here an unsupported class does throw.
            if (Parcelable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
                result.putParcelable("missingDocumentBeneficiary",
                        this.missingDocumentBeneficiary as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
                result.putSerializable("missingDocumentBeneficiary",
                        this.missingDocumentBeneficiary as Serializable)
            } else {
                throw UnsupportedOperationException(MissingDocumentBeneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // serviceName is written last, after every object argument has been packed without
            // throwing.
            result.putString("serviceName", this.serviceName)
            return result
        }
    }

    /**
     * missingDocumentBeneficiary is nullable yet has no default, so callers must always pass it,
     * even as null.
     */
    data class NextRequestDocumentReplacement(
        val missingDocumentSummary: MissingDocumentSummary? = null,
        val missingDocumentBeneficiary: MissingDocumentBeneficiary?,
        val sector: Sector,
        val isAnonymous: Boolean = false,
        val serviceName: String = " "
    ) : NavDirections {
        override val actionId: Int = R.id.next_request_document_replacement

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
                result.putParcelable("missingDocumentSummary",
                        this.missingDocumentSummary as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
                result.putSerializable("missingDocumentSummary",
                        this.missingDocumentSummary as Serializable?)
            }
            // This field may hold null yet keeps the throwing else branch. The check is on the
            // declared class, so a null value with a supported class is stored as null, and only
            // an unsupported class fails.
            if (Parcelable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
                result.putParcelable("missingDocumentBeneficiary",
                        this.missingDocumentBeneficiary as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
                result.putSerializable("missingDocumentBeneficiary",
                        this.missingDocumentBeneficiary as Serializable?)
            } else {
                throw UnsupportedOperationException(MissingDocumentBeneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Sector comes from the appointment repository package rather than data.model, but it
            // is packed by the same Parcelable-then-Serializable rule.
            if (Parcelable::class.java.isAssignableFrom(Sector::class.java)) {
                result.putParcelable("sector", this.sector as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Sector::class.java)) {
                result.putSerializable("sector", this.sector as Serializable)
            } else {
                throw UnsupportedOperationException(Sector::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // isAnonymous defaults to false, so omitting it still writes an explicit false into
            // the Bundle.
            result.putBoolean("isAnonymous", this.isAnonymous)
            result.putString("serviceName", this.serviceName)
            return result
        }
    }

    /**
     * Packs Beneficiary the same way as the passport directions that follow, but under its own
     * key, updatePassportBeneficiary.
     */
    data class NextUpdatePassport(
        val updatePassportBeneficiary: Beneficiary,
        val serviceName: String = " "
    ) : NavDirections {
        override val actionId: Int = R.id.next_update_passport

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                result.putParcelable("updatePassportBeneficiary",
                        this.updatePassportBeneficiary as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                result.putSerializable("updatePassportBeneficiary",
                        this.updatePassportBeneficiary as Serializable)
            } else {
                throw UnsupportedOperationException(Beneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("serviceName", this.serviceName)
            return result
        }
    }

    /**
     * NextIssuePassport and NextRenewPassport have identical bodies and use the same key,
     * passportBeneficiary. They differ only in actionId.
     */
    data class NextIssuePassport(
        val passportBeneficiary: Beneficiary,
        val serviceName: String = " "
    ) : NavDirections {
        override val actionId: Int = R.id.next_issue_passport

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                result.putParcelable("passportBeneficiary",
                        this.passportBeneficiary as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                result.putSerializable("passportBeneficiary",
                        this.passportBeneficiary as Serializable)
            } else {
                throw UnsupportedOperationException(Beneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("serviceName", this.serviceName)
            return result
        }
    }

    data class NextRenewPassport(
        val passportBeneficiary: Beneficiary,
        val serviceName: String = " "
    ) : NavDirections {
        /**
         * This id is the only difference from NextIssuePassport.
         */
        override val actionId: Int = R.id.next_renew_passport

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                result.putParcelable("passportBeneficiary",
                        this.passportBeneficiary as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                result.putSerializable("passportBeneficiary",
                        this.passportBeneficiary as Serializable)
            } else {
                throw UnsupportedOperationException(Beneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("serviceName", this.serviceName)
            return result
        }
    }

    /**
     * Unlike most directions here, this one carries no serviceName. isMinor has no default and
     * follows an optional value, so a call that skips person must name the rest, e.g.
     * nextPrintDeliveryForm(isMinor = true, passportBeneficiaryType = t).
     */
    data class NextPrintDeliveryForm(
        val person: PersonDetails? = null,
        val isMinor: Boolean,
        val passportBeneficiaryType: BeneficiaryType
    ) : NavDirections {
        override val actionId: Int = R.id.next_print_delivery_form

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                result.putParcelable("person", this.person as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                result.putSerializable("person", this.person as Serializable?)
            }
            // Booleans go in through putBoolean, so the key is always present with true or false.
            result.putBoolean("isMinor", this.isMinor)
            // If BeneficiaryType is an enum that does not implement Parcelable, it fails this
            // check and is stored by the Serializable branch.
            if (Parcelable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
                result.putParcelable("passportBeneficiaryType",
                        this.passportBeneficiaryType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
                result.putSerializable("passportBeneficiaryType",
                        this.passportBeneficiaryType as Serializable)
            } else {
                throw UnsupportedOperationException(BeneficiaryType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * The user is required here, whereas NextActivityTaqdeerRequests writes the same key, user, as
     * an optional value.
     */
    data class NextChooseProfileInformation(
        val user: UserDetailed
    ) : NavDirections {
        override val actionId: Int = R.id.next_choose_profile_information

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(UserDetailed::class.java)) {
                result.putParcelable("user", this.user as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserDetailed::class.java)) {
                result.putSerializable("user", this.user as Serializable)
            } else {
                throw UnsupportedOperationException(UserDetailed::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Carries only serviceName. With the default it is a single space.
     */
    data class NextCreatePrisonAppointment(
        val serviceName: String = " "
    ) : NavDirections {
        override val actionId: Int = R.id.next_create_prison_appointment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("serviceName", this.serviceName)
            return result
        }
    }

    /**
     * serviceName comes first with a default while taqdeerBeneficiaryType has none. A call that
     * keeps the default serviceName must therefore name taqdeerBeneficiaryType.
     */
    data class NextActivityTaqdeerRequests(
        val serviceName: String = " ",
        val taqdeerBeneficiaryType: TaqdeerBeneficiaryType,
        val user: UserDetailed? = null
    ) : NavDirections {
        override val actionId: Int = R.id.next_activity_taqdeer_requests

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Strings are written before the object checks, so ordering has no effect on the keys.
            // A throw below still discards the whole Bundle.
            result.putString("serviceName", this.serviceName)
            if (Parcelable::class.java.isAssignableFrom(TaqdeerBeneficiaryType::class.java)) {
                result.putParcelable("taqdeerBeneficiaryType",
                        this.taqdeerBeneficiaryType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TaqdeerBeneficiaryType::class.java)) {
                result.putSerializable("taqdeerBeneficiaryType",
                        this.taqdeerBeneficiaryType as Serializable)
            } else {
                throw UnsupportedOperationException(TaqdeerBeneficiaryType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // For the optional user, a null value is stored as null. An unsupported class would
            // leave the key out instead of throwing.
            if (Parcelable::class.java.isAssignableFrom(UserDetailed::class.java)) {
                result.putParcelable("user", this.user as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UserDetailed::class.java)) {
                result.putSerializable("user", this.user as Serializable?)
            }
            return result
        }
    }

    /**
     * serviceName is nullable with a default of a single space, so passing null stores null while
     * omitting it stores the space. personId has no default and must always be passed.
     */
    data class NextRequestFamilyCard(
        val beneficiaryType: BeneficiaryType,
        val serviceName: String? = " ",
        val personId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.next_request_family_card

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
                result.putParcelable("beneficiaryType", this.beneficiaryType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
                result.putSerializable("beneficiaryType", this.beneficiaryType as Serializable)
            } else {
                throw UnsupportedOperationException(BeneficiaryType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Both strings may be null here, and putString stores the null mapping for each.
            result.putString("serviceName", this.serviceName)
            result.putString("personId", this.personId)
            return result
        }
    }

    /**
     * The factories mirror each nested class's constructor, with the same parameter order and
     * defaults. Each returns the NavDirections interface, so callers only hand the result to
     * navigation.
     */
    companion object {
        fun nextRenewDriverLicense(
            drivingLicenseId: String? = null,
            serviceName: String = " "
        ): NavDirections = NextRenewDriverLicense(drivingLicenseId, serviceName)

        fun nextRenewIqama(iqamaBeneficiary: Beneficiary): NavDirections =
                NextRenewIqama(iqamaBeneficiary)

        fun nextIssueErVisa(visaBeneficiary: Beneficiary, serviceName: String = " "):
                NavDirections = NextIssueErVisa(visaBeneficiary, serviceName)

        fun nextExtendExitReentryVisa(visaBeneficiary: Beneficiary, serviceName: String = " "):
                NavDirections = NextExtendExitReentryVisa(visaBeneficiary, serviceName)

        fun nextCancelErVisa(
            visaBeneficiary: Beneficiary,
            individualService: IndividualService,
            serviceName: String = " "
        ):
                NavDirections = NextCancelErVisa(visaBeneficiary, individualService, serviceName)

        fun nextReportMissingDocuments(
            missingDocumentData: MissingDocumentData? = null,
            person: PersonDetails? = null,
            missingDocumentBeneficiary: MissingDocumentBeneficiary,
            serviceName: String = " "
        ):
                NavDirections = NextReportMissingDocuments(missingDocumentData,
                person, missingDocumentBeneficiary, serviceName)

        fun nextRequestDocumentReplacement(
            missingDocumentSummary: MissingDocumentSummary? = null,
            missingDocumentBeneficiary: MissingDocumentBeneficiary?,
            sector: Sector,
            isAnonymous: Boolean = false,
            serviceName: String = " "
        ):
                NavDirections = NextRequestDocumentReplacement(missingDocumentSummary,
                missingDocumentBeneficiary, sector, isAnonymous, serviceName)

        fun nextUpdatePassport(updatePassportBeneficiary: Beneficiary, serviceName: String = " "):
                NavDirections = NextUpdatePassport(updatePassportBeneficiary, serviceName)

        fun nextIssuePassport(passportBeneficiary: Beneficiary, serviceName: String = " "):
                NavDirections = NextIssuePassport(passportBeneficiary, serviceName)

        fun nextRenewPassport(passportBeneficiary: Beneficiary, serviceName: String = " "):
                NavDirections = NextRenewPassport(passportBeneficiary, serviceName)

        fun nextPrintDeliveryForm(
            person: PersonDetails? = null,
            isMinor: Boolean,
            passportBeneficiaryType: BeneficiaryType
        ):
                NavDirections = NextPrintDeliveryForm(person, isMinor, passportBeneficiaryType)

        fun nextChooseProfileInformation(user: UserDetailed): NavDirections =
                NextChooseProfileInformation(user)

        fun nextCreatePrisonAppointment(serviceName: String = " "): NavDirections =
                NextCreatePrisonAppointment(serviceName)

        fun nextActivityTaqdeerRequests(
            serviceName: String = " ",
            taqdeerBeneficiaryType: TaqdeerBeneficiaryType,
            user: UserDetailed? = null
        ):
                NavDirections = NextActivityTaqdeerRequests(serviceName,
                taqdeerBeneficiaryType, user)

        /**
         * Actions with no arguments use ActionOnlyNavDirections, which holds only the action id
         * and supplies an empty Bundle.
         */
        fun nextFurijat(): NavDirections = ActionOnlyNavDirections(R.id.next_furijat)

        fun nextQabulRequestsList(): NavDirections =
                ActionOnlyNavDirections(R.id.next_qabul_requests_list)

        fun nextRegisterNewBorn(): NavDirections =
                ActionOnlyNavDirections(R.id.next_register_new_born)

        /**
         * The factory keeps personId required even though it is nullable, matching the
         * NextRequestFamilyCard constructor.
         */
        fun nextRequestFamilyCard(
            beneficiaryType: BeneficiaryType,
            serviceName: String? = " ",
            personId: String?
        ):
                NavDirections = NextRequestFamilyCard(beneficiaryType, serviceName, personId)

        fun nextAppointmentsList(): NavDirections =
                ActionOnlyNavDirections(R.id.next_appointments_list)

        fun nextMyAuthorisations(): NavDirections =
                ActionOnlyNavDirections(R.id.next_my_authorisations)

        fun nextAuthenticateRentalContracts(): NavDirections =
                ActionOnlyNavDirections(R.id.next_authenticate_rental_contracts)

        fun nextDocumentDeliveryRequests(): NavDirections =
                ActionOnlyNavDirections(R.id.next_document_delivery_requests)

        /**
         * Like the other argument-free actions, this factory takes no parameters, so reading its
         * arguments can never throw.
         */
        fun nextVisitVisas(): NavDirections = ActionOnlyNavDirections(R.id.next_visit_visas)
    }
}
