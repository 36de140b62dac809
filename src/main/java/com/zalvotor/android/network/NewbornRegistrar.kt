/*
 * Registers the newborn whose id is fixed at construction under the given user, sending a default
 * request body.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.RegisterNewbornRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService

class NewbornRegistrar(private val newbornId: String) : EvdaraIndividualServiceRegistrar() {
    /**
     * Suspends on await() until the registration call completes.
     */
    override suspend fun createWith(service: EvdaraIndividualService, userId: String) =
        service.registerNewborn(userId, newbornId, newbornRequestBody = RegisterNewbornRequestBody()).await()
}
