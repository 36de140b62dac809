/*
 * Creates the traffic violations list view model, resolving its use case, error handler,
 * preferences and date formatter from Kodein.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.ViolationTypeStatusFilter
import com.zalvotor.android.individual.vehicles.traffic_violations.list.TrafficViolationsViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object TrafficViolationsViewModelBinding : (NoArgBindingKodein<*>) -> TrafficViolationsViewModel {
    /**
     * The filter is fixed rather than resolved, so every view model built here is constructed with
     * ViolationTypeStatusFilter.UNPAID.
     */
    override fun invoke(receiver: NoArgBindingKodein<*>) = TrafficViolationsViewModel(
        getTrafficViolations = receiver.instance(),
        errorHandler = receiver.instance(),
        appPreferences = receiver.instance(),
        dateFormatter = receiver.instance(),
        filter = ViolationTypeStatusFilter.UNPAID
    )
}
