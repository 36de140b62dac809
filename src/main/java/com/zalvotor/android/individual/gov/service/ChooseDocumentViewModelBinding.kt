package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.my_services.missing_documents.choose_document.ChooseDocumentViewModel
import org.kodein.di.TypeReference

/**
 * [ChooseDocumentViewModelBinding] binds [ChooseDocumentViewModel] class.
 */
class ChooseDocumentViewModelBinding : TypeReference<ChooseDocumentViewModel>()
