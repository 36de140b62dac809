package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.PersonRole
import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.model.QabulRejectReason
import com.zalvotor.android.data.model.QabulRequest
import com.zalvotor.android.data.model.Sector
import com.zalvotor.android.data.model.SectorVisitAuthorization
import com.zalvotor.android.data.model.ServicePreferenceSpouse
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.data.model.TaqdeerRequestSummaryModel
import com.zalvotor.android.network.models.PersonDetailResponse
import com.zalvotor.android.network.models.QabulRequestSummaryListResponse
import com.zalvotor.android.network.models.SectorVisitAuthorizationModelResponse
import com.zalvotor.android.network.models.SectorVisitAuthorizationResponse
import com.zalvotor.android.network.models.ServiceAuthorizationResponse
import com.zalvotor.android.network.models.ServiceAuthorizationSummaryResponse
import com.zalvotor.android.network.models.SponsoredPersonSummaryListResponse
import com.zalvotor.android.network.models.SponsorshipTransferCaseSummaryListResponse
import com.zalvotor.android.network.models.toDomain
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource

class IndividualRemoteImpl(
    val dataSource: NetworkDataSource<EvdaraIndividualService>,
    val dateConverter: DateConverter,
    var currentValue: String,
    val baseValue: String
) : IndividualRemote {

    /**
     * errorMapper = { it } hands the error from performRequest back unchanged. The second
     * onSuccess argument is ignored in every call here.
     */
    override suspend fun getQabulRequests(status: String): Outcome<List<QabulRequest>> =
        dataSource.performRequest(
            request = { getQabulRequests(status = status) },
            onSuccess = { response: QabulRequestSummaryListResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = { it }
        )

    override suspend fun getRejectQabulReasons(requestId: String): Outcome<List<QabulRejectReason>> =
        dataSource.performRequest(
            request = { getRejectQabulReasons(requestId) },
            onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
            errorMapper = { it }
        )

    /**
     * No errorMapper is passed here, unlike most calls in this class, so failures go through
     * performRequest's default error mapping instead of being handed back unchanged.
     */
    override suspend fun getSectorVisitAuthorization(serviceAuthorizationID: String): Outcome<SectorVisitAuthorization> =
        dataSource.performRequest(
            request = { getSectorVisitAuthorization(serviceAuthorizationID) },
            onSuccess = { response: SectorVisitAuthorizationResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            }
        )

    override suspend fun getSectorVisitAuthorizations(filter: String): Outcome<List<Authorization.SectorVisitSummaryAuthorization>> =
        dataSource.performRequest(
            request = { getSectorVisitAuthorizations(filter) },
            onSuccess = { response: SectorVisitAuthorizationModelResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = { it }
        )

    override suspend fun getSectors(): Outcome<List<Sector>> =
        dataSource.performRequest(
            request = { getSectors() },
            onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
            errorMapper = { it }
        )

    /**
     * Like getSectorVisitAuthorization, this call leaves out errorMapper and relies on
     * performRequest's default, so its errors may not match those of getServiceAuthorizations.
     */
    override suspend fun getServiceAuthorization(serviceAuthorizationId: String): Outcome<Authorization.ServiceAuthorization> =
        dataSource.performRequest(
            request = { getServiceAuthorization(serviceAuthorizationId) },
            onSuccess = { response: ServiceAuthorizationResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            }
        )

    override suspend fun getServiceAuthorizations(filter: String): Outcome<List<Authorization.ServiceAuthorization>> =
        dataSource.performRequest(
            request = { getServiceAuthorizations(filter) },
            onSuccess = { response: ServiceAuthorizationSummaryResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = { it }
        )

    override suspend fun getServicesPreferences(): Outcome<List<ServicePreferenceSpouse>> =
        dataSource.performRequest(
            request = { getServicesPreferences() },
            onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
            errorMapper = { it }
        )

    /**
     * The role is always SPONSOREE because every record from this endpoint is a person sponsored
     * by the user.
     */
    override suspend fun getSponsoredPerson(sponsoredPersonId: String): Outcome<PersonDetails> =
        dataSource.performRequest(
            request = { getSponsoredPerson(sponsoredPersonId) },
            onSuccess = { response: PersonDetailResponse, _ ->
                Outcome.success(response.toDomain(PersonRole.SPONSOREE, dateConverter))
            },
            errorMapper = { it }
        )

    override suspend fun getSponsoredPersons(): Outcome<List<PersonSummary>> =
        dataSource.performRequest(
            request = { getSponsoredPersons() },
            onSuccess = { response: SponsoredPersonSummaryListResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = { it }
        )

    override suspend fun getSponsorshipTransferCases(filter: String): Outcome<List<SponsorshipTransferCaseSummary>> =
        dataSource.performRequest(
            request = { getSponsorshipTransferCases(filter) },
            onSuccess = { response: SponsorshipTransferCaseSummaryListResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = { it }
        )

    /**
     * Same request shape and mapping as getTaqdeerRequestDetailsForShaheedOnDuty; only the service
     * method differs.
     */
    override suspend fun getTaqdeerRequestDetails(referenceNumber: String): Outcome<TaqdeerRequestSummaryModel> =
        dataSource.performRequest(
            request = { getTaqdeerRequestDetails(referenceNumber = referenceNumber) },
            onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
            errorMapper = { it }
        )

    override suspend fun getTaqdeerRequestDetailsForShaheedOnDuty(referenceNumber: String): Outcome<TaqdeerRequestSummaryModel> =
        dataSource.performRequest(
            request = { getTaqdeerRequestDetailsForShaheedOnDuty(referenceNumber) },
            onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
            errorMapper = { it }
        )

    // A response without content yields an empty list.
    override suspend fun getTaqdeerRequests(): Outcome<List<TaqdeerRequestSummaryModel>> =
        dataSource.performRequest(
            request = { getTaqdeerRequests() },
            onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
            errorMapper = { it },
            onNoContent = { Outcome.success(emptyList()) }
        )

    /**
     * A response without content yields an empty list, as in getTaqdeerRequests. The two detail
     * lookups above pass no onNoContent handler.
     */
    override suspend fun getTaqdeerRequestsForShaheedOnDuty(): Outcome<List<TaqdeerRequestSummaryModel>> =
        dataSource.performRequest(
            request = { getTaqdeerRequestsForShaheedOnDuty() },
            onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
            errorMapper = { it },
            onNoContent = { Outcome.success(emptyList()) }
        )
}
