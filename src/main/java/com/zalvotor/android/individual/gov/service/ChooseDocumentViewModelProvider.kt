package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.my_services.missing_documents.choose_document.ChooseDocumentViewModel
import org.kodein.di.TypeReference

/**
 * [ChooseDocumentViewModelProvider] provides [ChooseDocumentViewModel] class.
 */
class ChooseDocumentViewModelProvider : TypeReference<ChooseDocumentViewModel>()
