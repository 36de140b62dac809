package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.Muqeem
import com.zalvotor.android.data.model.NonIqamaWorkerData
import com.zalvotor.android.data.model.PersonRole
import com.zalvotor.android.data.model.RenewPassportData
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.data.model.VisaTransactionType
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.network.models.ExtendVisaBody
import com.zalvotor.android.network.models.IssueIqamaBody
import com.zalvotor.android.network.models.MuqeemResponse
import com.zalvotor.android.network.models.RenewPassportBody
import com.zalvotor.android.network.models.VisaBody
import com.zalvotor.android.network.models.toDomain
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource
import com.zenrenex.network.extractLastToken
import com.zenrenex.network.extractTransactionId
import okhttp3.Headers

/**
 * Each request lambda receives the userId from the data source. Response, location, failure and
 * unknown-error handlers decide the resulting Outcome.
 */
class IndividualRemoteImpl(
    private val dataSource: NetworkDataSource<EvdaraIndividualService>,
    private val dateConverter: DateConverter,
    private val dateFormatter: DateFormatter
) : IndividualRemote {

    // Last token taken from the location of an accepted or rejected request
    private var lastToken: String = ""

    /**
     * This is thrown as an IllegalAccessException by cancelAuthorizedVisa for types other than
     * SPONSORED_PERSON and USER.
     */
    private val unsupportedBeneficiaryTypeMessage = "this service can not be done to this beneficiary type"

    //#region Operations
    
    override suspend fun acceptOrRejectAuthorization(serviceAuthorizationId: String, isAccepted: Boolean): Outcome<Unit> =
        dataSource.performRequest(
            { userId ->
                acceptOrRejectAuthorization(userId, serviceAuthorizationId, isAccepted)
            },
            handleLocation = { location: String, _: Int ->
                lastToken = location.extractLastToken()
                Outcome.empty()
            },
            handleFailureResponse = { _, _ -> null }
        )

    /**
     * A body, a location and an unknown error all give an empty outcome. The failure handler
     * returns null, leaving failure responses to the data source.
     */
    override suspend fun acceptOrRejectEjarContract(contractId: String, isAccepted: Boolean): Outcome<Unit> =
        dataSource.performRequest(
            { userId ->
                if (isAccepted) acceptEjarContract(userId, contractId).await()
                else rejectEjarContract(userId, contractId).await()
            },
            { _, _: Headers -> Outcome.empty() },
            { _: String, _: Int -> Outcome.empty() },
            { _, _ -> null },
            { Outcome.empty() }
        )

    /**
     * Only the request is given, so every response is handled by the data source's defaults.
     */
    override suspend fun acceptOrRejectSectorVisitAuthorization(authorizationId: String, isAccepted: Boolean): Outcome<Unit> =
        dataSource.performRequest(
            { userId ->
                if (isAccepted) acceptSectorVisitAuthorization(userId, authorizationId).await()
                else rejectSectorVisitAuthorization(userId, authorizationId).await()
            }
        )

    /**
     * A location response counts as success, but its token is not stored, unlike sponsorship and
     * authorization requests.
     */
    override suspend fun acceptQabulRequest(requestId: String, isAccepted: Boolean): Outcome<Unit> =
        dataSource.performRequest(
            { userId ->
                if (isAccepted) acceptQabulRequest(userId, requestId).await()
                else rejectQabulRequest(userId, requestId).await()
            },
            handleLocation = { _: String, _: Int ->
                Outcome.empty()
            },
            handleUnknownError = { Outcome.empty() }
        )

    /**
     * This always accepts. The helper keeps the flag so that rejecting can share the same request
     * and token handling.
     */
    override suspend fun acceptTransfer(personId: String): Outcome<Unit> = acceptOrRejectSponsorship(personId, true)

    /**
     * This overwrites lastToken, which acceptOrRejectAuthorization also writes, so only the most
     * recent accepted or rejected request's token is kept.
     */
    private suspend fun acceptOrRejectSponsorship(personId: String, accept: Boolean): Outcome<Unit> =
        dataSource.performRequest(
            { userId: String ->
                acceptOrRejectSponsorship(userId, personId, accept).await()
            },
            handleLocation = { location: String, _: Int ->
                lastToken = location.extractLastToken()
                Outcome.empty()
            },
            handleFailureResponse = { _, _ -> null }
        )

    //#endregion Operations

    //#region Resources
    override suspend fun anonymousResourceVerifications(
        serviceType: IndividualService
    ): Outcome<Unit> =
        dataSource.performRequest(
            {
                // The request ignores the userId. Every handler, including the failure handler,
                // returns an empty outcome, so a failure response also comes back empty.
                anonymousResourceVerification(serviceType).await()
            },
            { _, _: Headers -> Outcome.empty() },
            { _: String, _: Int -> Outcome.empty() },
            { _, _ -> Outcome.empty() },
            { Outcome.empty() }
        )
    //#endregion Resources

    //#region Request bodies
    private fun NonIqamaWorkerData.toIssueIqamaBody(): IssueIqamaBody =
        IssueIqamaBody(
            birthCountry.id, passportIssuanceCity.id, maritalStatus.id, firstName, fatherName,
            grandFatherName, familyName, issueIqamaPeriod
        )

    fun RenewPassportData.body(): RenewPassportBody =
        RenewPassportBody(newPassportIssuanceBranch.id, newPassportIssuanceCity.id, passportPeriod)

    private fun toExtendVisaBody(visaBody: VisaBody): ExtendVisaBody =
        ExtendVisaBody(visaBody.duration, visaBody.returnBeforeDate)
    //#endregion Request bodies

    //#region Appointments
    
    override suspend fun addAppointmentRegion(
        sector: Sector, isAnonymous: Boolean, regionId: String, serviceIds: List<String>, cityId: String?
    ): Outcome<String> =
        dataSource.performRequest(
            { userId ->
                awaitAnonymousOrUser(
                    isAnonymous,
                    { addAnonymousAppointmentRegion(userId, sector.name, regionId, serviceIds, cityId) },
                    { this.addAppointmentRegion(userId, sector.name, regionId, serviceIds, cityId) }
                )
            },
            handleLocation = { location: String, _: Int ->
                Outcome.success(location.extractLastToken())
            }
        )

    /**
     * A failure response becomes an empty outcome instead of being left to the data source.
     */
    override suspend fun cancelAppointment(appointmentId: String, sector: Sector, isAnonymous: Boolean): Outcome<Unit> =
        dataSource.performRequest(
            { userId ->
                awaitAnonymousOrUser(
                    isAnonymous,
                    { cancelAnonymousAppointment(userId, sector.name, appointmentId) },
                    { this.cancelAppointment(userId, sector.name, appointmentId) }
                )
            },
            handleFailureResponse = { _, _ -> Outcome.empty() }
        )
    //#endregion Appointments

    //#region Visas and Muqeem
    override suspend fun cancelAuthorizedVisa(
        id: String, authorizationId: String, beneficiaryType: BeneficiaryType
    ): Outcome<VisaTransaction> =
        dataSource.performRequest(
            { userId ->
                when(beneficiaryType) {
                    // Only the sponsored-person endpoint takes the visa id. The user endpoint is
                    // identified by the authorization alone.
                    BeneficiaryType.SPONSORED_PERSON -> cancelAuthorizedSponsoredPersonVisa(
                        userId, authorizationId, id
                    )
                    // Any other beneficiary type throws inside the request lambda before an
                    // endpoint is called.
                    BeneficiaryType.USER -> cancelAuthorizedUserVisa(userId, authorizationId)
                    else -> throw IllegalAccessException(unsupportedBeneficiaryTypeMessage)
                }.await()
            },
            handleLocation = { location: String, _: Int ->
                getVisaTransaction(
                    location.extractTransactionId(),
                    VisaTransactionType.CANCEL_VISA
                )
            }
        )

    /**
     * One endpoint serves both cancelling and rejecting, so there is no accept flag.
     */
    override suspend fun cancelOrRejectSectorVisitAuthorization(authorizationId: String): Outcome<Unit> =
        dataSource.performRequest(
            { userId ->
                cancelSectorVisitAuthorization(userId, authorizationId).await()
            }
        )

    /**
     * The response is mapped with SPONSOREE_AUTHORIZED, whereas canPrintMuqeem maps with
     * SPONSOREE. An unknown error yields an empty outcome.
     */
    override suspend fun canAuthorizedPrintMuqeem(
        personId: String, authorizationId: String
    ): Outcome<Muqeem> =
        dataSource.performRequest(
            { userId ->
                canAuthorizedPrintMuqeem(
                    userId, personId, authorizationId
                ).await()
            },
            { response: MuqeemResponse, _: Headers ->
                Outcome.success(
                    response.toDomain(PersonRole.SPONSOREE_AUTHORIZED, dateConverter)
                )
            },
            handleUnknownError = { Outcome.empty() }
        )

    override suspend fun canPrintMuqeem(personId: String, beneficiaryType: BeneficiaryType): Outcome<Muqeem> =
        dataSource.performRequest(
            { userId ->
                when(beneficiaryType){
                    // SPONSORED_PERSON and SPONSORED_VISITOR reach different endpoints with the
                    // same personId. Any other type throws before a request is made.
                    BeneficiaryType.SPONSORED_PERSON -> canPrintMuqeemRequestToWorker(userId, personId)
                    BeneficiaryType.SPONSORED_VISITOR -> canPrintMuqeemRequestToVisitor(userId, personId)
                    // The sponsor endpoint takes no personId, so personId is ignored when the
                    // beneficiary is the user.
                    BeneficiaryType.USER -> canPrintMuqeemRequestToSponsor(userId)
                    else -> throw IllegalStateException("Can NOT determine endpoint based on $beneficiaryType")
                }.await()
            },
            { response: MuqeemResponse, _: Headers ->
                Outcome.success(
                    response.toDomain(PersonRole.SPONSOREE, dateConverter)
                )
            },
            handleUnknownError = { Outcome.empty() }
        )

    //#endregion Visas and Muqeem
}
