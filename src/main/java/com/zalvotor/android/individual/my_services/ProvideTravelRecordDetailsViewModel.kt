package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.travel.records.details.TravelRecordDetailsViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Builds a [TravelRecordDetailsViewModel] from the bound record summary and date formatter.
 */
val provideTravelRecordDetailsViewModel = { kodein: NoArgBindingKodein<*> ->
    TravelRecordDetailsViewModel(
        record = kodein.instance(),
        dateFormatter = kodein.instance()
    )
}
