/*
 * Kodein binding factory that builds an IsServiceValid from two instances fetched from the
 * container: the IndividualRemote and the AuthorizationRepository.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic

object IsServiceValidBinding : (NoArgBindingKodein<*>) -> IsServiceValid {
   override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): IsServiceValid {
       //region fields
       val remote: IndividualRemote = noArgBindingKodein.dkodein.Instance(generic<IndividualRemote>(), null)
       val authorizationRepository: AuthorizationRepository = noArgBindingKodein.dkodein.Instance(generic<AuthorizationRepository>(), null)
       //endregion


       return IsServiceValid(remote, authorizationRepository)

   }

}
