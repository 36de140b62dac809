/*
 * Kodein token for the AsyncUseCase that maps ReportMissingDocumentsInput to
 * MissingDocumentSummary; ReviewMissingDocumentViewModelBinding looks up this same type to build
 * its view model.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.individual.my_services.missing_documents.usecases.ReportMissingDocuments
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class ReportMissingDocumentsAsyncUseCaseType : TypeReference<AsyncUseCase<ReportMissingDocuments.ReportMissingDocumentsInput, MissingDocumentSummary>>()
