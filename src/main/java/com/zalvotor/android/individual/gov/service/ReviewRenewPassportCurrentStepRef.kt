/*
 * Kodein type token for CurrentStepViewModel, subclassed so its type survives erasure.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.view.step.CurrentStepViewModel
import org.kodein.di.TypeReference

class ReviewRenewPassportCurrentStepRef : TypeReference<CurrentStepViewModel>()
