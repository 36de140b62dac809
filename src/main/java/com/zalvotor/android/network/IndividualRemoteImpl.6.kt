package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.TaqdeerRequestInput
import com.zalvotor.android.data.model.TaqdeerRequestSummaryModel
import com.zalvotor.android.data.model.TrafficViolationDetails
import com.zalvotor.android.data.model.VehicleRegistrationPreInfo
import com.zalvotor.android.data.model.VisaRequest
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.network.models.AttachmentBody
import com.zalvotor.android.network.models.FinalVisaNonIqamaWorkerBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource
import com.zenrenex.network.extractLastToken
import com.zenrenex.network.extractTransactionId

class IndividualRemoteImpl(
    val baseUrl: String,
    val dataSource: NetworkDataSource<EvdaraIndividualService>,
    val dateFormatter: DateFormatter,
    val dateConverter: DateConverter
) : IndividualRemote {

    var lastToken: String = ""

    override suspend fun createTaqdeerRequest(
        input: TaqdeerRequestInput
    ): Outcome<TaqdeerRequestSummaryModel> {
        // Without a byte stream the body is null, the request carries no attachment, and
        // attachmentType is not sent.
        val body = input.attachmentByteStream?.let {
            AttachmentBody(
                content = it,
                fileType = input.attachmentType
            )
        }
        // The create call only yields a location. Its last path segment is the new reference
        // number, which is fetched again so the caller gets the full summary rather than the
        // create response.
        return dataSource.performRequest(
            requestCall = { userId ->
                createTaqdeerRequestAsync(
                    userId = userId,
                    authorityId = input.beneficiary.authority.id.value,
                    beneficiaryId = input.beneficiary.id.value,
                    typeId = input.taqdeerType.typeId,
                    reasonId = input.reason.id,
                    userRemarks = input.userRemarks,
                    body = body
                ).await()
            },
            successLambda = { location, _ ->
                val refNumber = location.extractLastToken()
                getTaqdeerRequestDetails(referenceNumber = refNumber)
            },
            errorLambda = { TaqdeerRequestSummaryErrorMapper().invoke(it) }
        )
    }

    override suspend fun createTaqdeerRequestForShaheedOnDuty(
        input: TaqdeerRequestInput
    ): Outcome<TaqdeerRequestSummaryModel> {
        val body = input.attachmentByteStream?.let {
            AttachmentBody(
                content = it,
                fileType = input.attachmentType
            )
        }
        // Same create-then-fetch flow, but this variant sends the sponsor id and incident details
        // instead of authority and reason ids.
        return dataSource.performRequest(
            requestCall = { userId ->
                createShaheedOnDutyTaqdeerRequestAsync(
                    personIdSponsor = input.beneficiary.id.value,
                    userId = userId,
                    serviceType = input.taqdeerType.typeId,
                    incidentDate = input.eventDate,
                    locationDescription = input.locationDescription,
                    body = body
                ).await()
            },
            successLambda = { location, _ ->
                val refNumber = location.extractLastToken()
                getTaqdeerRequestDetailsForShaheedOnDuty(referenceNumber = refNumber)
            },
            errorLambda = { ShaheedTaqdeerErrorMapper().invoke(it) }
        )
    }

    override suspend fun createVehicleRegistrationPreInfo(
        vehicleId: String
    ): Outcome<VehicleRegistrationPreInfo> {
        // The pre-info id comes from the location, but the follow-up fetch also needs the original
        // vehicleId.
        return dataSource.performRequest(
            requestCall = { userId ->
                createVehicleRegistrationPreInfoAsync(
                    vehicleId = vehicleId,
                    userId = userId
                ).await()
            },
            successLambda = { location, _ ->
                val preInfoId = location.extractLastToken()
                fetchVehicleRegistrationPreInfo(vehicleId = vehicleId, preInfoId = preInfoId)
            },
            errorLambda = { VehicleRegistrationPreInfoErrorMapper().invoke(it) }
        )
    }

    override suspend fun createVisa(
        personId: String,
        beneficiaryType: BeneficiaryType,
        visaRequest: VisaRequest
    ): Outcome<VisaTransaction> {
        // Success needs a second call: the transaction id from the location, plus a type derived
        // from visaRequest, decide what is fetched.
        return dataSource.performRequest(
            requestCall = { userId ->
                val bodyRequest = toVisaBodyRequest(visaRequest, true)
                // The endpoint depends on whom the visa is for
                when (beneficiaryType.ordinal + 1) {
                    // Branches key on the declaration position of BeneficiaryType, with the first
                    // constant as 1. Reordering or inserting constants silently routes a visa to a
                    // different endpoint, and any constant past the third throws instead of
                    // sending a request.
                    1 -> createUserVisa(userId = userId, body = bodyRequest).await()
                    2 -> createSponsoreeVisa(personId = personId, userId = userId, body = bodyRequest).await()
                    3 -> createDependentVisa(personId = personId, userId = userId, body = bodyRequest).await()
                    else -> throw IllegalAccessException(baseUrl)
                }
            },
            successLambda = { location, _ ->
                val txType = resolveTransactionType(visaRequest)
                fetchVisaTransaction(location.extractTransactionId(), txType)
            },
            errorLambda = { ErrorResponseMapper().invoke(it) }
        )
    }

    /**
     * Throws IllegalStateException when nonIqamaWorkerData is null, so call this only for requests
     * that carry it. Name parts map in order (first, father, grandfather, family) to fName through
     * lName.
     */
    fun buildNonIqamaWorkerBody(visaRequest: VisaRequest): FinalVisaNonIqamaWorkerBody {
        val data = checkNotNull(visaRequest.nonIqamaWorkerData) { "nonIqamaWorkerData must not be null" }
        return FinalVisaNonIqamaWorkerBody(
            birthCountryId = data.birthCountry.id,
            passportCityId = cityIdOrNull(data.passportIssuanceCity),
            passportCityNameOth = cityNameOrOther(data.passportIssuanceCity, data.passportIssuanceOtherCity),
            maritalStatusId = data.maritalStatus.id,
            fName = data.firstName,
            sName = data.fatherName,
            tName = data.grandFatherName,
            lName = data.familyName
        )
    }

    override suspend fun dependentResourceVerifications(
        dependentId: String,
        serviceType: IndividualService
    ): Outcome<Unit> {
        // A response with content and an empty one both count as success. The body is discarded,
        // so only whether the call succeeded matters.
        return dataSource.performRequest(
            requestCall = {
                dependentResourceVerificationsAsync(
                    dependentId = dependentId,
                    resource = serviceType.resourceId
                )
                    .await()
            },
            successLambda = { _, _ ->
                Outcome.Success(Unit)
            },
            emptySuccessLambda = {
                Outcome.Success(Unit)
            },
            dataMapper = { Unit },
            errorLambda = { ErrorOutcomeMapper().invoke(it) }
        )
    }

    override suspend fun disputeViolation(
        violationId: String,
        disputeReasonId: String,
        additionalInfo: String?
    ): Outcome<TrafficViolationDetails> {
        // A null or empty additionalInfo sends no body at all. The details fetched afterwards use
        // the id taken from the location, not the violationId passed in.
        return dataSource.performRequest(
            requestCall = {
                disputeViolationAsync(
                    violationId = violationId,
                    disputeReasonId = disputeReasonId,
                    body = if (!additionalInfo.isNullOrEmpty())
                        DisputeViolationBody(additionalInfo) else null
                ).await()
            },
            successLambda = { location, _ ->
                getTrafficViolationDetails(violationId = location.extractLastToken())
            },
            errorLambda = { TrafficViolationDetailsErrorMapper().invoke(it) }
        )
    }

    override suspend fun downloadAuthorizedMuqeem(
        personId: String,
        authorizationId: String
    ): Outcome<PdfDownloadResponse> {
        // The response body itself is mapped into a PdfDownloadResponse, with no second fetch.
        return dataSource.performRequest(
            requestCall = {
                downloadAuthorizedMuqeemAsync(
                    personId = personId,
                    authorizationId = authorizationId
                ).await()
            },
            dataMapper = { ResponseBodyOutcome(model = PdfDownloadResponse::class.java).invoke(it) }
        )
    }
}
