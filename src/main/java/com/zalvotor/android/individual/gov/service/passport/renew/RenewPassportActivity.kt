package com.zalvotor.android.individual.gov.service.passport.renew

import android.content.Intent
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PassportTransactionType
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.PassportRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.picker.viewmodel.FilePickerViewModel
import com.zalvotor.android.individual.gov.service.passport.issue.IssuePassportActivity
import com.zalvotor.android.individual.gov.service.passport.issue.passportStringsResources
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zenrenex.common.extensions.refreshTokenProvider
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.step.StepActivity
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Top-level constant, so callers can use it without an activity instance.
 */
const val RENEW_PASSPORT="renew_passport"

/**
 * Renews the passport of the beneficiary in [RenewPassportActivityArgs] (the user, a dependent or
 * a minor): the service is validated, then the renewal period (with a photo for a minor), the
 * issuing city and branch and the review with its fee follow, with a one-time code when the server
 * asks for one.
 */
class RenewPassportActivity : StepActivity() {

    private val args by lazy { RenewPassportActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.renew_passport_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("RenewPassportActivityModule") {
        bind<String>("serviceName") with singleton(creator = RenewPassportNameProvider)
        bind<List<IndividualService>>() with provider {
            listOf(if (args.passportBeneficiary.isMinor) IndividualService.PASSPORT_MINOR_RENEW else IndividualService.PASSPORT_RENEW)
        }
        bind<EvdaraIndividualNavigator>() with provider(RenewPassportNavigatorProvider)
        bind<InfoFactory>() with provider(RenewPassportInfoFactoryProvider)
        bind<IssuePassportActivity.PassportStringsResources>() with singleton {
            passportStringsResources(args.passportBeneficiary.isMinor)
        }
        bind<PassportTransactionType>() with provider {
            if (args.passportBeneficiary.isMinor) PassportTransactionType.RENEW_MINOR_PASSPORT else PassportTransactionType.RENEW_PASSPORT
        }

        // The beneficiary comes from the screen that opened the service; its id, type and minor
        // flag choose the paths of the validation, the fee preview and the renewal.
        bind<Beneficiary>() with provider { args.passportBeneficiary }
        bind<BeneficiaryType>() with provider { args.passportBeneficiary.type }
        bind<ServiceBeneficiary>() with provider { args.passportBeneficiary.serviceBeneficiary }
        bind<Boolean>() with provider { args.passportBeneficiary.isMinor }

        // One cache and one repository for the whole flow: the repository stores the beneficiary
        // in the cache, where every step reads it back.
        bind<LocalDataSource<Beneficiary>>() with singleton(creator = BeneficiaryCacheProvider)
        bind<PassportRepository>() with singleton { PassportRepository(instance(), instance(), args.passportBeneficiary) }
        bind<AsyncUseCase<Unit, Beneficiary>>() with refreshTokenProvider { GetPassportBeneficiaryProvider(this) }
        bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider { GetUserDetailedProvider(this) }

        // Shared by the period step and its photo picker, so the picked photo survives the steps.
        bind<FilePickerViewModel>(tag = FilePickerViewModel::class.java.simpleName) with singleton(creator = PassportFilePickerViewModelProvider)
    }

    /**
     * One title per step, in order: renewal period, issuing branch, review.
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.renewal_period,
        R.string.select_branch,
        R.string.review_details
    )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_more_information,
        R.id.fragment_service_validation,
        R.id.fragment_passport_renewed
    )

    /**
     * The minor's photo picker (PickerLauncher) starts from this activity: its result goes on to
     * the shown step, whose onActivityResult reads it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        navigationHost.childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
