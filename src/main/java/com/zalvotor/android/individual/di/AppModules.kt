/*
 * Configures caching dependencies for Kodein. cachingModule registers one singleton
 * LocalDataSource for each cached data type, each with its own expiry. getCompositeLocalDataSource
 * later collects those instances from the container into a single CompositeLocalDataSource.
 * getLanguage stands apart and returns the language code of the device's primary locale.
 */
package com.zalvotor.android.individual.di

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Build
import com.zalvotor.android.data.model.DocumentDelivery
import com.zalvotor.android.data.model.Family
import com.zalvotor.android.data.model.Lookup
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.individual.common.usecase.CompositeLocalDataSource
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.Kodein
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.allInstances
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

const val TAG_APP_CONTEXT = "AppContext"

//<editor-fold desc="Caching">
// Cache lifetimes are in milliseconds: 300000 is five minutes, 86400000 is one day.
val cachingModule: Kodein.Builder.() -> Unit = {
    bind<LocalDataSource<List<SponsorshipTransferCaseSummary>>>() with singleton { LocalDataSource<List<SponsorshipTransferCaseSummary>>(300000L) }
    bind<LocalDataSource<Family>>() with singleton { LocalDataSource<Family>(300000L) }
    bind<LocalDataSource<PersonDetails>>() with singleton { LocalDataSource<PersonDetails>(300000L) }
    bind<LocalDataSource<List<Lookup>>>() with singleton { LocalDataSource<List<Lookup>>(86400000L) }
    bind<LocalDataSource<List<DocumentDelivery>>>() with singleton { LocalDataSource<List<DocumentDelivery>>(300000L) }
}
//</editor-fold>

// Collects every bound LocalDataSource into a single composite source.
internal fun getCompositeLocalDataSource(kodein: NoArgSimpleBindingKodein<*>): CompositeLocalDataSource {
    // apply hands back the composite after registration. A container with no LocalDataSource
    // bindings yields an empty composite, and a module not imported into the container contributes
    // nothing.
    return CompositeLocalDataSource().apply {
        kodein.allInstances<LocalDataSource<*>>().forEach { this.addDataSource(it) }
    }
}

/**
 * Returns the language of the first configured locale, for example "en" for English (US).
 */
@Suppress("unused")
@SuppressLint("ObsoleteSdkInt", "NewApi")
internal fun getLanguage(resources: Resources): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    // Configuration.locales exists only from API 24, which is why the version check and the NewApi
    // suppression are needed.
    val locales = resources.configuration.locales
    locales[0].language
} else {
    // Below API 24, only the deprecated single-locale field is available.
    @Suppress("DEPRECATION")
    resources.configuration.locale.language
}
