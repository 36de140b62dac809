/*
 * Captures the full generic type AsyncUseCase<GetTrafficViolations.Input, TrafficViolationsList>
 * in a TypeReference subclass, so its type arguments survive erasure for Kodein.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.TrafficViolationsList
import com.zalvotor.android.individual.vehicles.traffic_violations.usecases.GetTrafficViolations
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class TrafficViolationsRefreshUseCaseTypeRef : TypeReference<AsyncUseCase<GetTrafficViolations.Input, TrafficViolationsList>>()
