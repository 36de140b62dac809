/*
 * Kodein provider function that builds PersonsViewModel from six dependencies, each resolved
 * through the binding's direct Kodein by one of this package's type references.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.individual.common.person.list.PersonsViewModel

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object PersonsViewModelFactory : (NoArgBindingKodein<*>) -> PersonsViewModel {
  override fun invoke(it: NoArgBindingKodein<*>): PersonsViewModel = PersonsViewModel(
    it.dkodein
        .Instance(TT(PersonsPersonsUseCaseRef())),
    it.dkodein
        .Instance(TT(PersonsAuthorizersUseCaseRef())),
    it.dkodein
        .Instance(TT(PersonsErrorHandlerRef())),
    it.dkodein
        .Instance(TT(PersonsAppPreferencesRef())),
    it.dkodein
        .Instance(TT(PersonsAuthorizationRepositoryRef())),
    it.dkodein
        .Instance(TT(UserDetailedUseCaseRef()))
    
    )
}
