/*
 * Creates a GovServiceFactory from the language stored in AppPreferences.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.individual.gov.service.GovServiceFactory
import com.zenrenex.data.AppPreferences

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object GovServiceFactoryProvider : (NoArgBindingKodein<*>) -> GovServiceFactory {
    override fun invoke(module: NoArgBindingKodein<*>): GovServiceFactory  {
        // The language is read once, here, so the returned factory holds the value passed to it at
        // creation.
        val language = module.dkodein.Instance(TT(object : TypeReference<AppPreferences>() {})).language
        return GovServiceFactory(language)
    }
}
