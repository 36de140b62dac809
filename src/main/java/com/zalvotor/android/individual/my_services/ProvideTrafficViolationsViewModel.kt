package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.ViolationTypeStatusFilter
import com.zalvotor.android.individual.vehicles.traffic_violations.list.TrafficViolationsViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Builds a [TrafficViolationsViewModel] that shows paid violations.
 */
val provideTrafficViolationsViewModel = { kodein: NoArgBindingKodein<*> ->
    TrafficViolationsViewModel(
        getTrafficViolations = kodein.instance(),
        errorHandler = kodein.instance(),
        appPreferences = kodein.instance(),
        dateFormatter = kodein.instance(),
        filter = ViolationTypeStatusFilter.PAID
    )
}
