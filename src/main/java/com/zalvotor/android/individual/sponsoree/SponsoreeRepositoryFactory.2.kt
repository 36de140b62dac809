package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.repository.SponsoreeRepository
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * The two untyped instance() calls take their types from the SponsoreeRepository constructor
 * parameters, in that order.
 */
internal val SponsoreeRepositoryFactory: NoArgBindingKodein<Any?>.() -> SponsoreeRepository = {
    SponsoreeRepository(
            instance<IndividualRemote>(),
            instance(),
            instance(),
            instance<LocalDataSource<PersonDetails>>()
    )
}
