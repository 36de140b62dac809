/*
 * Kodein binding function that ignores its receiver and returns the same DisputeSummary, captured
 * at construction, on every call.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.DisputeSummary
import org.kodein.di.bindings.NoArgBindingKodein

class DisputeSummaryProvider(private val summary: DisputeSummary): (NoArgBindingKodein<Any?>) -> DisputeSummary {
    override fun invoke(receiver: NoArgBindingKodein<Any?>): DisputeSummary = summary
}
