/*
 * Kodein type token for an async use case taking Unit and yielding a list of
 * LabourImportationsSummary.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.LabourImportationsSummary
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class LabourImportationsSummariesUseCaseType : TypeReference<AsyncUseCase<Unit, List<LabourImportationsSummary>>>()
