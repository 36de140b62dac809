/*
 * Kodein type key for the use case that takes Unit and returns a list of
 * LabourImportationsSummary.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.LabourImportationsSummary
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class LabourImportationsSummaryListUseCaseType : TypeReference<AsyncUseCase<Unit, List<LabourImportationsSummary>>>()
