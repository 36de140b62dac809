package com.zalvotor.android.individual.my_services

import androidx.navigation.fragment.navArgs
import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zalvotor.android.data.model.FurijatNumberOfCases
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.VisitVisa
import com.zalvotor.android.data.model.VisitVisaTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.furijat.help_prisoner.GetFurijatCasesSummary
import com.zalvotor.android.individual.my_services.furijat.help_prisoner.HelpPrisonerFragment
import com.zalvotor.android.individual.my_services.furijat.help_prisoner.HelpPrisonerViewModel
import com.zalvotor.android.individual.my_services.visit_visas.extend.review.ExtendVisitVisa
import com.zalvotor.android.individual.my_services.visit_visas.extend.review.ExtendVisitVisaViewModel
import com.zalvotor.android.individual.my_services.visit_visas.extend.review.GetExtendVisitVisaFees
import com.zalvotor.android.individual.my_services.visit_visas.extend.review.GetVisitVisaExtensionPeriods
import com.zalvotor.android.individual.my_services.visit_visas.extend.review.ReviewExtendVisitVisaFragment
import com.zalvotor.android.individual.my_services.visit_visas.extend.review.ReviewExtendVisitVisaFragmentArgs
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

// Kodein module builders for the visit visa extension review and the prisoner help screens.
// Each builder binds the screen's arguments, use cases, view models and state renderers.
fun ReviewExtendVisitVisaFragment.createExtendVisitVisaModule() =
    Kodein.Module("ExtendVisitVisaModule") {
        // navArgs is lazy, but the let calls below read it while the module is built, so the
        // fragment's arguments must already be set by then.
        val args by navArgs<ReviewExtendVisitVisaFragmentArgs>()

        // The navigation arguments are only bound when they were passed
        args.visitVisa?.let { visitVisa ->
            bind<VisitVisa>() with provider { visitVisa }
        }

        // Only the String type identifies this binding. When borderId is null nothing is bound, so
        // resolving an untagged String from this module fails at lookup rather than yielding null.
        args.borderId?.let { borderId ->
            bind<String>() with provider { borderId }
        }

        bind<GetExtendVisitVisaFees>() with refreshTokenProvider { GetExtendVisitVisaFees(instance()) }
        bind<StateRenderer<List<Item2>>>() with provider {
            // A provider builds a new renderer on every retrieval, tied to the current activity.
            StateRenderer(
                    this@createExtendVisitVisaModule.getNonNullActivity(), instance<LogoutManager>(), 1,
                    loadingId = 2131297023,
                    loadingAnimationRes = R.drawable.individual_anim_loading_primary
            )
        }
        bind<GetVisitVisaExtensionPeriods>() with refreshTokenProvider { GetVisitVisaExtensionPeriods(instance()) }
        bind<ExtendVisitVisa>() with refreshTokenProvider { ExtendVisitVisa(instance()) }

        // Bound under the class's simple name as a tag, so retrieval must pass the same tag.
        bind<ExtendVisitVisaViewModel>(ExtendVisitVisaViewModel::class.java.simpleName) with provider {
            ExtendVisitVisaViewModel(instance(), instance(), instance(), instance())
        }

        // Kodein keys bindings by their full generic type, so this renderer and the List<Item2>
        // one are separate bindings.
        bind<StateRenderer<VisitVisaTransaction>>() with provider {
            StateRenderer(
                    this@createExtendVisitVisaModule.getNonNullActivity(), instance<LogoutManager>(), 1, false,
                    R.id.bubbleLoadingView,
                    progressTextId = R.string.extend_visit_visa,
                    loadingAnimationRes = R.drawable.individual_anim_loading_primary
            )
        }
    }


fun HelpPrisonerFragment.createHelpPrisonerModule() = Kodein.Module("HelpPrisonerModule") {
    // Bound by the AsyncUseCase interface type, so consumers resolve it through that type, not
    // through GetFurijatCasesSummary.
    bind<AsyncUseCase<Unit, List<FurijatCasesSummaryModel>>>() with refreshTokenProvider {
        GetFurijatCasesSummary(instance())
    }
    bind<HelpPrisonerViewModel>(HelpPrisonerViewModel::class.java.simpleName) with provider {
        // The list is rebuilt each time this provider runs. Ids are the enum constant names, while
        // labels come from Fragment.getString, which needs the fragment attached at that moment.
        HelpPrisonerViewModel(
                instance(), instance(), instance(),
                listOf(
                        LookupItem(FurijatNumberOfCases.ONE.name,
                                name = this@createHelpPrisonerModule.getString(R.string.furijat_number_of_cases_one)),
                        LookupItem(FurijatNumberOfCases.TWO.name,
                                name = this@createHelpPrisonerModule.getString(R.string.furijat_number_of_cases_two)),
                        LookupItem(FurijatNumberOfCases.THREE.name,
                                name = this@createHelpPrisonerModule.getString(R.string.furijat_number_of_cases_three)),
                        LookupItem(FurijatNumberOfCases.FOUR.name,
                                name = this@createHelpPrisonerModule.getString(R.string.furijat_number_of_cases_four)),
                        LookupItem(FurijatNumberOfCases.FIVE_OR_MORE.name,
                                name = this@createHelpPrisonerModule.getString(R.string.furijat_number_of_cases_five_or_more)))
                ,
                instance())
    }
    bind<StateRenderer<List<LookupItem>>>() with provider {
        StateRenderer(
                this@createHelpPrisonerModule.getNonNullActivity(), instance<LogoutManager>(), 1,
                loadingId = 2131297023,
                loadingAnimationRes = R.drawable.individual_anim_loading_primary
        )
    }
    // Unlike the lookup renderer, this one passes showEmptyView = true for an empty case summary
    // list.
    bind<StateRenderer<List<FurijatCasesSummaryModel>>>() with provider {
        StateRenderer(
                this@createHelpPrisonerModule.getNonNullActivity(), instance<LogoutManager>(), 1, false,
                2131297023,
                showEmptyView = true,
                loadingAnimationRes = R.drawable.individual_anim_loading_primary
        )
    }
}
