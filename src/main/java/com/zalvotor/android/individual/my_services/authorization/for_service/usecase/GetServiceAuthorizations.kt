/*
 * Loads service authorizations for each status filter in parallel and combines them into one list.
 * Each filter's name becomes one lazy request, awaitAll starts and waits on all of them, and the
 * results are folded from an empty Outcome using merge.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.ServiceAuthorizationStatusFilter
import com.zenrenex.common.presentation.idlingAsync
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.merge
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.awaitAll

class GetServiceAuthorizations(private val remote: IndividualRemote) : AsyncUseCase<Unit, List<Authorization.ServiceAuthorization>>() {

    override suspend fun run(input: Unit): Outcome<List<Authorization.ServiceAuthorization>> =
        ServiceAuthorizationStatusFilter.values().map {
            // A lazy deferred starts only when it is awaited, and awaitAll starts every one of
            // them, so all the requests run together.
            GlobalScope.idlingAsync(CoroutineStart.LAZY) { remote.getServiceAuthorizations(it.name) }
        }.awaitAll().fold(Outcome.empty<List<Authorization.ServiceAuthorization>>() as Outcome<List<Authorization.ServiceAuthorization>>) { combined, result ->
            combined.merge({ result }) {
                    x, y ->
                // Union of both lists without duplicates, keeping first-seen order
                val merged = LinkedHashSet<Authorization.ServiceAuthorization>()
                // The set removes duplicates by equals and keeps first-seen order, so [A, B]
                // followed by [B, C] gives [A, B, C].
                merged.addAll(x.orEmpty())
                merged.addAll(y.orEmpty())
                merged.toList()
            }
        }

}
