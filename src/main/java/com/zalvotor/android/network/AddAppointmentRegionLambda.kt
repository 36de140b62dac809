/*
 * Holds the settings for adding an appointment region, and in create passes isAnonymous to the
 * remote's awaitAnonymousOrUser to choose between the anonymous and user request paths.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class AddAppointmentRegionLambda(
    private val remote: IndividualRemoteImpl,
    private val isAnonymous: Boolean,
    val sector: Sector,
    val regionId: String,
    val services: List<String>,
    val cityId: String
) {

    /**
     * The anonymous path is a lambda that builds its call and invokes it at once. The user path
     * passes the call object itself as the function.
     */
    suspend fun create(service: EvdaraIndividualService, userId: String): Response<Unit> =
        remote.awaitAnonymousOrUser(
            isAnonymous,
            { AddAnonymousAppointmentRegionCall(this, service, userId)() },
            AddAppointmentRegionCall(this, service, userId)
        )
}
