/*
 * Fetches the driving licenses from the remote source and returns its outcome unchanged; it needs
 * no input, so callers pass Unit to execute.
 */
package com.zalvotor.android.individual.my_services.profile.driving_license

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.DrivingLicense
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetDriverLicenses (
    private val individualRemote: IndividualRemote
): AsyncUseCase<Unit, List<DrivingLicense>>() {
    override suspend fun run(input: Unit): Outcome<List<DrivingLicense>> {
        return individualRemote.getDrivingLicenses()
    }
}
