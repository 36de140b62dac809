package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.view.step.CurrentStepViewModel
import org.kodein.di.TypeReference

/**
 * [AddIqamaStepViewModelType] provides [CurrentStepViewModel] class.
 */
class AddIqamaStepViewModelType : TypeReference<CurrentStepViewModel>()
