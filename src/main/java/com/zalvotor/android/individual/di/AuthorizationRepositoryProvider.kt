/*
 * Builds an AuthorizationRepository from the remote client and three cached local data sources,
 * each fetched from the Kodein container when this binding runs.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.data.cache.LocalDataSource

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AuthorizationRepositoryProvider : (NoArgSimpleBindingKodein<*>) -> AuthorizationRepository {
    /**
     * Each anonymous TypeReference keeps its full generic type, so the three LocalDataSource
     * lookups resolve three distinct bindings; the argument order must match the constructor's
     * parameter order.
     */
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>) = AuthorizationRepository(
            kodein.dkodein.Instance(TT(object : TypeReference<IndividualRemote>() {})),
            kodein.dkodein.Instance(TT(object : TypeReference<LocalDataSource<PersonDetails>>() {})),
            kodein.dkodein.Instance(TT(object : TypeReference<LocalDataSource<List<PersonSummary>>>() {})),
            kodein.dkodein.Instance(TT(object : TypeReference<LocalDataSource<List<AuthorizerItem>>>() {}))
    )
}
