/*
 * Assembles a TrafficViolationDetailsViewModel from Kodein. The violation id comes from a binding
 * tagged "violationId", and each other dependency is resolved by type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.traffic_violations.details.TrafficViolationDetailsViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

object TrafficViolationDetailsViewModelBinding : (NoArgBindingKodein<*>) -> TrafficViolationDetailsViewModel {

    /**
     * violationSummary and disputeSummary use instanceOrNull, so construction succeeds and passes
     * null when they are unbound. Every other instance() call needs an existing binding.
     */
    override fun invoke(receiver: NoArgBindingKodein<*>) = TrafficViolationDetailsViewModel(
        violationId = receiver.instance("violationId"),
        getTrafficViolationDetails = receiver.instance(),
        errorHandler = receiver.instance(),
        appPreferences = receiver.instance(),
        dateFormatter = receiver.instance(),
        getUserDetailed = receiver.instance(),
        violationSummary = receiver.instanceOrNull(),
        disputeSummary = receiver.instanceOrNull(),
        appLifecycleObserver = receiver.instance()
    )
}
