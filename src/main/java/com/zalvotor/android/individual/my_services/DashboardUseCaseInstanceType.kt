/*
 * Captures AsyncUseCase<Unit, Dashboard> as a Kodein type reference, keeping both type arguments.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.Dashboard
import com.zenrenex.common.usecase.AsyncUseCase
import kotlin.Unit
import org.kodein.di.TypeReference

class DashboardUseCaseInstanceType : TypeReference<AsyncUseCase<Unit, Dashboard>>()
