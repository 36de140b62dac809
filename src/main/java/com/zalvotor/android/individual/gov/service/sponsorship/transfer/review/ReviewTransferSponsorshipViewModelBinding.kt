/*
 * Builds the review view model inside a Kodein provider by pulling each constructor dependency
 * from the binding's direct Kodein and passing them on in constructor order. Only the case summary
 * is optional, and every other lookup uses instance, which fails if nothing is bound.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.review.usecase.GetTransferCase
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

internal object ReviewTransferSponsorshipViewModelBinding :
    (NoArgBindingKodein<Any>) -> ReviewTransferSponsorshipViewModel {
    override fun invoke(binder: NoArgBindingKodein<Any>): ReviewTransferSponsorshipViewModel {
        val clientInstanceId: String = binder.dkodein.instance()
        // instanceOrNull yields null when no summary is bound, so the view model can still be
        // built without one.
        val summary: SponsorshipTransferCaseSummary? = binder.dkodein.instanceOrNull()
        val submitCaseUseCase: AsyncUseCase<GetTransferCase.Input, SponsorshipTransferCaseSummary?> = binder.dkodein.instance()
        // Accept and reject share the type AsyncUseCase<String, Unit>, so only the tags "Accept"
        // and "Reject" tell the two bindings apart, and swapping the tags would swap the actions.
        val acceptCaseUseCase: AsyncUseCase<String, Unit> = binder.dkodein.instance("Accept")
        val rejectCaseUseCase: AsyncUseCase<String, Unit> = binder.dkodein.instance("Reject")
        val errorHandler: ErrorHandler = binder.dkodein.instance()
        val dateFormatter: DateFormatter = binder.dkodein.instance()
        val appPreferences: AppPreferences = binder.dkodein.instance()
        return ReviewTransferSponsorshipViewModel(
            clientInstanceId,
            summary,
            submitCaseUseCase,
            acceptCaseUseCase,
            rejectCaseUseCase,
            errorHandler,
            dateFormatter,
            appPreferences
        )
    }
}
