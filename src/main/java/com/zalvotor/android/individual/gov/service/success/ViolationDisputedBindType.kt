package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.service.dispute_violation.success.ViolationDisputedViewModel
import org.kodein.di.TypeReference

/**
 * Subclass keeps the generic view model type available at runtime for lookups.
 */
class ViolationDisputedBindType : TypeReference<ViolationDisputedViewModel>()
