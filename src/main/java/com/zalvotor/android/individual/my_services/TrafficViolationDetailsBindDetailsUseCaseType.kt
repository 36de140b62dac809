/*
 * Kodein type key for an async use case that takes a String argument and yields
 * TrafficViolationDetails.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.TrafficViolationDetails
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class TrafficViolationDetailsBindDetailsUseCaseType: TypeReference<AsyncUseCase<String, TrafficViolationDetails>>()
