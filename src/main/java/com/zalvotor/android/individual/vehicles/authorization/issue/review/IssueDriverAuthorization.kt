/*
 * Passes the authorization details straight to the remote issueDriverAuthorization call and
 * returns its Outcome unchanged.
 */
package com.zalvotor.android.individual.vehicles.authorization.issue.review

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.VehicleAuthorizationDetails
import com.zalvotor.android.data.model.VehicleDriverAuthorization
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

/**
 * Issue the vehicle driver authorization.
 */

class IssueDriverAuthorization(
    private val remote: IndividualRemote
) : AsyncUseCase<VehicleAuthorizationDetails, VehicleDriverAuthorization>(){

    /**
     * No checking or mapping happens here, so any validation of the details rests with the remote
     * layer.
     */
    override suspend fun run(input: VehicleAuthorizationDetails): Outcome<VehicleDriverAuthorization> {
        return remote.issueDriverAuthorization(input)
    }

}
