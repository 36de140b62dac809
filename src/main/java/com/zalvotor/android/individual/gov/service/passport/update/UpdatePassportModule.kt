/*
 * Registers Kodein bindings that hand the given UpdatePassportActivity, a lookup entry labelled
 * with the localized "other" string, the PASSPORT_UPDATE service list and the passport-update
 * navigator to whatever resolves them. The module is applied by invoking it on a Kodein builder.
 */
package com.zalvotor.android.individual.gov.service.passport.update

import android.app.Activity
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

class UpdatePassportModule(private val activity: UpdatePassportActivity) : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) = with(builder) {
        bind<Activity>() with provider { activity }
        // Second constructor argument is left at its default value
        bind<LookupItem>() with singleton {
            LookupItem("other_city_id", name = activity.getString(R.string.other))
        }
        // provider builds a new one-element list on each request.
        bind<List<IndividualService>>() with provider {
            listOf(IndividualService.PASSPORT_UPDATE)
        }
        bind<EvdaraIndividualNavigator>() with provider {
            EvdaraIndividualNavigator.UpdatePassportNavigator
        }
    }
}
