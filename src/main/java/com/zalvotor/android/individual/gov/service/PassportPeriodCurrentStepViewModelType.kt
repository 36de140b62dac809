/*
 * Kodein type token for a CurrentStepViewModel in the passport period bindings.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.view.step.CurrentStepViewModel
import org.kodein.di.TypeReference

class PassportPeriodCurrentStepViewModelType : TypeReference<CurrentStepViewModel>()
