package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class IndividualService : Parcelable {
    /**
     * Fallback returned by valueOfService when no constant name matches.
     */
    EMPTY,

    /**
     * Passport Services
     */
    PRINT_PASSPORT_FORM, PASSPORT_ISSUE, PASSPORT_RENEW, PASSPORT_UPDATE, MUQEEM_PRINT,

    /**
     * Iqama Services
     */
    MUQEEM_ISSUE, IQAMA_ISSUE, IQAMA_RENEW,

    /**
     * Visa Services
     */
    VISA_EXIT_RENTRY_ISSUE, VISA_FINAL_EXIT_ISSUE, VISA_EXIT_RENTRY_CANCEL, VISA_EXIT_RENTRY_EXTEND, VISA_FINAL_EXIT_CANCEL,

    /**
     * Sponsorship Transfer
     */
    SPONSORSHIP_TRANSFERS_PROCESS, SPONSORSHIP_TRANSFERS_INITIATE,

    /**
     * Traffic Services
     */
    DRIVING_LICENSES_RENEW, VEHICLES_REGISTRATION_RENEW,

    /**
     * Immovable Services
     */
    QABUL_PROCESS, EJAR_PROCESS,

    /**
     * Visit Travel Permits Services
     */
    TRAVEL_PERMIT_ISSUE, TRAVEL_PERMIT_VIEW,

    /**
     * Passport Delivery Services
     */
    MISSING_DOCUMENTS, DOCUMENTS_REPLACEMENT,

    /**
     * Visit Extend Visa
     */
    VISIT_VISAS_EXTEND,

    /**
     * Send Postal Delivery
     */
    POSTAL_DELIVERY,

    /**
     * Service Authorization
     */
    SERVICE_AUTHORIZATION,

    /**
     * Sector Visit Authorization
     */
    SECTOR_VISIT_AUTHORIZATION,

    /**
     * Absent Registration
     */
    ABSENT_REGISTRATION,

    /**
     * Appointments Services
     */
    APPOINTMENTS_CIVIL_AFFAIRS,
    APPOINTMENTS_PASSPORT,
    APPOINTMENTS_SHAHEED_ON_DUTY,
    APPOINTMENTS_PRISON,
    APPOINTMENTS_MUROOR,
    APPOINTMENTS_ISTIQDAM,

    /**
     * Contest traffic violation
     */
    TRAFFIC_VIOLATION_DISPUTE,

    /**
     * Pending traffic violation
     */
    TRAFFIC_VIOLATION_PENDING,

    /**
     * Passport Minor Services
     */
    PASSPORT_MINOR_ISSUE,
    PASSPORT_MINOR_RENEW,
    PASSPORT_MINOR_VIEW_REQUEST,

    /**
     * Taqdeer
     */
    TAQDEER,

    /**
     * Shaheed on duty
     */
    SHAHEED_ON_DUTY,

    /**
     * Bayanati
     */
    BAYANATI,

    /**
     * Service preferences
     */
    SERVICE_PREFERENCES,

    /**
     * Add vehicle driver authorization
     */
    ADD_VEHICLE_DRIVER_AUTHORIZATION,

    /**
     * Cancel vehicle driver authorization
     */
    CANCEL_VEHICLE_DRIVER_AUTHORIZATION,

    FAMILY_CARD_DELIVER,

    /**
     * New born services
     */
    NEW_BORN_REGISTRATION,

    /**
     * Digital cards
     */
    DIGITAL_CARDS,

    FURIJAT;

    companion object {
        /**
         * Unlike valueOf, an unknown name returns EMPTY instead of throwing. Matching is exact and
         * case-sensitive, so "passport_issue" also gives EMPTY.
         */
        fun valueOfService(serviceName: String): IndividualService {
            var service = EMPTY
            // values() builds a fresh array on every call, so each lookup scans every constant.
            for (each in values()) {
                if (each.name == serviceName) {
                    service = each
                    break
                }
            }
            // Still EMPTY here only if nothing matched.
            return service
        }
    }
}
