/*
 * Builds the authorization landing lists by loading service, sector-visit and Bayanati
 * authorizations concurrently and combining them into sent and received item lists. Service and
 * sector-visit results are filtered for the user, split by direction and given a section header
 * each. Bayanati results go only on the sent side under their own header. The three Outcome
 * results are joined with merge, using the two combiner objects below.
 */
package com.zalvotor.android.individual.my_services.authorization.landing.usecase

import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.BayanatiAuthorization
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.authorization.landing.AuthorizationType
import com.zalvotor.android.individual.my_services.authorization.landing.Item
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.map
import com.zenrenex.data.model.merge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class GetAuthorizations(private val getServiceAuthorizations: AsyncUseCase<Unit, List<Authorization.ServiceAuthorization>>,private val getSectorVisitAuthorizations: AsyncUseCase<Unit, List<Authorization.SectorVisitSummaryAuthorization>>,private val getBayanatiAuthorizations: AsyncUseCase<Unit, List<BayanatiAuthorization>>,appPreferences: AppPreferences):AsyncUseCase<GetAuthorizations.Input, Authorizations>() {
    private val language = appPreferences.language
    /**
     * The scope launches the three loads, and the user's id decides whether an authorization
     * counts as sent or received.
     */
    data class Input(val coroutineScope: CoroutineScope, val user: UserDetailed)
    private object MergeAuthorizations : (Authorizations?, Authorizations?) -> Authorizations {
        /**
         * Appends right's lists into left's lists in place and returns left. If left is null,
         * right is returned; if both are null, an empty Authorizations is returned. Left is
         * mutated, so its lists must be mutable.
         */
        override fun invoke(left: Authorizations?, right: Authorizations?) = left?.also { sum -> right?.also { sum.sent.addAll(it.sent);sum.received.addAll(it.received) } } ?: right ?: Authorizations(sent = mutableListOf(),received = mutableListOf())
    }
    // Extra items are appended to the sent list
    private object MergeSentItems :(Authorizations?, List<Item>?) ->Authorizations{
        /**
         * When left is null, the items become a new sent list and the received list starts empty.
         */
        override fun invoke(left: Authorizations?, right: List<Item>?) = left?.also { sum -> right?.also { sum.sent.addAll(it) } } ?: Authorizations(sent = right?.toMutableList() ?: mutableListOf(),received = mutableListOf())
    }
    /**
     * A header is added only when at least one item exists, so an empty direction yields no lone
     * header.
     */
    private fun withHeader(list: List<Authorization>, type: AuthorizationType, header:Int): List<Item> = toAuthorizationItems(list,type).let { if(it.isEmpty())emptyList() else listOf(Item.HeaderItem(Resource.TextId(header)))+it }
    private fun buildAuthorizations(user: UserDetailed, authorizations: List<Authorization>,  header: Int): Authorizations {
        val sent = mutableListOf<Authorization>()
        val received = mutableListOf<Authorization>()
        for(authorization in authorizations){
            // Rejected or cancelled authorizations are left out of both lists.
            if(!authorization.isRejected && !authorization.isCancelled) {
                // The authorizer check comes first, so a user who is both authorizer and
                // authorized counts only as sent. An authorization naming neither is dropped.
                if (authorization.authorizerId == user.userId) sent.add(authorization) else if (authorization.authorizedId == user.userId) received.add(authorization)
            }
        }


        return Authorizations(
            sent = withHeader(sent, AuthorizationType.SENT, header).toMutableList(),
            received = withHeader(received, AuthorizationType.RECEIVED, header).toMutableList()
        )
    }

    private fun toAuthorizationItems(
        list: List<Authorization>,
        type: AuthorizationType
    ): List<Item.AuthorizationItem<out Authorization>> = list.map {
        when (it) {
            is Authorization.ServiceAuthorization -> Item.AuthorizationItem.ServiceAuthorizationItem(
                it,
                type,
                language
            )
            is Authorization.SectorVisitSummaryAuthorization -> Item.AuthorizationItem.SectorVisitAuthorizationItem(
                it,
                type,
                language
            )
        }
    }

    override suspend fun run(input: Input): Outcome<Authorizations> {
      // All three loads start before any await, so they run concurrently; awaiting Bayanati first
      // does not hold back the others.
      val deferredService = input.coroutineScope.async{ getServiceAuthorizations.run(Unit) }
        val deferredSectorVisit = input.coroutineScope.async{ getSectorVisitAuthorizations.run(Unit) }
        val deferredBayanati = input.coroutineScope.async{ getBayanatiAuthorizations.run(Unit) }

        val bayanati = deferredBayanati.await().map {
            if(it.isEmpty())emptyList<Item>() else listOf(Item.HeaderItem(Resource.TextId(R.string.bayanati))) + it.map { authorization -> Item.BayanatiAuthorizationItem(authorization) }
        }
        val sectorVisit = deferredSectorVisit.await().map{
            buildAuthorizations(input.user,it, R.string.sector_visit)
        }
        // For example, service sent [H1, A] merged with sector-visit sent [H2, B] gives [H1, A,
        // H2, B], and the Bayanati header and items are then appended after them.
        return deferredService.await().map{
            buildAuthorizations(input.user, it, R.string.evdara_services)
        }.merge({ sectorVisit }, MergeAuthorizations).merge({ bayanati }, MergeSentItems)

    }
}
