/*
 * Type token for ReplacementRequestedViewModel, the type that ReplacementRequestedViewModelBinding
 * builds, used as a Kodein binding key.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.my_services.documents_replacement.success.ReplacementRequestedViewModel
import org.kodein.di.TypeReference

class ReplacementRequestedViewModelBindRef : TypeReference<ReplacementRequestedViewModel>()
