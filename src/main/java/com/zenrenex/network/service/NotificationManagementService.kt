/*
 * Declares Retrofit endpoints to list, read, add, update and delete a user's trusted devices under
 * ELM_NOTIFICATION_MANAGEMENT. Each returns a Deferred Response to await. The three write calls
 * return Unit, so callers judge their success by HTTP status alone.
 */
package com.zenrenex.network.service

import com.zenrenex.network.model.AddTrustedDeviceBody
import com.zenrenex.network.model.DeviceSummaryResponse
import com.zenrenex.network.model.TrustedDevicesResponse
import com.zenrenex.network.model.UpdateTrustedDeviceBody
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationManagementService {

    /**
     * The filter goes out as a query parameter, e.g. userId "42" and filter "x" give
     * .../User/42/Devices?evdaraClassificationFilter=x.
     */
    @GET("$ELM_NOTIFICATION_MANAGEMENT/User/{userId}/Devices")
    fun getTrustedDevices(
        @Path("userId") userId: String,
        @Query(EVDARA_CLASSIFICATION_FILTER) evdaraClassificationFilter: String
    ): Deferred<Response<TrustedDevicesResponse>>

    @GET("$ELM_NOTIFICATION_MANAGEMENT/User/{userId}/Devices/{$DEVICE_NUMBER}")
    fun getTrustedDeviceDetails(
        @Path("userId") userId: String,
        @Path(DEVICE_NUMBER) deviceNumber: String
    ): Deferred<Response<DeviceSummaryResponse>>

    /**
     * Posts to the same collection path that the list call reads, with the body serialized from
     * AddTrustedDeviceBody.
     */
    @POST("$ELM_NOTIFICATION_MANAGEMENT/User/{userId}/Devices")
    fun addTrustedDevice(
        @Path("userId") userId: String,
        @Body addTrustedDeviceBody: AddTrustedDeviceBody
    ): Deferred<Response<Unit>>

    /**
     * Partial update of one device, addressed the same way as getTrustedDeviceDetails.
     */
    @PATCH("$ELM_NOTIFICATION_MANAGEMENT/User/{userId}/Devices/{$DEVICE_NUMBER}")
    fun updateTrustedDevice(
        @Path("userId") userId: String,
        @Path(DEVICE_NUMBER) deviceNumber: String,
        @Body updateTrustedDeviceBody: UpdateTrustedDeviceBody
    ): Deferred<Response<Unit>>

    @DELETE("$ELM_NOTIFICATION_MANAGEMENT/User/{userId}/Devices/{$DEVICE_NUMBER}")
    fun deleteTrustedDevice(
        @Path("userId") userId: String,
        @Path(DEVICE_NUMBER) deviceNumber: String
    ): Deferred<Response<Unit>>
}
