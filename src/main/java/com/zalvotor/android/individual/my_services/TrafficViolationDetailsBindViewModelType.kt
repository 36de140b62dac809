/*
 * Kodein type key for resolving a TrafficViolationDetailsViewModel binding by exact type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.traffic_violations.details.TrafficViolationDetailsViewModel
import org.kodein.di.TypeReference

class TrafficViolationDetailsBindViewModelType: TypeReference<TrafficViolationDetailsViewModel>()
