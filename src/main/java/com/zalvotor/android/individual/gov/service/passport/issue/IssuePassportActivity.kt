package com.zalvotor.android.individual.gov.service.passport.issue

import android.content.Intent
import androidx.annotation.StringRes
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PassportTransactionType
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.PassportRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.picker.viewmodel.FilePickerViewModel
import com.zalvotor.android.individual.gov.service.passport.renew.BeneficiaryCacheProvider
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
 * Issues a new passport for the beneficiary in [IssuePassportActivityArgs] (the user, a dependent
 * or a minor): the service is validated, then the delivery details, the issuance period (with a
 * photo for a minor) and the review follow, with a one-time code when the server asks for one.
 */
class IssuePassportActivity : StepActivity() {

    private val args by lazy { IssuePassportActivityArgs.fromBundle(intent.extras!!) }

    /**
     * The texts of the period and photo screens, which differ for a minor, whose photo is attached
     * by the user instead of taken from the passport records.
     */
    data class PassportStringsResources(
        @StringRes val periodScreenSubTitle: Int,
        @StringRes val passportPhotoHeaderTitle: Int,
        @StringRes val previewPassportPhotoTitle: Int
    )

    override fun getGraphResource(): Int = R.navigation.issue_passport_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("IssuePassportActivityModule") {
        bind<String>("serviceName") with singleton(creator = IssuePassportKeyBinding)
        bind<List<IndividualService>>() with provider {
            listOf(if (args.passportBeneficiary.isMinor) IndividualService.PASSPORT_MINOR_ISSUE else IndividualService.PASSPORT_ISSUE)
        }
        bind<EvdaraIndividualNavigator>() with provider(IssuePassportNavigatorBinding)
        bind<InfoFactory>() with provider(IssuePassportInfoFactoryBinding)
        bind<PassportStringsResources>() with singleton { passportStringsResources(args.passportBeneficiary.isMinor) }
        bind<PassportTransactionType>() with provider {
            if (args.passportBeneficiary.isMinor) PassportTransactionType.ISSUE_MINOR_PASSPORT else PassportTransactionType.ISSUE_PASSPORT
        }

        // The beneficiary comes from the screen that opened the service; its id, type and minor
        // flag choose the paths of the validation, the preview and the issue.
        bind<Beneficiary>() with provider { args.passportBeneficiary }
        bind<BeneficiaryType>() with provider { args.passportBeneficiary.type }
        bind<ServiceBeneficiary>() with provider { args.passportBeneficiary.serviceBeneficiary }
        bind<Boolean>() with provider { args.passportBeneficiary.isMinor }

        // One cache and one repository for the whole flow: the repository stores the beneficiary
        // in the cache, where every step reads it back.
        bind<LocalDataSource<Beneficiary>>() with singleton(creator = BeneficiaryCacheProvider)
        bind<PassportRepository>() with singleton { PassportRepository(instance(), instance(), args.passportBeneficiary) }
        bind<AsyncUseCase<Unit, Beneficiary>>() with refreshTokenProvider { GetPassportBeneficiaryBinding(this) }
        bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider { GetUserDetailedBinding(this) }

        // Shared by the period step and its photo picker, so the picked photo survives the steps.
        bind<FilePickerViewModel>(tag = FilePickerViewModel::class.java.simpleName) with singleton(creator = FilePickerViewModelBinding)
    }

    /**
     * One title per step, in order: delivery details, issuance period, review.
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.delivery_details,
        R.string.issuance_period,
        R.string.review_details
    )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_more_information,
        R.id.fragment_service_validation,
        R.id.fragment_passport_issued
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

/**
 * The texts of the period and photo screens of the issue and renew flows: a minor's photo is one
 * the user attaches, anyone else's is the one on record.
 */
fun passportStringsResources(isMinor: Boolean) = if (isMinor) {
    IssuePassportActivity.PassportStringsResources(
        periodScreenSubTitle = R.string.passport_period_minor_subtitle,
        passportPhotoHeaderTitle = R.string.attached_photo,
        previewPassportPhotoTitle = R.string.preview_photo
    )
} else {
    IssuePassportActivity.PassportStringsResources(
        periodScreenSubTitle = R.string.passport_period_subtitle,
        passportPhotoHeaderTitle = R.string.passport_photo,
        previewPassportPhotoTitle = R.string.preview_passport_photo
    )
}
