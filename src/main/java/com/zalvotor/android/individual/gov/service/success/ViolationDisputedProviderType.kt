package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.service.dispute_violation.success.ViolationDisputedViewModel
import org.kodein.di.TypeReference

/**
 * Captures the same view model type as ViolationDisputedBindType, as its own class.
 */
class ViolationDisputedProviderType : TypeReference<ViolationDisputedViewModel>()
