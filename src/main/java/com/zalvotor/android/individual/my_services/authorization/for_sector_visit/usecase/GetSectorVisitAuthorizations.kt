/*
 * Use case that queries the remote once per SectorAuthorizationStatusFilter value, waits for all
 * the requests and folds their Outcomes into one list without duplicates. The requests are built
 * through idlingAsync in GlobalScope with CoroutineStart.LAZY, and awaitAll starts and waits on
 * them together.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.SectorAuthorizationStatusFilter
import com.zenrenex.common.presentation.idlingAsync
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.merge
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.awaitAll

class GetSectorVisitAuthorizations(private val individualRemote: IndividualRemote) : AsyncUseCase<Unit, List<Authorization.SectorVisitSummaryAuthorization>>() {

    // Loads authorizations for every status filter and merges them into one distinct list
    override suspend fun run(input: Unit): Outcome<List<Authorization.SectorVisitSummaryAuthorization>> {
        // One deferred is built per enum value, in declaration order; with no values the fold
        // returns Outcome.empty.
        val deferredAuthorizationList = SectorAuthorizationStatusFilter.values()
            .map { filter ->
                GlobalScope.idlingAsync(CoroutineStart.LAZY) { individualRemote.getSectorVisitAuthorizations(filter.name) }
            }

        return deferredAuthorizationList
            .awaitAll()
            .fold(Outcome.empty<List<Authorization.SectorVisitSummaryAuthorization>>() as Outcome<List<Authorization.SectorVisitSummaryAuthorization>>) { acc, outcome ->
                acc.merge({ outcome }) { listA, listB ->
                    val a = listA.orEmpty()
                    val b = listB.orEmpty()
                    // The set removes authorizations equal to ones already added and keeps
                    // first-seen order, because mutableSetOf is a LinkedHashSet; for example, [A,
                    // B] and [B, C] give [A, B, C].
                    val set = mutableSetOf<Authorization.SectorVisitSummaryAuthorization>()
                    set.addAll(a)
                    set.addAll(b)
                    set.toList()
                }
            }
    }
}
