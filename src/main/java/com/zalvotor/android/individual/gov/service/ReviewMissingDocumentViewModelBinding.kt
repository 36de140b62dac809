/*
 * Builds ReviewMissingDocumentViewModel for a no-argument Kodein binding by resolving six
 * constructor dependencies from the binding's container, each with a null tag. The document data,
 * beneficiary, report use case, error handler, date formatter and app preferences are looked up in
 * that order. They are then passed to the constructor by position.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.individual.my_services.missing_documents.review.ReviewMissingDocumentViewModel
import com.zalvotor.android.individual.my_services.missing_documents.usecases.ReportMissingDocuments
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object ReviewMissingDocumentViewModelBinding : (NoArgBindingKodein<*>) -> ReviewMissingDocumentViewModel {

    override fun invoke(receiver: NoArgBindingKodein<*>): ReviewMissingDocumentViewModel {

        val data: MissingDocumentData = receiver.dkodein.Instance(TT(object : TypeReference<MissingDocumentData>() {}), null)
        val beneficiary: MissingDocumentBeneficiary = receiver.dkodein.Instance(TT(object : TypeReference<MissingDocumentBeneficiary>() {}), null)
        // The full generic type is written out so Kodein matches the
        // AsyncUseCase<ReportMissingDocumentsInput, MissingDocumentSummary> binding and not some
        // other AsyncUseCase; ReportMissingDocumentsAsyncUseCaseType names the same type.
        val auc: AsyncUseCase<ReportMissingDocuments.ReportMissingDocumentsInput, MissingDocumentSummary> =
                receiver.dkodein.Instance(TT(object : TypeReference<AsyncUseCase<ReportMissingDocuments.ReportMissingDocumentsInput, MissingDocumentSummary>>() {}), null)
        val handler: ErrorHandler = receiver.dkodein.Instance(TT(object : TypeReference<ErrorHandler>() {}), null)
        val formatter: DateFormatter = receiver.dkodein.Instance(TT(object : TypeReference<DateFormatter>() {}), null)
        val preferences: AppPreferences = receiver.dkodein.Instance(TT(object : TypeReference<AppPreferences>() {}), null)

        // Each invoke constructs a fresh view model, and this function keeps no cached instance.
        return ReviewMissingDocumentViewModel(data, beneficiary, auc, handler, formatter, preferences)
    }
}
