/*
 * Captures AsyncUseCase<Unit, Dashboard>, a use case that takes no input, as a TypeReference for
 * Kodein.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.Dashboard
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class TravellingRecordsUseCaseTypeRef : TypeReference<AsyncUseCase<Unit, Dashboard>>()
