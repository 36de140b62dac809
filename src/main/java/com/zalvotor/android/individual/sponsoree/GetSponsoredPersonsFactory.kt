/*
 * Gives Kodein a factory that builds GetSponsoredPersons around the SponsoreeRepository bound in
 * the container.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.repository.SponsoreeRepository
import com.zalvotor.android.individual.sponsoree.list.usecase.GetSponsoredPersons
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Resolution fails if no SponsoreeRepository is bound, so no GetSponsoredPersons is built.
 */
internal val GetSponsoredPersonsFactory: NoArgBindingKodein<Any?>.() -> GetSponsoredPersons = {
    val repository = instance<SponsoreeRepository>()
    GetSponsoredPersons(repository)
}
