/*
 * Turns a tapped dashboard timeline entry into a navigation call on the supplied NavController,
 * picking the destination and its arguments from the entry's type. startService is the public
 * entry point and holds one branch per handled type. The user-ID branch hands off to the two
 * private helpers, which open either civil-affairs appointment creation or the user's renewal
 * flow. Most branches read the type-specific id they need from the entry, while the passport and
 * ID renewal branches wrap the whole entry in DashboardArgs with a beneficiary type. The class
 * keeps no state besides the controller, so calls can come in any order.
 */
package com.zalvotor.android.individual.dashboard

import androidx.navigation.NavController

import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.DashboardArgs
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.model.TimelineEntry.Type.*
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashboard.beneficiary.PersonPassportArgs
import com.zalvotor.android.individual.dashboard.beneficiary.PersonRenewIqamaArgs
import com.zalvotor.android.individual.dashboard.beneficiary.UserPassportArgs
import com.zalvotor.android.individual.dashboard.beneficiary.UserRenewIqamaArgs
import com.zalvotor.android.individual.gov.appointment.create.CreateAppointmentActivityArgs
import com.zalvotor.android.individual.gov.appointment.prison.details.ViewPrisonAppointmentFragmentArgs
import com.zalvotor.android.individual.gov.appointment.view.ViewAppointmentFragmentArgs
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.TransferSponsorshipActivityArgs
import com.zalvotor.android.individual.gov.service.vehicle_registration.RenewVehicleRegistrationActivityArgs
import com.zalvotor.android.individual.my_services.authorization.for_service.details.ServiceAuthorizationDetailsActivityArgs
import com.zalvotor.android.individual.my_services.authorization.landing.AuthorizationType
import com.zalvotor.android.individual.my_services.qabul_requests.ReviewQabulRequestActivityArgs
import com.zalvotor.android.individual.my_services.rental_contracts.ReviewEjarContractActivityArgs
import com.zalvotor.android.individual.vehicles.traffic_violations.details.TrafficViolationDetailsFragmentArgs

class DashboardNavigator(private val navController: NavController) {

    /**
     * Every destination is chosen from timelineEntry.type alone, except for the user-ID case. A
     * type with no branch reaches else and returns without navigating, so tapping such an entry
     * leaves the screen unchanged.
     */
    fun startService(timelineEntry: TimelineEntry) {
        when (timelineEntry.type) {
            // The generated direction gets null as its first argument and the entry's borderId as
            // its second.
            VISIT_VISA_USER_EXPIRING_SOON -> {
                navController.navigate(
                    DashboardFragmentDirections.nextExtendVisitVisa(null, timelineEntry.borderId)
                )
            }
            // Both the expiring-soon and expired states open the same renewal screen. The service
            // value is fixed to VEHICLES_REGISTRATION_RENEW here rather than read from the entry.
            VEHICLE_REGISTRATION_EXPIRING_SOON,
            VEHICLE_REGISTRATION_EXPIRED -> {
                navController.navigate(
                    R.id.next_renew_vehicle_registration,
                    RenewVehicleRegistrationActivityArgs(
                        vehicleId = timelineEntry.vehicleId,
                        individualService = IndividualService.VEHICLES_REGISTRATION_RENEW
                    ).toBundle()
                )
            }
            // Only the violation id comes from the entry; the other two constructor arguments are
            // passed as null.
            TRAFFIC_VIOLATION_PENDING -> {
                navController.navigate(
                    R.id.next_traffic_violation_details,
                    TrafficViolationDetailsFragmentArgs(timelineEntry.trafficViolationId, null, null).toBundle()
                )
            }
            QABUL_PENDING -> {
                navController.navigate(
                    R.id.next_qabul_details,
                    ReviewQabulRequestActivityArgs(timelineEntry.qabulRequestId).toBundle()
                )
            }
            // This branch uses a generated direction instead of a destination id plus bundle, with
            // the drivingLicenseId as its single argument.
            DRIVING_LICENSE_EXPIRING_SOON,
            DRIVING_LICENSE_EXPIRED -> {
                navController.navigate(
                    DashboardFragmentDirections.nextRenewDriverLicense(timelineEntry.drivingLicenseId)
                )
            }
            TimelineEntry.Type.EJAR_PENDING -> {
                navController.navigate(
                    R.id.next_ejar_contract_details,
                    ReviewEjarContractActivityArgs(timelineEntry.ejarContractId).toBundle()
                )
            }
            // The evdaraService field is checked first: APPOINTMENTS_CIVIL_AFFAIRS opens
            // appointment creation and IQAMA_RENEW opens the renewal flow. Any other service
            // value, including null, falls back to isCitizenBeneficiary(). For example, an entry
            // with a different service for a citizen beneficiary goes to appointment creation, and
            // the same entry otherwise goes to renewal.
            USER_ID_EXPIRING_SOON,
            USER_ID_EXPIRED -> {
                // The return leaves startService with the helper's Unit result. Nothing follows
                // the outer when, so this ends the call exactly as the other branches do.
                return when (timelineEntry.evdaraService) {
                    IndividualService.APPOINTMENTS_CIVIL_AFFAIRS -> startCreateAppointment()
                    IndividualService.IQAMA_RENEW -> startUserRenewIqama(timelineEntry)
                    else -> when {
                        timelineEntry.isCitizenBeneficiary() -> startCreateAppointment()
                        else -> startUserRenewIqama(timelineEntry)
                    }
                }
            }
            // A sponsored person's ID goes to the person renewal loader with beneficiary type
            // SPONSOREE. The user's own ID instead goes to the user loader with PERSONAL.
            SPONSORED_PERSON_ID_EXPIRING_SOON,
            SPONSORED_PERSON_ID_EXPIRED -> {
                navController.navigate(
                    R.id.fragment_load_person_renew_iqama_beneficiary,
                    PersonRenewIqamaArgs(
                        DashboardArgs(
                            timelineEntry = timelineEntry,
                            beneficiaryType = BeneficiaryType.SPONSOREE
                        )
                    ).toBundle()
                )
            }
            // The user's own passport uses the user passport loader with PERSONAL. Dependants and
            // sponsored persons share the person passport loader instead.
            PASSPORT_USER_EXPIRING_SOON,
            PASSPORT_USER_EXPIRED -> {
                navController.navigate(
                    R.id.fragment_load_user_passport_beneficiary,
                    UserPassportArgs(
                        DashboardArgs(
                            timelineEntry = timelineEntry,
                            beneficiaryType = BeneficiaryType.PERSONAL
                        )
                    ).toBundle()
                )
            }
            // This branch uses the same destination as the sponsored-person branch below; only the
            // beneficiary type differs, DEPENDANT here versus SPONSOREE there.
            PASSPORT_DEPENDENT_EXPIRING_SOON,
            PASSPORT_DEPENDENT_EXPIRED -> {
                navController.navigate(
                    R.id.fragment_load_person_passport_beneficiary,
                    PersonPassportArgs(
                        DashboardArgs(
                            timelineEntry = timelineEntry,
                            beneficiaryType = BeneficiaryType.DEPENDANT
                        )
                    ).toBundle()
                )
            }
            PASSPORT_SPONSORED_PERSON_EXPIRING_SOON,
            PASSPORT_SPONSORED_PERSON_EXPIRED -> {
                navController.navigate(
                    R.id.fragment_load_person_passport_beneficiary,
                    PersonPassportArgs(
                        DashboardArgs(
                            timelineEntry = timelineEntry,
                            beneficiaryType = BeneficiaryType.SPONSOREE
                        )
                    ).toBundle()
                )
            }
            // The authorization type is sent as the ordinal Int of RECEIVED. Reordering the
            // AuthorizationType constants would therefore change the value this screen receives.
            AUTHORIZATION_PENDING -> {
                navController.navigate(
                    R.id.next_service_authorization_details,
                    ServiceAuthorizationDetailsActivityArgs(
                        timelineEntry.authorizationId,
                        AuthorizationType.RECEIVED.ordinal
                    ).toBundle()
                )
            }
            // The first argument is passed as null and the entry's sponsoreeId as the second.
            SPONSORSHIP_TRANSFER_PENDING -> {
                navController.navigate(
                    R.id.next_transfer_sponsorship,
                    TransferSponsorshipActivityArgs(null, timelineEntry.sponsoreeId).toBundle()
                )
            }
            // This destination opens without an argument bundle, and no entry field is passed.
            FURIJAT_PENDING -> {
                navController.navigate(R.id.next_furijat)
            }
            // This builds a minimal AppointmentSummary from the entry's appointmentId and
            // dateTime, with an empty reference number and the sector fixed by this branch to
            // PASSPORT. The three view-appointment branches differ only in that sector; they share
            // requestCode 153 and isAnonymous false.
            APPOINTMENT_PASSPORT_CONFIRMED -> {
                navController.navigate(
                    R.id.fragment_view_appointment,
                    ViewAppointmentFragmentArgs(
                        appointmentSummary = AppointmentSummary(
                            id = timelineEntry.appointmentId,
                            referenceNumber = "",
                            type = Sector.PASSPORT,
                            date = timelineEntry.dateTime
                        ),
                        requestCode = 153,
                        isAnonymous = false
                    ).toBundle()
                )
            }
            // Prison appointments open their own screen, keyed by both prisonerId and
            // appointmentId rather than by a summary.
            APPOINTMENT_PRISON_CONFIRMED -> {
                navController.navigate(
                    R.id.fragment_view_prison_appointment,
                    ViewPrisonAppointmentFragmentArgs(
                        prisonerId = timelineEntry.prisonerId,
                        appointmentId = timelineEntry.appointmentId
                    ).toBundle()
                )
            }
            // This branch matches the passport branch except that the sector is CIVIL_AFFAIRS.
            APPOINTMENT_CIVIL_AFFAIR_CONFIRMED -> {
                navController.navigate(
                    R.id.fragment_view_appointment,
                    ViewAppointmentFragmentArgs(
                        appointmentSummary = AppointmentSummary(
                            id = timelineEntry.appointmentId,
                            referenceNumber = "",
                            type = Sector.CIVIL_AFFAIRS,
                            date = timelineEntry.dateTime
                        ),
                        requestCode = 153,
                        isAnonymous = false
                    ).toBundle()
                )
            }
            // This branch matches the passport branch except that the sector is SHAHEED_ON_DUTY.
            APPOINTMENT_SHAHEED_ON_DUTY_CONFIRMED -> {
                navController.navigate(
                    R.id.fragment_view_appointment,
                    ViewAppointmentFragmentArgs(
                        appointmentSummary = AppointmentSummary(
                            id = timelineEntry.appointmentId,
                            referenceNumber = "",
                            type = Sector.SHAHEED_ON_DUTY,
                            date = timelineEntry.dateTime
                        ),
                        requestCode = 153,
                        isAnonymous = false
                    ).toBundle()
                )
            }
            else -> Unit
        }
    }


    /**
     * This is reached both for the APPOINTMENTS_CIVIL_AFFAIRS service and for the citizen
     * fallback. It always presets the sector to CIVIL_AFFAIRS, passing null for the first two
     * arguments and false for the last.
     */
    private fun startCreateAppointment() {
        navController.navigate(
            R.id.next_create_appointment,
            CreateAppointmentActivityArgs(null, null, Sector.CIVIL_AFFAIRS, false).toBundle()
        )
    }

    /**
     * This is reached for IQAMA_RENEW and for the non-citizen fallback. It hands the whole entry
     * to the user renewal loader as a PERSONAL beneficiary.
     */
    private fun startUserRenewIqama(timelineEntry: TimelineEntry) {
        navController.navigate(
            R.id.fragment_load_user_renew_iqama_beneficiary,
            UserRenewIqamaArgs(
                DashboardArgs(
                    timelineEntry = timelineEntry,
                    beneficiaryType = BeneficiaryType.PERSONAL
                )
            ).toBundle()
        )
    }
}
