/*
 * Captures CurrentStepViewModel as a Kodein TypeReference token for binding lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.view.step.CurrentStepViewModel
import org.kodein.di.TypeReference

class CurrentStepViewModelType: TypeReference<CurrentStepViewModel>()
