package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.traffic_violations.usecases.GetTrafficViolations
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Builds [GetTrafficViolations] from the remote and the local data source bound in Kodein.
 */
val provideGetTrafficViolations = { kodein: NoArgBindingKodein<*> ->
    GetTrafficViolations(
        individualRemote = kodein.instance(),
        violationsCache = kodein.instance()
    )
}
