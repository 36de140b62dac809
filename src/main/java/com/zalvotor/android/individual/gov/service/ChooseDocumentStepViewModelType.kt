package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.view.step.CurrentStepViewModel
import org.kodein.di.TypeReference

/**
 * [ChooseDocumentStepViewModelType] provides [CurrentStepViewModel] class.
 */
class ChooseDocumentStepViewModelType : TypeReference<CurrentStepViewModel>()
