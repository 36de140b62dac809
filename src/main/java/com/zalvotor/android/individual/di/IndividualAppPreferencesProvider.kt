/*
 * Builds IndividualAppPreferences from the bound SharedPreferences and a language read from the
 * resources of the Context tagged "AppContext".
 */
package com.zalvotor.android.individual.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.zalvotor.android.data.IndividualAppPreferences
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

class IndividualAppPreferencesProvider : (NoArgSimpleBindingKodein<*>) -> IndividualAppPreferences {
    override fun invoke(channel: NoArgSimpleBindingKodein<*>): IndividualAppPreferences = with(channel) {
        // The tag must match the Context binding's tag exactly, or Kodein fails to resolve it when
        // this provider runs.
        val resources: Resources = instance<Context>("AppContext").resources
        // The language is read again on every invocation from the current resources.
        val language = getLanguage(resources)
        IndividualAppPreferences(2, instance<SharedPreferences>(), language)
    }
}
