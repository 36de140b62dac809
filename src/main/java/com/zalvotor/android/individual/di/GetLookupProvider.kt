/*
 * Constructs the GetLookup use case around the MiscRepository resolved from Kodein when this
 * binding runs; that repository is its only dependency.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.repository.MiscRepository
import com.zalvotor.android.individual.lookup.usecase.GetLookup

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object GetLookupProvider : (NoArgSimpleBindingKodein<*>) -> GetLookup {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>) = GetLookup(
            kodein.dkodein.Instance(TT(object : TypeReference<MiscRepository>() {}))
    )
}
