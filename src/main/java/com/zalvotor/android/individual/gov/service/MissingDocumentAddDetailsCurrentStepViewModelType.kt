/*
 * Subclassing TypeReference keeps CurrentStepViewModel's generic type available at runtime for
 * Kodein.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.view.step.CurrentStepViewModel
import org.kodein.di.TypeReference

class MissingDocumentAddDetailsCurrentStepViewModelType : TypeReference<CurrentStepViewModel>()
