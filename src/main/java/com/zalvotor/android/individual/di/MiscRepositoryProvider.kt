/*
 * Wires a MiscRepository from the remote client and a local data source for lookup lists, both
 * resolved from Kodein.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Lookup
import com.zalvotor.android.data.repository.MiscRepository
import com.zenrenex.data.cache.LocalDataSource

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object MiscRepositoryProvider : (NoArgSimpleBindingKodein<*>) -> MiscRepository {
    /**
     * The full generic TypeReference selects the LocalDataSource<List<Lookup>> binding apart from
     * the other LocalDataSource bindings; the argument order follows the constructor.
     */
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>) = MiscRepository(
            kodein.dkodein.Instance(TT(object : TypeReference<IndividualRemote>() {})),
            kodein.dkodein.Instance(TT(object : TypeReference<LocalDataSource<List<Lookup>>>() {}))
    )
}
