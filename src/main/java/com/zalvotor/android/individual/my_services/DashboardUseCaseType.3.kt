package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.Dashboard
import com.zenrenex.common.usecase.AsyncUseCase
import kotlin.Unit
import org.kodein.di.TypeReference

/**
 * Type token for the dashboard use case that keeps both generic arguments.
 */
class DashboardUseCaseType : TypeReference<AsyncUseCase<Unit, Dashboard>>()
