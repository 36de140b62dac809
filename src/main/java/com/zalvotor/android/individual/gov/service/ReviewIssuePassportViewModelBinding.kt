/*
 * Builds a ReviewIssuePassportViewModel. It resolves six dependencies from the binding context and
 * passes them in the order the constructor takes them. The three AsyncUseCase dependencies are
 * looked up by their full generic types, so each one needs a binding whose type arguments match:
 * Unit to Beneficiary, IssuePassportInput to PassportTransaction, and PassportPreviewInfoInput to
 * PassportPreInfo.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.IssuePassportData
import com.zalvotor.android.data.model.PassportPreInfo
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.individual.gov.service.passport.issue.review.ReviewIssuePassportViewModel
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.IssuePassportInput
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.PassportPreviewInfoInput
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.date.DateFormatter
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object ReviewIssuePassportViewModelBinding: (NoArgBindingKodein<Any>) -> ReviewIssuePassportViewModel {
    override fun invoke(bindingKodein: NoArgBindingKodein<Any>): ReviewIssuePassportViewModel {
        val issuePassportData: IssuePassportData = bindingKodein.instance()
        val beneficiaryUseCase: AsyncUseCase<Unit, Beneficiary> = bindingKodein.instance()
        // This lookup asks for the same generic type that IssuePassportAsyncUseCaseType captures.
        val useCase: AsyncUseCase<IssuePassportInput, PassportTransaction> = bindingKodein.instance()
        val passportPreviewInfoUsecase: AsyncUseCase<PassportPreviewInfoInput, PassportPreInfo> = bindingKodein.instance()
        val errorHandler: ErrorHandler = bindingKodein.instance()
        val dateFormatter: DateFormatter = bindingKodein.instance()
        return ReviewIssuePassportViewModel(
            issuePassportData,
            beneficiaryUseCase,
            useCase,
            passportPreviewInfoUsecase,
            errorHandler,
            dateFormatter
        )
    }
}
