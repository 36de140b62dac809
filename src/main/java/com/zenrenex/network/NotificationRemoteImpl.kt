package com.zenrenex.network

import com.zenrenex.data.NotificationRemote
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.model.DeviceSummary
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.AddTrustedDeviceBody
import com.zenrenex.network.model.UpdateTrustedDeviceBody
import com.zenrenex.network.model.toDomain
import com.zenrenex.network.service.NotificationManagementService

/**
 * The dateConverter is shared by the two read calls, which use it to build domain summaries from
 * their responses.
 */
internal class NotificationRemoteImpl(
    private val networkDataSource: NetworkDataSource<NotificationManagementService>,
    private val dateConverter: DateConverter
) : NotificationRemote {

    /**
     * Only a redirect handler is given, so the new device's id comes from the redirect location
     * rather than from a response body.
     */
    override suspend fun addTrustedDevice(evdaraClassification: String, deviceToken: String): Outcome<String> {
        return networkDataSource.performRequest(
            request = { userId ->
                addTrustedDevice(userId, AddTrustedDeviceBody(evdaraClassification, deviceToken = deviceToken)).await()
            },
            // The id of the new device is the last path segment of the returned location
            onRedirect = { location, _ -> Outcome.success(location.extractLastToken()) },
            errorMapper = { errorResponse, statusCode -> Outcome.error(errorResponse.toDomain(statusCode)) }
        )
    }

    /**
     * A success response is reduced to Unit, because nothing from its body is kept.
     */
    override suspend fun updateTrustedDevice(deviceNumber: String, deviceToken: String): Outcome<Unit> {
        return networkDataSource.performRequest(
            request = { userId ->
                updateTrustedDevice(userId, deviceNumber, UpdateTrustedDeviceBody(deviceToken)).await()
            },
            onSuccess = { _, _ -> Outcome.success(Unit) },
            errorMapper = { errorResponse, statusCode -> Outcome.error(errorResponse.toDomain(statusCode)) },
        )
    }

    /**
     * A deletion counts as done on either a success response or a redirect, and both give Unit.
     */
    override suspend fun deleteTrustedDevice(deviceNumber: String): Outcome<Unit> {
        return networkDataSource.performRequest(
            request = { userId -> deleteTrustedDevice(userId, deviceNumber).await() },
            onSuccess = { _, _ -> Outcome.success(Unit) },
            onRedirect = { _, _ -> Outcome.success(Unit) },
            errorMapper = { errorResponse, statusCode -> Outcome.error(errorResponse.toDomain(statusCode)) }
        )
    }

    override suspend fun getTrustedDeviceDetails(deviceNumber: String): Outcome<DeviceSummary> {
        return networkDataSource.performRequest(
            request = { userId -> getTrustedDeviceDetails(userId, deviceNumber).await() },
            onSuccess = { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
            errorMapper = { errorResponse, statusCode -> Outcome.error(errorResponse.toDomain(statusCode)) }
        )
    }

    /**
     * An empty response gives Outcome.empty() rather than a success with an empty list, so callers
     * can tell the two apart.
     */
    override suspend fun getTrustedDevices(evdaraClassificationFilter: String): Outcome<List<DeviceSummary>> {
        return networkDataSource.performRequest(
            request = { userId -> getTrustedDevices(userId, evdaraClassificationFilter).await() },
            onSuccess = { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
            onEmpty = { Outcome.empty() },
            errorMapper = { errorResponse, statusCode -> Outcome.error(errorResponse.toDomain(statusCode)) }
        )
    }

}
