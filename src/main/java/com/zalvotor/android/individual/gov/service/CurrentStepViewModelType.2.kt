package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.view.step.CurrentStepViewModel
import org.kodein.di.TypeReference

/**
 * Named type token; subclassing records CurrentStepViewModel for lookup.
 */
class CurrentStepViewModelType : TypeReference<CurrentStepViewModel>()
