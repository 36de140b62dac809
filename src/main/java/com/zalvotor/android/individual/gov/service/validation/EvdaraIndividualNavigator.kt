/*
 * Maps each individual-service flow to the first screen it opens once service validation is done.
 * Every subtype implements invoke(view) by finding the NavController that owns the view and
 * calling navigateAndClear. That helper pops up to and including fragment_service_validation, so
 * pressing back from the new screen skips the validation step. Object subtypes always open a fixed
 * destination with no arguments. Class subtypes carry a Bundle, a caller-chosen destination id, or
 * optional model data that decides between two destinations. A caller builds or picks one
 * navigator and invokes it with a view attached to a navigation host.
 */
package com.zalvotor.android.individual.gov.service.validation

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.missing_documents.add_details.AddMissingDocumentDetailsFragmentArgs

/**
 * Being sealed, a when over its subtypes can be exhaustive without an else branch.
 */
sealed class EvdaraIndividualNavigator {

    /**
     * As an operator, a navigator is called like a function, navigator(view). findNavController
     * throws IllegalStateException if the view has no NavController among its ancestors.
     */
    abstract operator fun invoke(view: View)

    // Navigates to the destination and pops the service validation screen off the back stack.
    fun NavController.navigateAndClear(@IdRes dest: Int, bundle: Bundle? = null) =
        navigate(
            dest, bundle, NavOptions.Builder()
                .setPopUpTo(R.id.fragment_service_validation, true).build()
        )

    /**
     * Opens the same destination as IssueFinalExitVisaForNonIqamaWorkerNavigator,
     * add_iqama_details_fragment, so the two flows share their first screen.
     */
    object IssueIqamaNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.add_iqama_details_fragment)
        }
    }

    object RenewIqamaNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.fragment_review_renew_iqama)
        }
    }

    object IssuePassportNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.add_passport_details_fragment)
        }
    }

    object RenewPassportNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.add_renew_passport_period_fragment)
        }
    }

    object PrintDeliveryFormNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.fragment_print_delivery_form)
        }
    }

    object UpdatePassportNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.fragment_update_passport_add_details)
        }
    }


    /**
     * The bundle is passed unchanged as the arguments of reviewVisaFragment; whatever keys that
     * screen reads must already be in it.
     */
    class IssueFinalExitVisaNavigator(val bundle: Bundle) : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.reviewVisaFragment, bundle)
        }
    }

    object IssueFinalExitVisaForNonIqamaWorkerNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.add_iqama_details_fragment)
        }
    }

    object ExitReEntryVisaNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.addVisaDetailsFragment)
        }
    }

    object ExtendExitReEntryVisaNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController()
                .navigateAndClear(R.id.fragment_exit_reentry_add_details)
        }
    }

    object CancelVisaNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.reviewCancelVisaFragment)
        }
    }

    /**
     * Takes no arguments, so the print review screen must get any data it needs from somewhere
     * other than the navigation arguments.
     */
    object MuqeemPrintNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController()
                .navigateAndClear(R.id.fragment_review_muqeem_print)
        }
    }

    /**
     * Opens the same destination as RequestFamilyCardNavigator; the two differ only in the bundle
     * the caller supplies.
     */
    class DocumentDeliveryAddDetailsNavigator(private val bundle: Bundle) :
        EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.fragment_add_delivery_details, bundle)
        }
    }

    /**
     * Starts the delivery flow one step earlier than DocumentDeliveryAddDetailsNavigator, at
     * document selection, with no bundle.
     */
    object DocumentDeliverySelectDocumentNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController()
                .navigateAndClear(R.id.fragment_select_document)
        }
    }

    object RenewDrivingLicenseNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController()
                .navigateAndClear(R.id.addDrivingLicenseDetailsFragment)
        }
    }

    class TransferSponsorshipNavigator(private val bundle: Bundle) : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.fragment_review_transfer, bundle)
        }
    }

    class SponsorshipReleaseNavigator(private val bundle: Bundle) : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.fragment_add_new_sponsor, bundle)
        }
    }

    class ExtendVisitVisaNavigator(private val bundle: Bundle) : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.fragment_review_extend_visit_visa, bundle)
        }
    }
    /**
     * The optional data picks the starting screen. For example,
     * ReportMissingDocumentNavigator(data) opens the add-details screen with data as its argument,
     * while ReportMissingDocumentNavigator() opens fragment_choose_document.
     */
    class ReportMissingDocumentNavigator(val missingDocumentData: MissingDocumentData? = null) : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            // The elvis fallback runs only when missingDocumentData is null, because the let block
            // ends in navigateAndClear, which returns Unit and never null. The data is wrapped in
            // the generated AddMissingDocumentDetailsFragmentArgs so the destination receives it
            // under its declared argument name.
            missingDocumentData?.let {
                view.findNavController()
                    .navigateAndClear(
                        R.id.fragment_missing_document_add_details,
                        AddMissingDocumentDetailsFragmentArgs(missingDocumentData).toBundle()
                    )
            } ?: view.findNavController()
                .navigateAndClear(R.id.fragment_choose_document)
        }
    }

    /**
     * The summary is only checked for null and is never passed on. A non-null summary opens
     * fragment_select_branch, and null opens chooseDocumentReplacementFragment.
     */
    class DocumentReplacementNavigator(val missingDocumentSummary: MissingDocumentSummary? = null) : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {

            missingDocumentSummary?.let {
                view.findNavController()
                    .navigateAndClear(R.id.fragment_select_branch)
            } ?: view.findNavController()
                .navigateAndClear(R.id.chooseDocumentReplacementFragment)
        }
    }

    object RenewVehicleRegistrationNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController()
                .navigateAndClear(R.id.reviewVehicleRegistrationFragment)
        }
    }


    /**
     * The bundle is forwarded as is to the request details screen, which presumably identifies the
     * request from it.
     */
    class QabulRequestReviewNavigator(private val bundle: Bundle) : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.fragment_qabul_requests_details, bundle)
        }
    }

    /**
     * Create and update share fragment_select_service with no arguments, so that screen cannot
     * tell from its arguments which of the two flows started it.
     */
    object CreateAppointmentNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController()
                .navigateAndClear(R.id.fragment_select_service)
        }
    }

    object UpdateAppointmentNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController()
                .navigateAndClear(R.id.fragment_select_service)
        }
    }

    class EjarContractsNavigator(private val bundle: Bundle) : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController()
                .navigateAndClear(R.id.fragment_ejar_contract_details, bundle)
        }
    }

    /**
     * Shares fragment_add_authorized_person with IssueVehicleAuthorizationNavigator; neither
     * passes arguments.
     */
    object CreateAuthorization : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController()
                .navigateAndClear(R.id.fragment_add_authorized_person)
        }
    }

    /**
     * Starts the Bayanati authorization at ministry selection rather than at the authorized-person
     * screen used by CreateAuthorization.
     */
    object CreateBayanatiAuthorization : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController()
                .navigateAndClear(R.id.fragment_select_ministry)
        }
    }

    object PrisonAppointmentNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.fragment_select_prisoner)
        }
    }

    object DisputeViolationNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.addDisputeDetailsFragment)
        }
    }

    /**
     * Unlike the other subtypes, the destination id comes from the caller. It must be reachable
     * from the current graph, otherwise NavController.navigate throws IllegalArgumentException.
     * The validation screen is still popped as with every other navigator.
     */
    class TaqdeerNavigator(private val destination: Int, private val bundle: Bundle) :
        EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(destination, bundle)
        }
    }

    object IssueTravelPermitNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController()
                .navigateAndClear(R.id.addTravelPermitDetailsFragment)
        }
    }

    object IssueVehicleAuthorizationNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController()
                .navigateAndClear(R.id.fragment_add_authorized_person)
        }
    }

    /**
     * Opens the authorization details screen with no arguments, while issuing an authorization
     * goes through fragment_add_authorized_person.
     */
    object CancelVehicleAuthorizationNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController()
                .navigateAndClear(R.id.fragment_view_vehicle_authorization_details)
        }
    }

    /**
     * Reuses the delivery details screen from DocumentDeliveryAddDetailsNavigator, so the family
     * card flow depends on its bundle carrying what that screen expects.
     */
    class RequestFamilyCardNavigator(private val bundle: Bundle) : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.fragment_add_delivery_details, bundle)
        }
    }

    /**
     * Opens newborn selection with no arguments, and like every navigator here it removes the
     * validation screen from the back stack.
     */
    object RegisterNewbornNavigator : EvdaraIndividualNavigator() {
        override fun invoke(view: View) {
            view.findNavController().navigateAndClear(R.id.fragment_select_new_born)
        }
    }


}
