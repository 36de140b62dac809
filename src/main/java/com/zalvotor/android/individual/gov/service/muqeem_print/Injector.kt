/*
 * Builds the dependency module for the Muqeem print review screen, registered from a
 * ReviewMuqeemPrintFragment so that each binding can read that fragment's activity. Three state
 * renderers draw loading and result states for the view state, the print transaction and the
 * Intent outputs. Three use cases (check eligibility, create the print transaction, download the
 * PDF) are each wrapped in RefreshTokenUseCase. The view model receives all of these by type.
 * Every binding is a provider, so each lookup builds a new object rather than sharing one.
 */
package com.zalvotor.android.individual.gov.service.muqeem_print

import android.content.Intent
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.Muqeem
import com.zalvotor.android.data.model.MuqeemPrintTransaction
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.muqeem_print.review.MuqeemPrintTransactionViewObject
import com.zalvotor.android.individual.gov.service.muqeem_print.review.PrintMuqeemViewState
import com.zalvotor.android.individual.gov.service.muqeem_print.review.ReviewMuqeemPrintFragment
import com.zalvotor.android.individual.gov.service.muqeem_print.review.ReviewMuqeemPrintViewModel
import com.zalvotor.android.individual.gov.service.muqeem_print.usecase.CanPrintMuqeem
import com.zalvotor.android.individual.gov.service.muqeem_print.usecase.CanPrintMuqeemInput
import com.zalvotor.android.individual.gov.service.muqeem_print.usecase.CreateMuqeemPrintInput
import com.zalvotor.android.individual.gov.service.muqeem_print.usecase.CreateMuqeemPrintUseCase
import com.zalvotor.android.individual.gov.service.muqeem_print.usecase.DownloadMuqeemPdf
import com.zalvotor.android.individual.gov.service.muqeem_print.usecase.DownloadMuqeemPdfInput
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * The receiver is captured by every provider lambda, so nonNullActivity is read from the fragment
 * each time a binding is resolved, not once when the module is created.
 */
fun ReviewMuqeemPrintFragment.createReviewMuqeemPrintModule() = Kodein.Module("MuqeemPrintModule") {

    bind<StateRenderer<PrintMuqeemViewState>>() with provider {
        StateRenderer(
            nonNullActivity,
            instance(),
            1,
            loadingViewId = R.id.loadingView,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }

    // Unlike the other two renderers, this one passes a fourth positional argument and a bubble
    // loading view, and sets showsErrorDialog to true.
    bind<StateRenderer<MuqeemPrintTransactionViewObject>>() with provider {
        StateRenderer(
            nonNullActivity,
            instance(),
            1,
            false,
            R.id.loadingViewBubble,
            showsErrorDialog = true,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }

    bind<StateRenderer<Intent>>() with provider {
        StateRenderer(
            nonNullActivity,
            instance(),
            1,
            loadingViewId = R.id.loadingView,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }

    bind<AsyncUseCase<CanPrintMuqeemInput, Muqeem>>() with provider {
        RefreshTokenUseCase(CanPrintMuqeem(instance(), instance()), instance(), instance(), instance())
    }

    // Creation is the only use case also wrapped by refreshServiceSessionWith for MUQEEM_ISSUE;
    // token refresh is applied around that wrapper, so it is the outermost layer.
    bind<AsyncUseCase<CreateMuqeemPrintInput, MuqeemPrintTransaction>>() with provider {
        val createMuqeemPrintUseCase = CreateMuqeemPrintUseCase(instance(), instance())
        RefreshTokenUseCase(
            refreshServiceSessionWith(
                createMuqeemPrintUseCase,
                listOf(IndividualService.MUQEEM_ISSUE)
            ),
            instance(),
            instance(), instance()
        )
    }

    // This use case gets token refresh only, with no service-session wrapper.
    bind<AsyncUseCase<DownloadMuqeemPdfInput, PdfDownloadResponse>>() with provider {
        val downloadMuqeemAuthorization = DownloadMuqeemPdf(instance(), instance())
        RefreshTokenUseCase(
            downloadMuqeemAuthorization, instance(),
            instance(), instance()
        )
    }

    // Bound under a tag, so a lookup must pass the same simple class name to match this binding;
    // its ten constructor arguments are resolved by type from the bindings above and elsewhere.
    bind<ReviewMuqeemPrintViewModel>(tag = ReviewMuqeemPrintViewModel::class.java.simpleName) with provider {
        ReviewMuqeemPrintViewModel(
            instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(),
            instance(), instance()
        )
    }
}
