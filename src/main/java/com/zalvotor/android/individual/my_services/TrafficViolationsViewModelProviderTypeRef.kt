/*
 * Captures TrafficViolationsViewModel as a TypeReference, the type that
 * provideTrafficViolationsViewModel constructs.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.traffic_violations.list.TrafficViolationsViewModel
import org.kodein.di.TypeReference

class TrafficViolationsViewModelProviderTypeRef : TypeReference<TrafficViolationsViewModel>()
