/*
 * Captures the generic type AsyncUseCase<Unit, Dashboard> so Kodein can bind and retrieve it.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.Dashboard
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class DashboardUseCaseType : TypeReference<AsyncUseCase<Unit, Dashboard>>()
