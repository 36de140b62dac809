/*
 * Captures the CurrentStepViewModel type as a Kodein type reference, for lookup by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.view.step.CurrentStepViewModel
import org.kodein.di.TypeReference

internal class ReviewIssueIqamaCurrentStepViewModelRef :
    TypeReference<CurrentStepViewModel>()
