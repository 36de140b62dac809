/*
 * Captures AsyncUseCase<GetTrafficViolations.Input, TrafficViolationsList> in a TypeReference
 * subclass so Kodein can read both type arguments; the refresh use case reference carries this
 * same type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.TrafficViolationsList
import com.zalvotor.android.individual.vehicles.traffic_violations.usecases.GetTrafficViolations
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class TrafficViolationsUseCaseTypeRef : TypeReference<AsyncUseCase<GetTrafficViolations.Input, TrafficViolationsList>>()
