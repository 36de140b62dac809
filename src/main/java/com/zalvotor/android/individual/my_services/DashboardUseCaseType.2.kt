package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.Dashboard
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

/**
 * Runtime key for `AsyncUseCase<Unit, Dashboard>`, identical to
 * `LabourImportationsDashboardUseCaseType`.
 */
class DashboardUseCaseType : TypeReference<AsyncUseCase<Unit, Dashboard>>()
