package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.traffic_violations.usecases.GetTrafficViolations
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Provides the [GetTrafficViolations] use case.
 */
val provideTrafficViolationsUseCase = { kodein: NoArgBindingKodein<*> ->
    GetTrafficViolations(
        individualRemote = kodein.instance(),
        violationsCache = kodein.instance()
    )
}
