package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IqamaDetailsInfo
import com.zalvotor.android.data.model.PersonRole
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.network.models.AppointmentSummaryListResponse
import com.zalvotor.android.network.models.DeliveryRequestSummaryModelResponse
import com.zalvotor.android.network.models.DeliveryRequestsResponse
import com.zalvotor.android.network.models.IqamaDetailsResponse
import com.zalvotor.android.network.models.toDomain
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource

/**
 * Each method wraps one EvdaraIndividualService call in dataSource.performRequest. The userId
 * passed to every callBlock comes from performRequest, not from the caller. Each call has its own
 * error mapper.
 */
internal class IndividualRemoteImpl(
    private val dataSource: NetworkDataSource<EvdaraIndividualService>,
    private val dateConverter: DateConverter,
    private val dateFormatter: DateFormatter,
    private val baseUrl: String
) : IndividualRemote {

    override suspend fun getAuthorizedIqamaInformation(
        iqamaNumber: String,
        relationId: String,
        role: BeneficiaryType
    ): Outcome<IqamaDetailsInfo> {
        // Only SPONSOR and SPONSOREE are served. Any other BeneficiaryType throws inside callBlock
        // before any request is sent.
        return dataSource.performRequest(
            callBlock = { userId ->
                when(role) {
                    // The sponsoree lookup sends only userId and relationId, so iqamaNumber is
                    // ignored for this role.
                    BeneficiaryType.SPONSOREE -> getAuthorizedUserIqamaInformation(userId, relationId).await()
                    BeneficiaryType.SPONSOR -> getAuthorizedIqamaInformation(userId, relationId, iqamaNumber).await()
                    else -> throw IllegalAccessException(baseUrl)
                }
            },
            responseMapper = { result: IqamaDetailsResponse, _ -> Outcome.success(result.toDomain(dateConverter)) },
            errorMapper = ErrorToOutcomeMapper
        )
    }

    /**
     * The result is always tagged SPONSOREE_AUTHORIZED, whatever the response holds, so callers
     * can tell it apart from other person lookups.
     */
    override suspend fun getAuthorizedSponsoredPerson(sponsoredPersonId: String, authorizationId: String) =
        dataSource.performRequest(
            callBlock = { userId ->
                getAuthorizedSponsoreeDetails(
                    userId = userId,
                    iqamaNumber = sponsoredPersonId,
                    authorizationId = authorizationId
                )
            },
            responseMapper = { result, _ ->
                Outcome.success(result.toDomain(PersonRole.SPONSOREE_AUTHORIZED, dateConverter))
            },
            errorMapper = PersonDetailsErrorMapper
        )

    /**
     * The enum constant's name is sent as the sector value, so renaming a Sector constant changes
     * the request. An empty response body maps to a successful empty list rather than an error.
     */
    override suspend fun getAppointments(
        sector: Sector,
        isAnonymous: Boolean
    ) = dataSource.performRequest(
        callBlock = { userId ->
            awaitAnonymousOrUser(isAnonymous,
                anonymous = { getAnonymousAppointments(userId, sector.name) },
                user = { getAppointments(userId, sector.name) }
            )
        },
        responseMapper = { body: AppointmentSummaryListResponse, _ ->
                Outcome.success(body.toDomain(sector, dateConverter))
        },
        emptyBodyMapper = { Outcome.success(emptyList<AppointmentSummary>()) },
        errorMapper = AppointmentErrorMapper
    )

    /**
     * Each address is mapped on its own, and the result keeps the order of the response.
     */
    override suspend fun getAuthorizedNationalAddresses(authorizationId: String) =
        dataSource.performRequest(
            callBlock = { userId ->
                getAuthorizedNationalAddresses(userId, authorizationId)
            },
            responseMapper = { body, _ ->
                Outcome.success(body.map { it.toDomain() })
            },
            errorMapper = IndividualRemoteNationalAddressErrorMapper
        )

    private var lastToken : String? = null

    override suspend fun getAuthorizedDeliveryRequests(
        authorizationId: String
    ) = dataSource.performRequest(
        callBlock = { userId: String ->
            getAuthorizedDeliveryRequests(
                userId = userId,
                authorizationId = authorizationId
            )
        },
        responseMapper = { response: DeliveryRequestsResponse, _ ->
            Outcome.success(response.toDomain(dateConverter))
        },
        errorMapper = DeliveryRequestsErrorMapper
    )

    override suspend fun getAuthorizedDocumentsAvailableForDelivery(authorizationId: String) =
        dataSource.performRequest(
            callBlock = { userId ->
                getAuthorizedDocumentsAvailableForDelivery(userId, authorizationId)
            },
            responseMapper = { body, _ ->
                Outcome.success(body.toDomain())
            },
            errorMapper = DocumentsAvailableErrorHandler
        )

    override suspend fun getAuthorizedDeliveryRequestDetails(
        requestId: String,
        authorizationId: String
    ) = dataSource.performRequest(
        callBlock = { userId ->
            getAuthorizedDeliveryRequestDetails(userId, requestId, authorizationId)
        },
        responseMapper = { response: DeliveryRequestSummaryModelResponse, _ ->
            Outcome.success(response.toDomain(dateConverter))
        },
        errorMapper = DeliveryRequestErrorMapper
    )

    /**
     * Unlike the other delivery calls, this one uses ErrorOrEmptyMapper rather than a
     * delivery-specific mapper.
     */
    override suspend fun getAuthorizedDeliveryDocumentById(
        deliveryDocumentId: String,
        authorizationId: String
    ) = dataSource.performRequest(
        callBlock = { userId: String ->
            getAuthorizedDeliveryDocumentById(userId, deliveryDocumentId, authorizationId)
        },
        responseMapper = { body, _ ->
            Outcome.success(body.toDomain(dateConverter))
        },
        errorMapper = ErrorOrEmptyMapper
    )

}
