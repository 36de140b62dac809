/*
 * Captures RegisterAsAbsentSuccessViewModel; it yields the same key as the ViewModelType
 * reference.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.service.absence.success.RegisterAsAbsentSuccessViewModel
import org.kodein.di.TypeReference

class RegisterAsAbsentSuccessProviderType : TypeReference<RegisterAsAbsentSuccessViewModel>()
