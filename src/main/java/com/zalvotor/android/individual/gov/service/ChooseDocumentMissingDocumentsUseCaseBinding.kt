package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.individual.my_services.missing_documents.usecases.GetMissingDocuments
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

/**
 * [ChooseDocumentMissingDocumentsUseCaseBinding] binds [AsyncUseCase] of [GetMissingDocuments.GetMissingDocumentsInput] and [List] of [MissingDocumentSummary] class.
 */
class ChooseDocumentMissingDocumentsUseCaseBinding :
        TypeReference<AsyncUseCase<GetMissingDocuments.GetMissingDocumentsInput,
                List<MissingDocumentSummary>>>()
