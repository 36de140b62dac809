/*
 * Assembles a QabulRequestReviewViewModel inside a Kodein binding by resolving each dependency
 * from the context and passing them positionally to the constructor. Every lookup uses a null tag,
 * with two exceptions: the request id, which is looked up as a String tagged "requestId", and the
 * accept use case, which is optional. Lookups run in the order written, and a required binding
 * that is missing makes Instance fail before the view model is created.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.QabulRequestDetails
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.my_services.qabul_requests.review_details.QabulRequestReviewViewModel
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.AcceptQabulRequestUseCase
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.GetQabulRequestDetailsUseCase
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.GetQabulRequestPdfUseCase
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object QabulRequestReviewViewModelFactory : (NoArgBindingKodein<Any>) -> QabulRequestReviewViewModel {
    override fun invoke(receiver: NoArgBindingKodein<Any>): QabulRequestReviewViewModel {
        val appPreferences: AppPreferences = receiver.dkodein.Instance(TT(AppPreferencesType()), null)
        val errorHandler: ErrorHandler = receiver.dkodein.Instance(TT(ErrorHandlerType()), null)
        // String is a very broad type, so the "requestId" tag is what keeps this lookup separate
        // from any other String binding.
        val requestId: String = receiver.dkodein.Instance(TT(RequestIdStringType()), "requestId")
        val userDetailsUseCase: AsyncUseCase<Boolean, UserDetailed> =
            receiver.dkodein.Instance(TT(UserDetailsUseCaseType()), null)
        val pdfUseCase: AsyncUseCase<GetQabulRequestPdfUseCase.Input, PdfDownloadResponse> =
            receiver.dkodein.Instance(TT(PdfUseCaseType()), null)
        val requestDetailsUseCase: AsyncUseCase<GetQabulRequestDetailsUseCase.Input, QabulRequestDetails> =
            receiver.dkodein.Instance(TT(RequestDetailsUseCaseType()), null)
        // InstanceOrNull yields null rather than failing when no accept use case is bound, and
        // that null is passed to the view model unchanged.
        val acceptUseCase: AsyncUseCase<AcceptQabulRequestUseCase.Input, Unit>? =
            receiver.dkodein.InstanceOrNull(TT(AcceptUseCaseType()), null)
        val pdfViewerIntentFactory: PdfViewerIntentFactory = receiver.dkodein.Instance(TT(PdfViewerIntentFactoryType()), null)
        val dateFormatter: DateFormatter = receiver.dkodein.Instance(TT(DateFormatterType()), null)

        // Arguments are matched by position, so any reordering of the view model constructor's
        // parameters must be repeated here.
        return QabulRequestReviewViewModel(
            appPreferences,
            errorHandler,
            requestId,
            userDetailsUseCase,
            pdfUseCase,
            requestDetailsUseCase,
            acceptUseCase,
            pdfViewerIntentFactory,
            dateFormatter
        )
    }

}
