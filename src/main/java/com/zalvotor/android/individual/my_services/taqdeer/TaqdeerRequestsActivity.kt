package com.zalvotor.android.individual.my_services.taqdeer

import android.content.Intent
import android.os.Bundle
import com.zalvotor.android.data.model.AddAuthorizedPersonViewObject
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.SamisIdentityServicesTypeModel
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.model.TaqdeerBeneficiaryType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.bindViewModel
import com.zalvotor.android.individual.common.picker.viewmodel.FilePickerViewModel
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zalvotor.android.individual.my_services.authorization.for_service.person.AuthorisationNavigator
import com.zalvotor.android.individual.my_services.taqdeer.personal_information.AddPersonalInformationFragment
import com.zalvotor.android.individual.my_services.taqdeer.personal_information.AddPersonalInformationFragmentArgs
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.GREGORIAN
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Code matching on these exact strings breaks if a value is renamed.
 */
const val LOOKUP_REGION = "lookup_region"
const val LOOKUP_SERVICE = "lookup_service"
const val TAQDEER = "taqdeer_requests"

/**
 * A Taqdeer request for the beneficiary type in [TaqdeerRequestsActivityArgs]: the service is
 * validated; for another beneficiary their id and birth date are checked first; then the address,
 * phone and (for an eligible elderly applicant) a medical certificate are added, the services are
 * chosen, reviewed and sent. PERSONAL_SOD uses the Shaheed-on-duty service, lookups and endpoint.
 */
class TaqdeerRequestsActivity : StepActivity() {

    private val args by lazy { TaqdeerRequestsActivityArgs.fromBundle(intent.extras!!) }

    private val isShaheedOnDuty: Boolean
        get() = args.taqdeerBeneficiaryType == TaqdeerBeneficiaryType.PERSONAL_SOD

    private val isForOthers: Boolean
        get() = args.taqdeerBeneficiaryType == TaqdeerBeneficiaryType.OTHERS

    override fun getGraphResource(): Int = R.navigation.taqdeer_requests_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("TaqdeerRequestsModule") {
        bind<String>("serviceName") with singleton(creator = ResourceNameProvider.instance)
        bind<TaqdeerBeneficiaryType>() with provider { args.taqdeerBeneficiaryType }
        bind<List<IndividualService>>() with provider {
            if (isShaheedOnDuty) OnDutyServiceListProvider.instance(this) else TaqdeerServiceListProvider.instance(this)
        }
        bind<ServiceBeneficiary>() with provider(DefaultBeneficiaryProvider.instance)
        // After validation, another beneficiary starts at their id and birth date; the user
        // starts at the address with their own details.
        bind<EvdaraIndividualNavigator>() with provider {
            if (isForOthers)
                EvdaraIndividualNavigator.TaqdeerNavigator(R.id.fragment_add_authorized_person, Bundle())
            else
                EvdaraIndividualNavigator.TaqdeerNavigator(
                    R.id.fragment_add_personal_information,
                    AddPersonalInformationFragmentArgs(userAsBeneficiary(instance())).toBundle()
                )
        }
        bind<LookupFilter>(LOOKUP_REGION) with provider {
            if (isShaheedOnDuty) SodRegionFilterProvider.instance(this) else TaqdeerRegionFilterProvider.instance(this)
        }
        bind<LookupFilter>(LOOKUP_SERVICE) with provider {
            if (isShaheedOnDuty) SodServiceFilterProvider.instance(this) else TaqdeerServiceFilterProvider.instance(this)
        }

        // What the beneficiary's id and birth-date step needs: only Saudi citizens can benefit.
        bind<AuthorisationNavigator>() with provider(TaqdeerNavigatorProvider.instance)
        bind<SamisIdentityServicesTypeModel>() with provider { SamisIdentityServicesTypeModel.TAQDEER }
        bind<Int>("action_title") with provider { R.string.personal_information }
        bind<Int>("allowed_id_error") with provider { R.string.taqdeer_beneficiary_not_saudi }
        bind<List<Class<out Id>>>("allowed_ids") with provider { listOf<Class<out Id>>(Id.CitizenId::class.java) }

        // Shared by the address step and its file picker, so the picked certificate survives the
        // steps.
        bindViewModel<FilePickerViewModel>() with singleton(creator = FilePickerViewModelProvider.instance)
    }

    /**
     * The user's own details, as the address step expects a beneficiary.
     */
    private fun userAsBeneficiary(appPreferences: AppPreferences): AddAuthorizedPersonViewObject {
        val user = args.user
        return AddAuthorizedPersonViewObject(
            authorizedPersonName = user?.fullName?.getValue(appPreferences.getLanguage()).orEmpty(),
            authorizedPersonId = user?.userId ?: Id.NoId(),
            authorizedPersonDateOfBirth = user?.dateOfBirth,
            isGregorian = appPreferences.getCalendarType() == GREGORIAN,
            mobileNumber = user?.mobileNumber.orEmpty()
        )
    }

    /**
     * The certificate's file picker is started from this activity (PickerLauncher), so its result
     * comes here and goes on to the address step, which reads it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        navigationHost.childFragmentManager.fragments.filterIsInstance<AddPersonalInformationFragment>()
            .forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * One title per step, in order; another beneficiary adds the id step first.
     */
    override fun providesSteps(): List<Int> =
        (if (isForOthers) listOf(R.string.add_beneficiary_details) else emptyList<Int>()) + listOf(
            R.string.personal_information,
            R.string.select_services,
            R.string.review_details
        )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_more_information,
        R.id.fragment_service_validation,
        R.id.fragment_taqdeer_success
    )
}
