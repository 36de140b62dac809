/*
 * Captures TrafficViolationsViewModel as a TypeReference, the same type as the view model provider
 * reference.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.traffic_violations.list.TrafficViolationsViewModel
import org.kodein.di.TypeReference

class TrafficViolationsViewModelTypeRef : TypeReference<TrafficViolationsViewModel>()
