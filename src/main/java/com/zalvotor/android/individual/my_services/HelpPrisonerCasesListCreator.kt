/*
 * Creates a GetFurijatCasesListUseCase by resolving the untagged IndividualRemote binding from the
 * given Kodein context.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.my_services.furijat.usecases.GetFurijatCasesListUseCase
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object HelpPrisonerCasesListCreator : (NoArgBindingKodein<Any>) -> GetFurijatCasesListUseCase {
  override fun invoke(receiver: NoArgBindingKodein<Any>): GetFurijatCasesListUseCase {
    // Instance with a null tag needs an untagged IndividualRemote binding and fails if there is
    // none.
    val individualRemote = receiver.dkodein.Instance<IndividualRemote>(TT(object : TypeReference<IndividualRemote>() {}), null)
    return GetFurijatCasesListUseCase(individualRemote)
  }
}
