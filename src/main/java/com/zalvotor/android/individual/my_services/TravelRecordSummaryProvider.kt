/*
 * Turns a fragment argument Bundle into a Kodein provider lambda that parses the Bundle each time
 * it is invoked and ignores its Kodein argument.
 */
package com.zalvotor.android.individual.my_services

import android.os.Bundle
import com.zalvotor.android.individual.my_services.profile.travel.records.details.TravelRecordDetailsFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

fun travelRecordSummaryProvider(args: Bundle) = { _: NoArgBindingKodein<*> ->
    TravelRecordDetailsFragmentArgs.fromBundle(args).record
}
