/*
 * Kodein factory that builds a GetQabulRequestsListUseCase around the IndividualRemote resolved
 * through the Qabul-requests type reference.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.GetQabulRequestsListUseCase

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object QabulRequestsListUseCaseProvider : (NoArgBindingKodein<*>) -> GetQabulRequestsListUseCase {

    override fun invoke(kodein: NoArgBindingKodein<*>): GetQabulRequestsListUseCase {

        // This is an untagged lookup, so without a matching IndividualRemote binding Kodein throws
        // before the use case is built.
        val remote: IndividualRemote = kodein.dkodein.Instance(TT(QabulRequestsIndividualRemoteRef()), null)

        return GetQabulRequestsListUseCase(remote)

    }

}
