/*
 * Kodein type token for an async use case taking Unit and yielding a data-model Dashboard.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.Dashboard
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class LabourImportationsDashboardUseCaseType : TypeReference<AsyncUseCase<Unit, Dashboard>>()
