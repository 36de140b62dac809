/*
 * Builds a ChooseDocumentViewModel for a Kodein binding. Each invoke resolves five untagged
 * dependencies from the binding context, each through a TT of its own TypeReference subclass, and
 * passes them to the constructor.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.my_services.missing_documents.choose_document.ChooseDocumentViewModel
import com.zalvotor.android.individual.my_services.missing_documents.usecases.GetMissingDocuments
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * [ChooseDocumentViewModelCreator] provides [ChooseDocumentViewModel] class.
 */
object ChooseDocumentViewModelCreator : (NoArgBindingKodein<*>) -> ChooseDocumentViewModel {
    override fun invoke(kodein: NoArgBindingKodein<*>): ChooseDocumentViewModel {
        // Lookups happen on every invoke, so a dependency that Kodein cannot resolve makes this
        // call throw before any view model is built.
        val missingDocumentBeneficiary = kodein.dkodein.Instance<MissingDocumentBeneficiary>(TT(ChooseDocumentBeneficiaryType()), null)
        val userDetailsUseCase = kodein.dkodein.Instance<AsyncUseCase<Boolean, UserDetailed>>(TT(ChooseDocumentUserDetailsUseCaseType()), null)
        // This use case has the same generic type as the one named by
        // ChooseDocumentMissingDocumentsUseCaseBinding.
        val getMissingDocumentsUseCase = kodein.dkodein.Instance<AsyncUseCase<GetMissingDocuments.GetMissingDocumentsInput, List<MissingDocumentSummary>>>(TT(ChooseDocumentViewModelMissingDocumentsType()), null)
        val errorHandler = kodein.dkodein.Instance<ErrorHandler>(TT(ChooseDocumentErrorHandlerType()), null)
        val appPreferences = kodein.dkodein.Instance<AppPreferences>(TT(ChooseDocumentAppPreferencesType()), null)
        // Arguments are positional: beneficiary, user-details use case, missing-documents use
        // case, error handler, then preferences, matching the constructor's parameter order.
        return ChooseDocumentViewModel(missingDocumentBeneficiary, userDetailsUseCase, getMissingDocumentsUseCase, errorHandler, appPreferences)
    }
}
