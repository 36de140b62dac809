/*
 * Kodein type token identifying CurrentStepViewModel as a binding key.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.view.step.CurrentStepViewModel
import org.kodein.di.TypeReference

internal class CurrentStepViewModelTypeRef : TypeReference<CurrentStepViewModel>()
