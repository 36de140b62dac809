/*
 * Captures RegisterAsAbsentSuccessViewModel, the same type as the ProviderType reference, so both
 * share a key.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.service.absence.success.RegisterAsAbsentSuccessViewModel
import org.kodein.di.TypeReference

class RegisterAsAbsentSuccessViewModelType : TypeReference<RegisterAsAbsentSuccessViewModel>()
