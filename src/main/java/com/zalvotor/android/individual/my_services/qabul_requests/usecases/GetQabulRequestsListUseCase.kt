/*
 * Builds one list of qabul requests by asking the remote for pending requests and for accepted
 * ones, then joining the two results through merge.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.QabulRequest
import com.zalvotor.android.data.model.QabulRequestStatus
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.merge

class GetQabulRequestsListUseCase(
    private val remote: IndividualRemote
) : AsyncUseCase<Unit, List<QabulRequest>>() {

    override suspend fun run(input: Unit): Outcome<List<QabulRequest>> {
        return remote.getQabulRequests(QabulRequestStatus.PENDING.name)
            .merge({ remote.getQabulRequests(QabulRequestStatus.ACCEPTED.name) }) { pendingList, acceptedList ->
            ArrayList<QabulRequest>().apply {
                // Pending entries come first and accepted ones follow; a null list on either side
                // adds nothing rather than throwing.
                pendingList?.let { addAll(it) }
                acceptedList?.let { addAll(it) }
            }
        }
    }
}
