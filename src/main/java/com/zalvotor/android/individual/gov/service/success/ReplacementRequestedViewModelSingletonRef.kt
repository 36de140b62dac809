/*
 * Another Kodein type token for ReplacementRequestedViewModel, naming the same type as
 * ReplacementRequestedViewModelBindRef.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.my_services.documents_replacement.success.ReplacementRequestedViewModel
import org.kodein.di.TypeReference

class ReplacementRequestedViewModelSingletonRef : TypeReference<ReplacementRequestedViewModel>()
