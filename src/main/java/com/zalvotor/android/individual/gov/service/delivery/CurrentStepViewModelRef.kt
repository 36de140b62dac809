/*
 * Kodein type token for CurrentStepViewModel, used to bind or resolve that view model by type.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.view.step.CurrentStepViewModel
import org.kodein.di.TypeReference

class CurrentStepViewModelRef : TypeReference<CurrentStepViewModel>()
