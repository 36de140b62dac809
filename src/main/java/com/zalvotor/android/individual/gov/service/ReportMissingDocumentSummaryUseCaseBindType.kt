/*
 * A Kodein type token for AsyncUseCase<ReportMissingDocumentsInput, MissingDocumentSummary>,
 * keeping both type arguments intact so the lookup can match them.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.individual.my_services.missing_documents.usecases.ReportMissingDocuments
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class ReportMissingDocumentSummaryUseCaseBindType :
    TypeReference<AsyncUseCase<ReportMissingDocuments.ReportMissingDocumentsInput, MissingDocumentSummary>>()
