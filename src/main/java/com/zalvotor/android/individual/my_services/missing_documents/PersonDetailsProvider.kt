/*
 * Returns to Kodein the PersonDetails given at construction, so every resolution through one
 * provider yields that same object.
 */
package com.zalvotor.android.individual.my_services.missing_documents

import com.zalvotor.android.data.model.PersonDetails
import org.kodein.di.bindings.NoArgBindingKodein

class PersonDetailsProvider(private val details: PersonDetails) :
    (NoArgBindingKodein<*>) -> PersonDetails {
    override fun invoke(kodein: NoArgBindingKodein<*>) = details
}
