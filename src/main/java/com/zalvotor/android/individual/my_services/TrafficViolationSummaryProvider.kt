/*
 * Kodein binding function that ignores its receiver container and returns the same
 * TrafficViolationSummary, captured at construction, on every call.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.TrafficViolationSummary
import org.kodein.di.bindings.NoArgBindingKodein

class TrafficViolationSummaryProvider(private val summary: TrafficViolationSummary): (NoArgBindingKodein<Any?>) -> TrafficViolationSummary {
    override fun invoke(receiver: NoArgBindingKodein<Any?>): TrafficViolationSummary = summary
}
