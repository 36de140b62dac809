/*
 * Gives Kodein a factory that builds GetTransferCases around the SponsoreeRepository bound in the
 * container.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.repository.SponsoreeRepository
import com.zalvotor.android.individual.sponsoree.list.usecase.GetTransferCases
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Resolution fails if no SponsoreeRepository is bound, so no GetTransferCases is built.
 */
internal val GetTransferCasesFactory: NoArgBindingKodein<Any?>.() -> GetTransferCases = {
    val repository = instance<SponsoreeRepository>()
    GetTransferCases(repository)
}
