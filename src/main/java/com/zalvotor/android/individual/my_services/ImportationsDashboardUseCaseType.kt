/*
 * Kodein type key for AsyncUseCase<Unit, Dashboard>, the same type that DashboardUseCaseType
 * captures.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.Dashboard
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class ImportationsDashboardUseCaseType : TypeReference<AsyncUseCase<Unit, Dashboard>>()
