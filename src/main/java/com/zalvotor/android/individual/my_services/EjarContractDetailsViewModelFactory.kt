/*
 * Builds the contract-details view model by resolving nine dependencies from the Kodein context,
 * each through its own type token. Those dependencies are preferences, an error handler, a String,
 * a user-loading use case, the details, accept-or-reject and PDF use cases, a PDF viewer intent
 * factory and a File. Only the accept-or-reject use case is optional. Every other lookup needs a
 * matching binding. A new view model is returned on each invocation.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.EjarContractDetails
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.my_services.rental_contracts.details.EjarContractDetailsViewModel
import com.zalvotor.android.individual.my_services.rental_contracts.usecases.AcceptOrRejectEjarContractUseCase
import com.zalvotor.android.individual.my_services.rental_contracts.usecases.GetEjarContractDetailsUseCase
import com.zalvotor.android.individual.my_services.rental_contracts.usecases.GetEjarContractPdfUseCase
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import java.io.File
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object EjarContractDetailsViewModelFactory : (NoArgBindingKodein<*>) -> EjarContractDetailsViewModel {
    override fun invoke(kodein: NoArgBindingKodein<*>): EjarContractDetailsViewModel {
        val preferences: AppPreferences = kodein.dkodein.Instance(TT(EjarContractDetailsPreferencesType()), null)
        val errorHandler: ErrorHandler = kodein.dkodein.Instance(TT(EjarContractDetailsErrorHandlerType()), null)
        // The String resolved under EjarContractDetailsStringType becomes the view model's third
        // constructor argument.
        val idLookup: String = kodein.dkodein.Instance(TT(EjarContractDetailsStringType()), null)
        val userLoadUseCase: AsyncUseCase<Boolean, UserDetailed> = kodein.dkodein.Instance(TT(EjarContractDetailsUserLoadUseCaseType()), null)
        val loadUseCase: AsyncUseCase<GetEjarContractDetailsUseCase.Input, EjarContractDetails> = kodein.dkodein.Instance(TT(EjarContractDetailsLoadUseCaseType()), null)
        // InstanceOrNull yields null when no binding exists, so the view model must handle an
        // absent accept-or-reject use case.
        val acceptOrRejectUseCase: AsyncUseCase<AcceptOrRejectEjarContractUseCase.Input, Unit>? = kodein.dkodein.InstanceOrNull(TT(EjarContractDetailsAcceptRejectUseCaseType()), null)
        val pdfUseCase: AsyncUseCase<GetEjarContractPdfUseCase.Input, PdfDownloadResponse> = kodein.dkodein.Instance(TT(EjarContractDetailsPdfUseCaseType()), null)
        val intentFactory: PdfViewerIntentFactory = kodein.dkodein.Instance(TT(EjarContractDetailsPdfIntentFactoryType()), null)
        val pdfFile: File = kodein.dkodein.Instance(TT(EjarContractDetailsFileType()), null)
        // Arguments are positional. Reordering the constructor parameters requires the same
        // reordering here, especially for the same-typed values.
        return EjarContractDetailsViewModel(preferences, errorHandler, idLookup, userLoadUseCase, loadUseCase, acceptOrRejectUseCase, pdfUseCase, intentFactory, pdfFile)
    }
}
