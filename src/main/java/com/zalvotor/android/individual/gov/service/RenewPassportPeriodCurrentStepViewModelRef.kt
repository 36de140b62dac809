/*
 * Kodein type reference capturing CurrentStepViewModel for typed instance lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.view.step.CurrentStepViewModel
import org.kodein.di.TypeReference

class RenewPassportPeriodCurrentStepViewModelRef : TypeReference<CurrentStepViewModel>()
