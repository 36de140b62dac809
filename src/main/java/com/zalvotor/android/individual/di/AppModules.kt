package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.DocumentDelivery
import com.zalvotor.android.data.model.Family
import com.zalvotor.android.data.model.Lookup
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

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
