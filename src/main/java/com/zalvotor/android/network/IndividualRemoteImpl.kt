/*
 * Implements the individual remote API by sending each call through
 * NetworkDataSource.performRequest, whose request lambda runs with the EvdaraIndividualService as
 * receiver and gets the session userId from the data source. Handlers passed alongside turn a body
 * (with headers), a redirect (location and status code), an empty reply or an error list (with
 * status code) into an Outcome. Many writes answer with a redirect, and its location is then
 * turned into a follow-up read: a last token or transaction id goes to a get or fetchTransaction
 * call, or the whole location becomes a path through buildApiPath. Some writes instead store the
 * location token in lastToken on a 303; getVerification, refreshVerification and verifyOtp send
 * that token later, so an OTP check must come after the write that set it and before any other
 * token-storing call. Outgoing dates are written by dateFormatter in a Gregorian or Hijri short
 * form chosen by a flag, and incoming dates are read with dateConverter.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.AbsentCaseTransaction
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.AppointmentBranchSummary
import com.zalvotor.android.data.model.AppointmentDocument
import com.zalvotor.android.data.model.AppointmentEditType
import com.zalvotor.android.data.model.AppointmentRegion
import com.zalvotor.android.data.model.AppointmentSchedule
import com.zalvotor.android.data.model.AppointmentService
import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.BayanatiAuthorization
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.CreateBayanatiTransaction
import com.zalvotor.android.data.model.Dashboard
import com.zalvotor.android.data.model.DeliveryDocument
import com.zalvotor.android.data.model.DeliveryRequestSummaryModel
import com.zalvotor.android.data.model.DeliveryRequestTransaction
import com.zalvotor.android.data.model.DeliveryRequestsList
import com.zalvotor.android.data.model.DigitalCardSummaryModel
import com.zalvotor.android.data.model.DocumentDeliveryListModel
import com.zalvotor.android.data.model.DocumentReplacementTransaction
import com.zalvotor.android.data.model.DrivingLicense
import com.zalvotor.android.data.model.DrivingLicenseRenewalTransaction
import com.zalvotor.android.data.model.EjarContractDetails
import com.zalvotor.android.data.model.EjarContractSummaryModel
import com.zalvotor.android.data.model.Family
import com.zalvotor.android.data.model.FamilyCardPreInfo
import com.zalvotor.android.data.model.FurijatBill
import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.IqamaDetailsInfo
import com.zalvotor.android.data.model.IqamaServiceType
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.data.model.IssuePassportData
import com.zalvotor.android.data.model.LabourImportationsDetailsInfo
import com.zalvotor.android.data.model.LabourImportationsSummary
import com.zalvotor.android.data.model.Lookup
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.MinorPassport
import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.Muqeem
import com.zalvotor.android.data.model.MuqeemPrintTransaction
import com.zalvotor.android.data.model.MyDonations
import com.zalvotor.android.data.model.NationalAddress
import com.zalvotor.android.data.model.NewPassportDetails
import com.zalvotor.android.data.model.NewbornRegistration
import com.zalvotor.android.data.model.NewbornRegistrationSummary
import com.zalvotor.android.data.model.NewbornRegistrationTransaction
import com.zalvotor.android.data.model.NonIqamaWorkerData
import com.zalvotor.android.data.model.Passport
import com.zalvotor.android.data.model.PassportPreInfo
import com.zalvotor.android.data.model.PassportPreInfoData
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PassportTransactionType
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.PersonRole
import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.model.PrisonAppointment
import com.zalvotor.android.data.model.PrisonAppointmentSchedules
import com.zalvotor.android.data.model.PrisonerSummary
import com.zalvotor.android.data.model.QabulAttachment
import com.zalvotor.android.data.model.QabulRejectReason
import com.zalvotor.android.data.model.QabulRequest
import com.zalvotor.android.data.model.QabulRequestDetails
import com.zalvotor.android.data.model.ReleaseSponsorshipTransaction
import com.zalvotor.android.data.model.RenewPassportData
import com.zalvotor.android.data.model.SamisId
import com.zalvotor.android.data.model.SamisIdentityServicesTypeModel
import com.zalvotor.android.data.model.SectorVisitAuthorization
import com.zalvotor.android.data.model.ServiceAuthorizationStatusFilter
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.model.ServicePreferenceSpouse
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zalvotor.android.data.model.TaqdeerRequestInput
import com.zalvotor.android.data.model.TaqdeerRequestSummaryModel
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.model.TrafficViolationDetails
import com.zalvotor.android.data.model.TrafficViolationsDisputes
import com.zalvotor.android.data.model.TrafficViolationsList
import com.zalvotor.android.data.model.TravelPermit
import com.zalvotor.android.data.model.TravelPermitCreationDetails
import com.zalvotor.android.data.model.TravelRecordSummary
import com.zalvotor.android.data.model.UpdateType
import com.zalvotor.android.data.model.UserBasic
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.Vehicle
import com.zalvotor.android.data.model.VehicleAuthorizationDetails
import com.zalvotor.android.data.model.VehicleCoOwnerAuthorization
import com.zalvotor.android.data.model.VehicleCoOwnerAuthorizationSummary
import com.zalvotor.android.data.model.VehicleDriverAuthorization
import com.zalvotor.android.data.model.VehicleDriverAuthorizationSummary
import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.data.model.VehicleRegistrationPreInfo
import com.zalvotor.android.data.model.VehicleRegistrationTransaction
import com.zalvotor.android.data.model.Verification
import com.zalvotor.android.data.model.ViolationImagesList
import com.zalvotor.android.data.model.ViolationTypeStatusFilter
import com.zalvotor.android.data.model.Visa
import com.zalvotor.android.data.model.VisaClass
import com.zalvotor.android.data.model.VisaDetails
import com.zalvotor.android.data.model.VisaRequest
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.data.model.VisaTransactionType
import com.zalvotor.android.data.model.VisitVisa
import com.zalvotor.android.data.model.VisitVisaSummary
import com.zalvotor.android.data.model.VisitVisaTransaction
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.network.models.AddRegionRequestBody
import com.zalvotor.android.network.models.AppointmentSummaryListResponse
import com.zalvotor.android.network.models.AttachmentBody
import com.zalvotor.android.network.models.AuthorizableServiceResponse
import com.zalvotor.android.network.models.AuthorizationBody
import com.zalvotor.android.network.models.AuthorizedServiceListResponse
import com.zalvotor.android.network.models.CreateAppointmentRequestBody
import com.zalvotor.android.network.models.CreatePrisonAppointmentBody
import com.zalvotor.android.network.models.CreateSamisIdRequestBody
import com.zalvotor.android.network.models.CreateSectorVisitAuthorizationBody
import com.zalvotor.android.network.models.CreateServiceAuthorizationBody
import com.zalvotor.android.network.models.DeliveryRequestSummaryModelResponse
import com.zalvotor.android.network.models.DeliveryRequestsResponse
import com.zalvotor.android.network.models.DisputeViolationBody
import com.zalvotor.android.network.models.DualDateBody
import com.zalvotor.android.network.models.ExtendVisaBody
import com.zalvotor.android.network.models.FamilyMemberListResponse
import com.zalvotor.android.network.models.FinalVisaNonIqamaWorkerBody
import com.zalvotor.android.network.models.IqamaDetailsResponse
import com.zalvotor.android.network.models.IssueDriverAuthorizationBody
import com.zalvotor.android.network.models.IssueIqamaBody
import com.zalvotor.android.network.models.IssueMinorPassportBody
import com.zalvotor.android.network.models.IssuePassportBody
import com.zalvotor.android.network.models.IssueTravelPermitBody
import com.zalvotor.android.network.models.LabourImportationsDetailsResponse
import com.zalvotor.android.network.models.LabourImportationsResponse
import com.zalvotor.android.network.models.MinorPassportResponse
import com.zalvotor.android.network.models.MissingDocumentSummaryModelResponse
import com.zalvotor.android.network.models.MuqeemResponse
import com.zalvotor.android.network.models.PassportPreInfoBody
import com.zalvotor.android.network.models.PassportResponse
import com.zalvotor.android.network.models.PersonDetailResponse
import com.zalvotor.android.network.models.PrisonerSummaryModelListResponse
import com.zalvotor.android.network.models.QabulRequestSummaryListResponse
import com.zalvotor.android.network.models.RenewIqamaBody
import com.zalvotor.android.network.models.RenewMinorPassportBody
import com.zalvotor.android.network.models.RenewPassportBody
import com.zalvotor.android.network.models.SectorVisitAuthorizationModelResponse
import com.zalvotor.android.network.models.SectorVisitAuthorizationResponse
import com.zalvotor.android.network.models.ServiceAuthorizationResponse
import com.zalvotor.android.network.models.ServiceAuthorizationSummaryResponse
import com.zalvotor.android.network.models.SponsoredPersonSummaryListResponse
import com.zalvotor.android.network.models.SponsorshipTransferCaseSummaryListResponse
import com.zalvotor.android.network.models.TransactionResponse
import com.zalvotor.android.network.models.UpdatePassportBody
import com.zalvotor.android.network.models.UserResponse
import com.zalvotor.android.network.models.UserTypeFilter
import com.zalvotor.android.network.models.VerificationResponse
import com.zalvotor.android.network.models.VisaBody
import com.zalvotor.android.network.models.VisaBodyRequest
import com.zalvotor.android.network.models.VisaPreInfoResponse
import com.zalvotor.android.network.models.VisitVisaDetailsResponse
import com.zalvotor.android.network.models.VisitVisasResponse
import com.zalvotor.android.network.models.body
import com.zalvotor.android.network.models.toAbsentCaseTransaction
import com.zalvotor.android.network.models.toAuthorizer
import com.zalvotor.android.network.models.toDeliveryRequestTransaction
import com.zalvotor.android.network.models.toDocumentReplacementTransaction
import com.zalvotor.android.network.models.toDomain
import com.zalvotor.android.network.models.toIqamaTransaction
import com.zalvotor.android.network.models.toNewbornRegistrationTransaction
import com.zalvotor.android.network.models.toPassportTransaction
import com.zalvotor.android.network.models.toTransferCaseTransaction
import com.zalvotor.android.network.models.toVisaTransaction
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.Transaction
import com.zenrenex.network.NetworkDataSource
import com.zenrenex.network.extractLastToken
import com.zenrenex.network.extractToken
import com.zenrenex.network.extractTransactionId
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.OtpBody
import com.zenrenex.network.model.toDomain
import com.zenrenex.network.model.toGregorianDateDate
import java.util.Date
import java.util.Objects
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import okhttp3.Headers
import retrofit2.Response

/**
 * The three constructor dependencies are internal, so they are visible across the module.
 * SchedulesFetcher and VehicleRegistrationRequest are given this instance itself. Apart from
 * lastToken, the state that request code reads and writes here is local to a single call.
 */
class IndividualRemoteImpl(
    internal val dataSource: NetworkDataSource<EvdaraIndividualService>,
    internal val dateConverter: DateConverter,
    internal val dateFormatter: DateFormatter
) : IndividualRemote {

    // Last path segment of the Location of the latest create, update or delete: the verification id
    // that the one-time code is checked against.
    private var lastToken: String = ""

    private fun deliveryRequestDetailsCall(
        deliveryRequestId: String
    ): suspend EvdaraIndividualService.(String) -> Response<DeliveryRequestSummaryModelResponse> =
        { userId -> getDeliveryRequestDetails(userId, deliveryRequestId).await() }

    // 404 maps to an empty outcome
    private val furijatCasesErrorMapper: (ErrorListResponse, Int) -> Outcome<List<FurijatCasesSummaryModel>> =
        { errorResponse, statusCode ->
            if (statusCode == 404) Outcome.empty() else Outcome.error(errorResponse.toDomain(statusCode))
        }

    // 409, 404 and 501 map to an empty outcome
    private val vehiclesErrorMapper: (ErrorListResponse, Int) -> Outcome<List<Vehicle>> =
        { errorResponse, statusCode ->
            if (statusCode != 409 && statusCode != 404 && statusCode != 501) {
                // Any other status, for example 500 or 400, keeps the server's error list as an
                // error tagged with that status code.
                Outcome.error(errorResponse.toDomain(statusCode))
            } else {
                Outcome.empty()
            }
        }

    private val prisonerStatusSummarySuccessMapper:
            suspend (PrisonerSummaryModelListResponse, Headers) -> Outcome.Success<List<PrisonerSummary>> =
        { response, _ -> Outcome.success(response.toDomain()) }

    // 404 and 409 map to an empty outcome
    private val serviceAuthorizationsErrorMapper:
            (ErrorListResponse, Int) -> Outcome<List<Authorization.ServiceAuthorization>> =
        { errorResponse, statusCode ->
            if (statusCode != 404 && statusCode != 409) {
                Outcome.error(errorResponse.toDomain(statusCode))
            } else {
                Outcome.empty()
            }
        }

    private fun <T> emptyOutcomeCall(): suspend () -> Outcome<T> = { Outcome.empty() }

    /**
     * The request for getUserBasic. It ignores the userId it receives and asks for the user
     * resource with the BASIC filter name.
     */
    private val basicUserCall: suspend EvdaraIndividualService.(String) -> Response<UserResponse> =
        { getUser(UserTypeFilter.BASIC.name).await() }

    /**
     * Used by getVerification. The headers are ignored, and the response maps straight to a
     * Verification.
     */
    private val verificationSuccessMapper: suspend (VerificationResponse, Headers) -> Outcome.Success<Verification> =
        { response, _ -> Outcome.success(response.toDomain()) }

    // 404 and 501 map to an empty outcome
    private val iqamaTransactionErrorMapper: (ErrorListResponse, Int) -> Outcome<IqamaTransaction> =
        { errorResponse, statusCode ->
            if (statusCode != 404 && statusCode != 501) {
                // Used by both Iqama renewals. A 404 or 501 reaches their caller as empty, and any
                // other status, such as 400, reaches it as an error carrying that code.
                Outcome.error(errorResponse.toDomain(statusCode))
            } else {
                Outcome.empty()
            }
        }

    // Follows the transaction named in the location header and maps it to a document replacement
    private fun documentReplacementCall(
        appointment: Appointment
    ): suspend (String, Int) -> Outcome<DocumentReplacementTransaction> =
        { location, _ ->
            fetchTransaction(location.extractTransactionId()) { response: TransactionResponse ->
                Outcome.success(response.toDocumentReplacementTransaction(appointment, dateConverter))
            }
        }

    private fun appointmentUpdateCall(
        service: EvdaraIndividualService,
        userId: String,
        serviceType: Enum<*>,
        citizenId: String,
        userType: Enum<*>,
        services: List<String>,
        regionId: String,
        branchId: String,
        scheduleId: String,
        timeSlotId: String,
        appointmentDate: String,
        appointmentTime: Int?,
        requesterId: String
    ): () -> Deferred<Response<Unit>> = {
        service.updateAnonymousAppointment(
            userId,
            serviceType.name,
            citizenId,
            userType.name,
            CreateAppointmentRequestBody(
                services,
                regionId,
                branchId,
                scheduleId,
                timeSlotId,
                appointmentDate,
                appointmentTime,
                requesterId
            )
        )
    }

    /*
     * Each request lambda receives the userId from the data source. Response, location, failure and
     * unknown-error handlers decide the resulting Outcome.
     */
    // Last token taken from the location of an accepted or rejected request

    internal val unsupportedBeneficiaryTypeMessage = "this service can not be done to this beneficiary type"

    //#region Operations
    
    override suspend fun acceptOrRejectAuthorization(serviceAuthorizationId: String, isAccepted: Boolean): Outcome<Unit> =
        dataSource.performRequest(
            { userId ->
                acceptOrRejectServiceAuthorization(userId, serviceAuthorizationId, AuthorizationBody(isAccepted)).await()
            },
            onRedirect = { location: String, _: Int ->
                lastToken = location.extractLastToken()
                Outcome.empty()
            },
        )

    /**
     * All three non-error handlers yield empty, so a body, a redirect and an empty reply all look
     * the same to the caller, and only an error differs. The call hands the service and userId to
     * AcceptOrRejectEjarContractCall, with isAccepted placed before contractId.
     */
    override suspend fun acceptOrRejectEjarContract(contractId: String, isAccepted: Boolean): Outcome<Unit> =
        dataSource.performRequest(
            { userId ->
                AcceptOrRejectEjarContractCall.createRequest(this, userId, isAccepted, contractId)
            },
            { _, _: Headers -> Outcome.empty() },
            { _: String, _: Int -> Outcome.empty() },
            { Outcome.empty() }
        )

    /**
     * Only the request is supplied, so every reply, redirects included, is handled by the defaults
     * of performRequest. Unlike acceptOrRejectAuthorization, this call leaves lastToken unchanged.
     */
    override suspend fun acceptOrRejectSectorVisitAuthorization(authorizationId: String, isAccepted: Boolean): Outcome<Unit> =
        dataSource.performRequest(
            { userId ->
                acceptOrRejectSectorVisitAuthorization(userId, authorizationId, AuthorizationBody(isAccepted)).await()
            }
        )

    /**
     * A redirect and an empty reply both yield empty, and lastToken is not updated. A later
     * verifyOtp call therefore still sends the token left by an earlier write.
     */
    override suspend fun acceptQabulRequest(requestId: String, isAccepted: Boolean): Outcome<Unit> =
        dataSource.performRequest(
            { userId ->
                AcceptQabulLambda(isAccepted, requestId).createWith(this, userId)
            },
            onRedirect = { _: String, _: Int ->
                Outcome.empty()
            },
            onEmpty = { Outcome.empty() }
        )

    /**
     * Accepting and rejecting a transfer share one helper and differ only in the flag. Both store
     * the redirect token that verifySponsorshipChange later checks the OTP against.
     */
    override suspend fun acceptTransfer(personId: String): Outcome<Unit> = acceptOrRejectSponsorship(personId, true)

    /**
     * Every redirect, whatever its code, replaces lastToken and yields empty. The transfer
     * transaction is read only after verifySponsorshipChange succeeds, so calling another
     * token-storing method in between would replace the token that this OTP check needs.
     */
    private suspend fun acceptOrRejectSponsorship(personId: String, accept: Boolean): Outcome<Unit> =
        dataSource.performRequest(
            { userId: String ->
                AcceptOrRejectSponsorshipLambda(personId, accept)(this, userId)
            },
            onRedirect = { location: String, _: Int ->
                lastToken = location.extractLastToken()
                Outcome.empty()
            },
        )

    //#endregion Operations

    //#region Resources
    override suspend fun anonymousResourceVerifications(
        serviceType: IndividualService
    ): Outcome<Unit> =
        dataSource.performRequest(
            {
                // The request ignores the userId. Any answer of 2xx or 3xx is a success, as for
                // resourceVerifications; the failure handler returns an empty outcome, so a failure
                // response comes back empty.
                AnonymousResourceVerificationsCall.createCall(this, it, serviceType)
            },
            { _, _: Headers -> Outcome.success(Unit) },
            { _: String, _: Int -> Outcome.success(Unit) },
            { Outcome.success(Unit) },
            { _, _ -> Outcome.empty() }
        )
    //#endregion Resources

    //#region Request bodies
    private fun NonIqamaWorkerData.toIssueIqamaBody(): IssueIqamaBody =
        IssueIqamaBody(
            birthCountry.id, cityIdOrNull(passportIssuanceCity), otherCityOrNull(passportIssuanceCity, passportIssuanceOtherCity),
            maritalStatus.id, firstName, fatherName,
            grandFatherName, familyName, issueIqamaPeriod
        )

    /**
     * Sends only the ids of the chosen branch and city plus the period. renewPassport and
     * renewDependentPassport call this member extension, and the minor-passport renewal nests its
     * result next to the attachment.
     */
    fun RenewPassportData.body(): RenewPassportBody =
        RenewPassportBody(newPassportIssuanceBranch.id, newPassportIssuanceCity.id, passportPeriod)

    /**
     * Keeps only the duration and the return date from the full VisaBody, so the visa class and
     * the issuance flag are not sent. In the extension methods the class only chooses the
     * transaction type that is fetched after the redirect.
     */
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
                    { addAnonymousAppointmentRegion(userId, sector.name, AddRegionRequestBody(regionId, serviceIds, cityId)) },
                    { this.addAppointmentRegion(userId, sector.name, AddRegionRequestBody(regionId, serviceIds, cityId)) }
                )
            },
            onRedirect = { location: String, _: Int ->
                Outcome.success(location.extractLastToken())
            }
        )

    /**
     * A failure response becomes an empty outcome instead of being left to the data source; an
     * answer without a body is a success.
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
            onEmpty = { UnitSuccessLambda.invoke() },
            errorMapper = { _, _ -> Outcome.empty() }
        )
    //#endregion Appointments

    //#region Visas and Muqeem
    override suspend fun cancelAuthorizedVisa(
        id: String, authorizationId: String, beneficiaryType: BeneficiaryType
    ): Outcome<VisaTransaction> =
        dataSource.performRequest(
            { userId ->
                when(beneficiaryType) {
                    // The when only picks which deferred call to make, and the single await after
                    // it covers both branches. Any other beneficiary type throws
                    // IllegalAccessException inside the request lambda, before a call is created.
                    BeneficiaryType.SPONSOREE_AUTHORIZED -> cancelAuthorizedSponsoredPersonVisa(
                        userId, authorizationId, id
                    )
                    BeneficiaryType.PERSONAL_AUTHORIZED -> cancelAuthorizedUserVisa(userId, authorizationId)
                    else -> throw IllegalAccessException(unsupportedBeneficiaryTypeMessage)
                }.await()
            },
            onRedirect = { location: String, _: Int ->
                fetchVisaTransaction(
                    location.extractTransactionId(),
                    VisaTransactionType.CANCEL_VISA
                )
            }
        )

    /**
     * Inside the lambda the service is the innermost receiver, so this two-argument call resolves
     * to the service method, not back to this one-argument override. Handlers other than the
     * request are left to performRequest.
     */
    override suspend fun cancelOrRejectSectorVisitAuthorization(authorizationId: String): Outcome<Unit> =
        dataSource.performRequest(
            { userId ->
                cancelOrRejectSectorVisitAuthorization(userId, authorizationId).await()
            }
        )

    /**
     * The permission check returns the Muqeem record itself, mapped with the SPONSOREE_AUTHORIZED
     * role. An empty reply yields empty, and errors use the data source's default handling.
     */
    override suspend fun canAuthorizedPrintMuqeem(
        personId: String, authorizationId: String
    ): Outcome<Muqeem> =
        dataSource.performRequest(
            { userId ->
                getAuthorizedMuqeemPrint(
                    userId, authorizationId, personId
                ).await()
            },
            { response: MuqeemResponse, _: Headers ->
                Outcome.success(
                    response.toDomain(PersonRole.SPONSOREE_AUTHORIZED, dateConverter)
                )
            },
            onEmpty = { Outcome.empty() }
        )

    /**
     * The beneficiary type picks the endpoint, and PERSONAL sends no person id. Whatever the type,
     * the body is mapped with the SPONSOREE role.
     */
    override suspend fun canPrintMuqeem(personId: String, beneficiaryType: BeneficiaryType): Outcome<Muqeem> =
        dataSource.performRequest(
            { userId ->
                when(beneficiaryType){
                    BeneficiaryType.SPONSOREE -> getSponsoreeMuqeemPrint(userId, personId)
                    BeneficiaryType.DEPENDANT -> getDependentMuqeemPrint(userId, personId)
                    BeneficiaryType.PERSONAL -> canPrintMuqeemRequestToSponsor(userId)
                    else -> throw IllegalStateException("Can NOT determine endpoint based on $beneficiaryType")
                }.await()
            },
            { response: MuqeemResponse, _: Headers ->
                Outcome.success(
                    response.toDomain(PersonRole.SPONSOREE, dateConverter)
                )
            },
            onEmpty = { Outcome.empty() }
        )

    //#endregion Visas and Muqeem


    override suspend fun cancelPrisonAppointment(
        prisonerId: String,
        appointmentId: String
    ): Outcome<Unit> {
        // Any body is discarded, and both success and empty become success(Unit). The caller
        // learns only that the call went through, while redirects and errors follow
        // performRequest's defaults.
        return dataSource.performRequest(
            { userId -> CancelPrisonAppointmentCall().createCancelPrisonAppointment(this, userId, prisonerId, appointmentId) },
            onSuccess = { _, _ -> UnitSuccessLambda.invoke() },
            // An answer without a body is a success too.
            onEmpty = { UnitSuccessLambda.invoke() }
        )
    }

    /**
     * Only a 303 replaces lastToken, which verifyCancelDriverAuthorization later sends with the
     * OTP. A redirect with another code still yields empty but leaves lastToken as it was.
     */
    override suspend fun cancelReceivedVehicleAuthorization(authorizationId: String): Outcome<Unit> {
        return dataSource.performRequest(
            CancelVehicleAuthorizationLambda(authorizationId),
            onRedirect = { location, code ->
                if (code == 303) lastToken = location.extractLastToken()
                Outcome.empty()
            },
            onSuccess = { _, _ -> UnitSuccessOutcome.outcome() }
        )
    }

    /**
     * Same redirect rule as for a received authorization, but the request needs both the vehicle
     * id and the authorization id. Success also maps to success(Unit).
     */
    override suspend fun cancelSentVehicleAuthorization(vehicleId: String, authorizationId: String): Outcome<Unit> {
        return dataSource.performRequest(
            { userId -> CancelAuthorizationLambda(vehicleId, authorizationId)(this, userId) },
            onRedirect = { location, code ->
                if (code == 303) lastToken = location.extractLastToken()
                Outcome.empty()
            },
            onSuccess = { _, _ -> SuccessOutcomeSuspend.execute() }
        )
    }

    /**
     * Unlike the two vehicle cancellations, a redirect of any code replaces lastToken before
     * yielding empty.
     */
    override suspend fun cancelServiceAuthorization(serviceAuthorizationId: String): Outcome<Unit> {
        return dataSource.performRequest(
            { userId -> cancelServiceAuthorization(userId, serviceAuthorizationId).await() },
            onRedirect = { location, _ ->
                lastToken = location.extractLastToken()
                Outcome.empty()
            },
            onSuccess = { _, _ -> successUnit() }
        )
    }

    /**
     * No redirect handler is given and lastToken is not touched. Only the empty reply is mapped
     * here, and the other outcomes follow performRequest's defaults.
     */
    override suspend fun cancelTravelPermit(dependentId: String): Outcome<Unit> {
        // The cancellation answers with no body: an empty reply is the success.
        return dataSource.performRequest(
            { userId -> CancelTravelPermitCall.createCall(this, userId, dependentId) },
            onEmpty = { successUnit() }
        )
    }

    /**
     * PERSONAL cancels the user's own visa and ignores ownerId, while SPONSOREE and DEPENDANT send
     * ownerId. The transaction named in the location is always fetched as CANCEL_VISA, whatever
     * kind of visa was cancelled.
     */
    override suspend fun cancelVisa(ownerId: String, beneficiaryType: BeneficiaryType): Outcome<VisaTransaction> {
        return dataSource.performRequest(
            request = { userId ->
                when (beneficiaryType) {
                    BeneficiaryType.PERSONAL -> cancelUserVisa(userId)
                    BeneficiaryType.SPONSOREE -> cancelSponsoredPersonVisa(userId, ownerId)
                    BeneficiaryType.DEPENDANT -> cancelFamilyMemberVisa(userId, ownerId)
                    else -> throw IllegalAccessException(unsupportedBeneficiaryTypeMessage)
                }.await()
            },
            onRedirect = { location, _ ->
                val transactionId = location.extractTransactionId()
                fetchVisaTransaction(transactionId, VisaTransactionType.CANCEL_VISA)
            }
        )
    }

    /**
     * Two ids reach the call: the caller's userId goes into AnonymousSessionCall together with the
     * birth date, captcha and client token, and the data source's id goes through bind. The
     * resulting string comes from createLastTokenContinuation applied to the redirect location and
     * code.
     */
    override suspend fun createAnonymousSession(
        userId: String,
        dateOfBirth: String,
        service: String,
        isGregorian: Boolean,
        captchaId: String,
        captchaValue: String,
        clientSessionToken: String
    ): Outcome<String> {
        return dataSource.performRequest(
            { AnonymousSessionCall(isGregorian, dateOfBirth, userId, service, captchaId, captchaValue, clientSessionToken).bind(this, it) },
            onRedirect = { location, code -> createLastTokenContinuation(location, code) }
        )
    }

    /**
     * The request object is built once, outside the lambda, from this instance and the booking
     * data, and appointmentDate, transactionCount and cityId may each be null. On redirect the new
     * appointment id is the location's last token, and getAppointment reads the full record back,
     * so the caller gets the appointment rather than an id.
     */
    override suspend fun createAppointment(
        sector: Sector,
        isFamilyBooking: Boolean,
        services: List<String>,
        regionId: String,
        branchId: String,
        scheduleId: String,
        timeSlotId: String,
        appointmentDate: String?,
        transactionCount: Int?,
        cityId: String?
    ): Outcome<Appointment> {
        return dataSource.performRequest(
            CreateAppointmentBody(
                this, isFamilyBooking, sector,
                services, regionId, branchId, scheduleId, timeSlotId, appointmentDate,
                transactionCount, cityId
            ),
            onRedirect = { location, _ ->
                val appointmentId = location.extractLastToken()
                getAppointment(sector, isFamilyBooking, appointmentId)
            }
        )
    }

    /**
     * Creates the delivery request on behalf of the authorizer, then reads it back with
     * fetchDeliveryRequest, which maps it as a DeliveryRequestTransaction. The follow-up read does
     * not take authorizationId.
     */
    override suspend fun createAuthorizedDocumentRequest(
        deliveryDocumentId: String,
        nationalAddressId: String,
        mobileNumber: String,
        email: String,
        authorizationId: String
    ): Outcome<DeliveryRequestTransaction> {
        return dataSource.performRequest(
            { userId -> CreateDocumentDeliveryRequest(
                deliveryDocumentId, nationalAddressId,
                mobileNumber, email, authorizationId
            ).createRequest(this, userId) },
            onRedirect = { location, _ ->
                val deliveryRequestId = location.extractLastToken()
                fetchDeliveryRequest(deliveryRequestId)
            }
        )
    }

  /**
   * Same flow as the authorized variant without an authorizationId. The id of the created request
   * is the location's last token.
   */
  override suspend fun createDocumentRequest(
    deliveryDocumentId: String,
    nationalAddressId: String,
    mobileNumber: String,
    email: String,
  ): Outcome<DeliveryRequestTransaction> {
    return dataSource.performRequest(
      { userId -> CreateDocumentDeliveryRequest2(deliveryDocumentId, nationalAddressId, mobileNumber, email).createRequest(this, userId) },
      onRedirect = { location, _ -> fetchDeliveryRequest(location.extractLastToken()) }
    )
  }

  /**
   * For SPONSOREE_AUTHORIZED, personId goes in as authorizationId and sponsoreeId as dependentId;
   * PERSONAL_AUTHORIZED passes only personId. The transaction type fetched afterwards follows the
   * content of the request: FINAL_EXIT_VISA without visa details, otherwise the type of the visa
   * class.
   */
  override suspend fun createAuthorizedVisa(
    sponsoreeId: String,
    personId: String,
    beneficiaryType: BeneficiaryType,
    visaRequest: VisaRequest,
    isForIssuance: Boolean
  ): Outcome<VisaTransaction> {
    return dataSource.performRequest(
      { userId -> val service = this
        // Built before the beneficiary type is checked, so a request that lacks both visa details
        // and worker data fails with IllegalStateException from buildNonIqamaWorkerBody before any
        // endpoint is chosen.
        val bodyRequest = toVisaBodyRequest(visaRequest, isForIssuance)
        when (beneficiaryType) {
          BeneficiaryType.PERSONAL_AUTHORIZED ->
            service.createAuthorizedUserVisa(userId, personId, bodyRequest).await()

          BeneficiaryType.SPONSOREE_AUTHORIZED ->
            service.createAuthorizedSponsoreeVisa(
              userId = userId,
              authorizationId = personId,
              dependentId = sponsoreeId,
              visaBody = bodyRequest
            ).await()

          else -> throw IllegalAccessException(unsupportedBeneficiaryTypeMessage)
        }
      },
      onRedirect = { location, _ ->
        fetchVisaTransaction(
          transactionId = location.extractTransactionId(),
          transactionType = resolveTransactionType(visaRequest)
        )
      },
      errorMapper = VisaTransactionErrorMapper
    )
  }

  /**
   * Two requests run in sequence. The print request redirects to the new Muqeem resource, its full
   * location is turned into an API path by buildApiPath, and the path is read with getMuqeem,
   * whose lambda does not use the userId. The result is wrapped in a MuqeemPrintTransaction with
   * the SPONSOREE_AUTHORIZED role, and the inner read supplies no error mapper.
   */
  override suspend fun createAuthorizedMuqeemPrint(
    sponsoredPersonId: String,
    authorizationId: String
  ): Outcome<MuqeemPrintTransaction> {
    return dataSource.performRequest(
      { userId -> MuqeemPrintCall(authorizationId, sponsoredPersonId).createWithService(this, userId) },
      onRedirect = { location, _ ->
        dataSource.performRequest(
          { getMuqeem(buildApiPath(location)).await() },
          onSuccess = { body, _ ->
            val muqeem = body.toDomain(
              personRole = PersonRole.SPONSOREE_AUTHORIZED,
              dateConverter = dateConverter
            )

            Outcome.success(MuqeemPrintTransaction(muqeem = muqeem))
          }
        )
      }
    )
  }

  /**
   * Same two-step shape as the Muqeem print. The creation redirects, and the authorization is read
   * from the path built from that location and mapped with dateConverter.
   */
  override suspend fun createBayanatiAuthorization(sectorId: String): Outcome<CreateBayanatiTransaction> {
    return dataSource.performRequest(
      CreateBayanatiAuthorizationLambda(sectorId),
      onRedirect = { location, _ ->
        dataSource.performRequest(
          {
            // Resolves to the service's one-argument method, because the lambda's receiver is
            // searched first. This class's getBayanatiAuthorization(referenceNumber) returns an
            // Outcome and cannot be awaited.
            getBayanatiAuthorization(buildApiPath(location)).await()
          },
          onSuccess = { body, _ ->
            Outcome.success(CreateBayanatiTransaction(bayanatiAuthorization = body.toDomain(dateConverter)))
          },
        )
      },
    )
  }


    /**
     * Returns only the id cut from the redirect location. No follow-up read is made, and lastToken
     * is not changed.
     */
    override suspend fun createFamilyCardDeliveryRequest(): Outcome<String> {
        return dataSource.performRequest(
            request = {
                CreateFamilyCardFetcher.createRequest(this, it)
            },
            onRedirect = { location, _ ->
                val token = location.extractLastToken()
                Outcome.success(token)
            }
        )
    }

    /**
     * MuqeemPrintLambda2 makes the print request for the beneficiary type. Its redirect is
     * followed as in createAuthorizedMuqeemPrint, but the Muqeem is mapped with the SPONSOREE
     * role.
     */
    override suspend fun createMuqeemPrint(
        personId: String,
        beneficiaryType: BeneficiaryType
    ): Outcome<MuqeemPrintTransaction> {

        return dataSource.performRequest(
            request = {
                MuqeemPrintLambda2(beneficiaryType, personId).create(this, it)
            },
            onRedirect = { location, _ ->
                return@performRequest dataSource.performRequest(
                    request = {
                        getMuqeem(buildApiPath(location)).await()
                    },
                    onSuccess = { muqeemResponse, _ ->
                        Outcome.success(MuqeemPrintTransaction(
                            muqeem = muqeemResponse.toDomain(PersonRole.SPONSOREE, dateConverter)
                        ))
                    }
                )
            }
        )
    }

    /**
     * After the redirect, the appointment is read back by the prisonerId given here and the id
     * from the location. getPrisonAppointment maps it with the PRISON_VISIT sector.
     */
    override suspend fun createPrisonAppointment(
        prisonerId: String,
        scheduleId: String,
        timeSlotId: String
    ): Outcome<PrisonAppointment> {
        val createAppointmentBody =
            CreatePrisonAppointmentBody(scheduleId = scheduleId, timeSlotId = timeSlotId)
        return dataSource.performRequest(
            request = {
                createPrisonAppointment(it, prisonerId, createAppointmentBody).await()
            },
            onRedirect = { location, _ ->
                val token = location.extractLastToken()
                getPrisonAppointment(prisonerId, token)
            }
        )
    }

    /**
     * Two user ids are involved: sessionUserId is the data source's id for the request, and userId
     * is the person the SAMIS id is created for, sent in the body. The redirect's last token is
     * then looked up, and lookupSamisId passes it on to the domain model.
     */
    override suspend fun createSamisId(
        isGreg: Boolean,
        birthDay: Date,
        userId: String,
        identityServicesTypeModel: SamisIdentityServicesTypeModel
    ): Outcome<SamisId> {
        return dataSource.performRequest(
            request = { sessionUserId ->
                val body: DualDateBody = when {
                    // Exactly one calendar field is filled, both formatted from the same birthDay:
                    // with isGreg a short Gregorian string and a null Hijri date, otherwise the
                    // reverse.
                    isGreg -> DualDateBody(
                        hijriDate = null,
                        gregorianDate = dateFormatter.toShortGregorianDate(
                            birthDay
                        )
                    )
                    else -> DualDateBody(
                        hijriDate = dateFormatter.toShortHijriDate(birthDay),
                        gregorianDate = null
                    )
                }
                val createSamisIdRequestBody =
                    CreateSamisIdRequestBody(userId = userId, birthday = body, samisIdentityServicesTypeModel = identityServicesTypeModel.name)
                createSamisId(sessionUserId, createSamisIdRequestBody).await()
            },
            onRedirect = { location, _ ->
                val token = location.extractLastToken()
                return@performRequest lookupSamisId(token)
            }
        )
    }

    /**
     * A 303 stores the token that verifySectorVisitAuthorizationCreation later sends through
     * verifyOtp; that call then reads the authorization from the verification's own redirect. Any
     * other redirect code reads the authorization at once by the location's last token.
     */
    override suspend fun createSectorVisitAuthorization(
        sectorVisitId: String,
        sectorVisitServiceId: String,
        samisVerificationId: String,
        comment: String
    ): Outcome<SectorVisitAuthorization> {
        val createSectorVisitAuthorizationBodyBody =
            CreateSectorVisitAuthorizationBody(comment, samisVerificationId, sectorVisitId, sectorVisitServiceId)
        return dataSource.performRequest(
            request = {
                createSectorVisitAuthorization(it, createSectorVisitAuthorizationBodyBody)
                    .await()
            },
            onRedirect = { location, code ->
                when (code) {
                    // A 303 stores the location token and yields an empty outcome.
                    303 -> {
                        lastToken = location.extractLastToken()
                        return@performRequest Outcome.empty<SectorVisitAuthorization>()
                    }
                    else -> {
                        val token = location.extractLastToken()
                        return@performRequest getSectorVisitAuthorization(token)
                    }
                }
            }
        )
    }

    /**
     * Each service id is wrapped, in order, into its own AuthorizableServiceResponse within one
     * list model, and the end date and SAMIS verification id are sent alongside. Redirects follow
     * the rule of createSectorVisitAuthorization, and the stored 303 token is what
     * verifyServiceAuthorizationCreation later sends.
     */
    override suspend fun createServiceAuthorization(
        services:List<String>,endDate:String,samisVerificationId: String
    ): Outcome<Authorization.ServiceAuthorization> {

        val serviceList =
            AuthorizedServiceListResponse(services.map {
                AuthorizableServiceResponse(it)
            })
        val createSectorVisitAuthorizationBodyBody =
            CreateServiceAuthorizationBody(model = serviceList,
                endDate = endDate,verificationId = samisVerificationId)
        return dataSource.performRequest(
            request = {
                createServiceAuthorization(it, createSectorVisitAuthorizationBodyBody)
                    .await()
            },
            onRedirect = { location, code ->
                when (code) {
                    // A 303 stores the location token and yields an empty outcome.
                    303 -> {
                        lastToken = location.extractLastToken()
                        return@performRequest Outcome.empty<Authorization.ServiceAuthorization>()
                    }
                    else -> {
                        val  token = location.extractLastToken()
                        return@performRequest getServiceAuthorization(token)
                    }
                }
            }
        )
    }

    /**
     * The attachment is optional: without a byte stream the body stays null and is passed on as
     * null, and with one, its type is taken from the same input. The reference number in the
     * redirect location is passed to getTaqdeerRequestDetails, so the caller receives the summary
     * of the created request.
     */
    override suspend fun createTaqdeerRequest(
        input: TaqdeerRequestInput
    ): Outcome<TaqdeerRequestSummaryModel> {
        val body = input.attachmentByteStream?.let {
            AttachmentBody(
                attachmentContent = it,
                attachmentType = input.attachmentType
            )
        }
        return dataSource.performRequest(
            request = { userId ->
                createTaqdeerRequestContinuation(this, userId, body, input)
            },
            onRedirect = { location, _ ->
                val refNumber = location.extractLastToken()
                getTaqdeerRequestDetails(referenceNumber = refNumber)
            },
            errorMapper = TaqdeerRequestSummaryErrorMapper
        )
    }

    /**
     * Same as createTaqdeerRequest, but uses the on-duty creation and details endpoints. Both
     * methods share TaqdeerRequestSummaryErrorMapper.
     */
    override suspend fun createTaqdeerRequestForShaheedOnDuty(
        input: TaqdeerRequestInput
    ): Outcome<TaqdeerRequestSummaryModel> {
        val body = input.attachmentByteStream?.let {
            AttachmentBody(
                attachmentContent = it,
                attachmentType = input.attachmentType
            )
        }
        return dataSource.performRequest(
            request = { userId ->
                CreateTaqdeerRequest2(body, input).createRequest(this, userId)
            },
            onRedirect = { location, _ ->
                val refNumber = location.extractLastToken()
                getTaqdeerRequestDetailsForShaheedOnDuty(referenceNumber = refNumber)
            },
            errorMapper = TaqdeerRequestSummaryErrorMapper
        )
    }

    /**
     * The request creates pre-info for the vehicle, and the new pre-info id comes back as the
     * location's last token. It is read with the same vehicleId, and errors go through
     * VehicleRegistrationPreInfoErrorMapper.
     */
    override suspend fun createVehicleRegistrationPreInfo(
        vehicleId: String
    ): Outcome<VehicleRegistrationPreInfo> {
        return dataSource.performRequest(
            request = { userId ->
                VehicleRegistrationPreInfoRequest.createWith(this, userId, vehicleId)
            },
            onRedirect = { location, _ ->
                val preInfoId = location.extractLastToken()
                getVehicleRegistrationPreInfo(vehicleId = vehicleId, preInfoId = preInfoId)
            },
            errorMapper = VehicleRegistrationPreInfoErrorMapper::map
        )
    }

    /**
     * Passes true to toVisaBodyRequest, so a visa-details body is always marked for issuance;
     * getVisaQuote passes the caller's flag instead. The transaction type fetched after the
     * redirect comes from resolveTransactionType, as in createAuthorizedVisa.
     */
    override suspend fun createVisa(
        personId: String,
        beneficiaryType: BeneficiaryType,
        visaRequest: VisaRequest
    ): Outcome<VisaTransaction> {
        return dataSource.performRequest(
            request = { userId ->
                val bodyRequest = toVisaBodyRequest(visaRequest, true)
                // The endpoint depends on whom the visa is for
                when (beneficiaryType.ordinal + 1) {
                    // Branches go by the position of the constant in BeneficiaryType, counted from
                    // 1, not by its name. The first three constants pick the user, sponsoree and
                    // dependent endpoints, so reordering the enum changes which endpoint a type
                    // reaches.
                    1 -> createUserVisa(userId = userId, visaBodyRequest = bodyRequest).await()
                    2 -> createSponsoreeVisa(dependentId = personId, userId = userId, visaBody = bodyRequest).await()
                    3 -> createDependentVisa(dependentId = personId, userId = userId, visaBody = bodyRequest).await()
                    else -> throw IllegalAccessException(unsupportedBeneficiaryTypeMessage)
                }
            },
            onRedirect = { location, _ ->
                val txType = resolveTransactionType(visaRequest)
                fetchVisaTransaction(location.extractTransactionId(), txType)
            },
            errorMapper = ErrorResponseMapper::toErrorOutcome
        )
    }

    /**
     * Used when a visa request has no visa details. The worker's names fill the translated-name
     * fields, and of the issuance city exactly one of the id or the free-text name is set, through
     * cityIdOrNull and otherCityOrNull.
     */
    fun buildNonIqamaWorkerBody(visaRequest: VisaRequest): FinalVisaNonIqamaWorkerBody {
        val data = checkNotNull(visaRequest.nonIqamaWorkerData) { "nonIqamaWorkerData must not be null" }
        return FinalVisaNonIqamaWorkerBody(
            birthCountryId = data.birthCountry.id,
            passportIssuanceCityId = cityIdOrNull(data.passportIssuanceCity),
            passportIssuanceCityOther = otherCityOrNull(data.passportIssuanceCity, data.passportIssuanceOtherCity),
            maritalStatus = data.maritalStatus.id,
            firstNameTranslated = data.firstName,
            fatherNameTranslated = data.fatherName,
            grandFatherNameTranslated = data.grandFatherName,
            familyNameTranslated = data.familyName
        )
    }

    /**
     * Success and empty both mean the resource check passed, and errors go through
     * ErrorOutcomeMapper. No redirect handler is given here, while the other resource checks also
     * treat a redirect as success.
     */
    override suspend fun dependentResourceVerifications(
        dependentId: String,
        serviceType: IndividualService
    ): Outcome<Unit> {
        return dataSource.performRequest(
            request = {
                DependentResourceVerificationsRequest(
                    dependentId,
                    serviceType
                )
                    .createContinuation(this, it)
            },
            onSuccess = { _, _ ->
                Outcome.Success(Unit)
            },
            onEmpty = {
                Outcome.Success(Unit)
            },
            errorMapper = ErrorOutcomeMapper::mapError
        )
    }

    /**
     * An empty or null additionalInfo is sent as null. After the redirect, the location's last
     * token is used as the violation id and the details are read again, so the caller gets the
     * violation as it stands after the dispute.
     */
    override suspend fun disputeViolation(
        violationId: String,
        disputeReasonId: String,
        additionalInfo: String?
    ): Outcome<TrafficViolationDetails> {
        return dataSource.performRequest(
            request = {
                disputeViolation(
                    userId = it,
                    violationId = violationId,
                    body = DisputeViolationBody(disputeReasonId, if (!additionalInfo.isNullOrEmpty())
                        additionalInfo else null)
                ).await()
            },
            onRedirect = { location, _ ->
                getTrafficViolationDetails(violationId = location.extractLastToken())
            },
            errorMapper = TrafficViolationDetailsErrorMapper::mapTrafficViolationDetailsError
        )
    }

    /**
     * The PDF body and headers go to PdfDownloadSuccessMapper. No error mapper is given, so
     * failures follow performRequest's default.
     */
    override suspend fun downloadAuthorizedMuqeem(
        personId: String,
        authorizationId: String
    ): Outcome<PdfDownloadResponse> {
        return dataSource.performRequest(
            request = {
                AuthorizedMuqeemPdfRequest(
                    authorizationId,
                    personId
                ).create(this, it)
            },
            onSuccess = { bytes, headers -> PdfDownloadSuccessMapper.createPdf(bytes, headers) }
        )
    }

    lateinit var cachedValue: String

    /**
     * Errors pass through PdfDownloadErrorMapper, while several other PDF downloads here supply no
     * error mapper.
     */
    override suspend fun downloadQabulRequest(requestId: String): Outcome<PdfDownloadResponse> {
        return dataSource.performRequest(
            request = { getQabulRequestPdf(it, requestId).await() },
            onSuccess = { bytes, headers -> PdfDownloadSuccessMapper.createPdf(bytes, headers) },
            errorMapper = PdfDownloadErrorMapper
        )
    }

    /**
     * PERSONAL_AUTHORIZED sends only the visaId and not sponsoreeId. Any other type throws before
     * a call is made.
     */
    override suspend fun downloadAuthorizedVisaConfirmation(
        sponsoreeId: String,
        visaId: String,
        beneficiaryType: BeneficiaryType
    ): Outcome<PdfDownloadResponse> = dataSource.performRequest(
        request = { userId ->
            when (beneficiaryType) {
                BeneficiaryType.SPONSOREE_AUTHORIZED -> getAuthorizedSponsoreeVisaPdf(
                    userId,
                    visaId,
                    sponsoreeId
                ).await()

                BeneficiaryType.PERSONAL_AUTHORIZED -> getAuthorizedUserVisaPdf(userId, visaId)
                    .await()

                else -> throw IllegalAccessException(unsupportedBeneficiaryTypeMessage)
            }
        },
        onSuccess = { response, headers -> PdfDownloadMapper2().createWith(response, headers) }
    )

    /**
     * PERSONAL needs neither id, because getUserVisaPdf gets only the userId. SPONSOREE and
     * DEPENDANT send the visaId.
     */
    override suspend fun downloadVisaConfirmation(
        visaId: String,
        beneficiaryType: BeneficiaryType
    ): Outcome<PdfDownloadResponse> = dataSource.performRequest(
        request = { userId ->
            when (beneficiaryType) {
                BeneficiaryType.SPONSOREE -> getSponsoreeVisaPdf(userId, visaId).await()
                BeneficiaryType.PERSONAL -> getUserVisaPdf(userId).await()
                BeneficiaryType.DEPENDANT -> getDependentVisaPdf(
                    userId,
                    visaId
                ).await()

                else -> throw IllegalAccessException(unsupportedBeneficiaryTypeMessage)
            }
        },
        onSuccess = { bytes, headers -> PdfDownloadResponseLambda.createWith(bytes, headers) }
    )


    /**
     * Decides which of the optional visa fields is sent: a return-before date wins over a
     * duration, and with neither both are null. Example: with a return date, isReturnDateGregorian
     * false and a duration of 90, the body has a Hijri date and no duration; with no date and a
     * duration of 90, it carries 90 and no date. The class name is always sent as text, and
     * isForIssuance passes through, null by default.
     */
    fun buildVisaBody(visaDetails: VisaDetails, isForIssuance: Boolean? = null)
            : VisaBody = visaDetails.returnBeforeDate?.let {
        if (visaDetails.isReturnDateGregorian) {
            VisaBody(
                visaDetails.visaClass.name,
                null,
                DualDateBody(
                    gregorianDate = dateFormatter.toShortGregorianDate(it),
                    hijriDate = null
                ),
                isForIssuance
            )
        } else {
            VisaBody(
                visaDetails.visaClass.name,
                null,
                DualDateBody(
                    gregorianDate = null,
                    hijriDate = dateFormatter.toShortHijriDate(it)
                ),
                isForIssuance
            )
        }
    } ?: run {
        // Reached only when returnBeforeDate is null. A null duration then falls through to the
        // body with neither field.
        visaDetails.duration?.let {
            VisaBody(
                visaDetails.visaClass.name,
                it,
                null,
                isForIssuance
            )
        } ?: VisaBody(visaDetails.visaClass.name, null, null, isForIssuance)

    }

    /**
     * buildVisaBody runs without the issuance flag, and only its duration and date reach the
     * server. The fetched transaction is typed from the visa class, so both exit re-entry classes
     * yield EXIT_RE_ENTRY_VISA.
     */
    override suspend fun extendDependentExitReEntryVisa(
        visaDetails: VisaDetails,
        dependentId: String
    ): Outcome<VisaTransaction> = dataSource.performRequest(
        request = { userId ->
            this.extendDependentExitReEntryVisa(
                userId,
                dependentId,
                toExtendVisaBody(buildVisaBody(visaDetails))
            ).await()
        },
        onRedirect = { location, _ ->
            val transactionId = location.extractTransactionId()
            val transactionType = visaDetails.visaClass.toTransactionType()
            fetchVisaTransaction(transactionId, transactionType)
        }
    )


    /**
     * The user's own visa needs no person id; otherwise this works like
     * extendDependentExitReEntryVisa.
     */
    override suspend fun extendExitReEntryVisa(visaDetails: VisaDetails)
            : Outcome<VisaTransaction> = dataSource.performRequest(
        request = { userId ->
            extendUserExitReEntryVisa(userId, toExtendVisaBody(buildVisaBody(visaDetails))).await()
        },
        onRedirect = { location, _ ->
            val transactionId = location.extractTransactionId()
            val transactionType = visaDetails.visaClass.toTransactionType()
            fetchVisaTransaction(transactionId, transactionType)
        }
    )

    /**
     * muqeemPdfLambda builds the request for the beneficiary type. Errors go through
     * IndividualRemotePdfDownloadErrorMapper, and the bytes with their headers go to
     * PdfDownloadMapper5.
     */
    override suspend fun downloadMuqeem(
        personId: String,
        beneficiaryType: BeneficiaryType
    ): Outcome<PdfDownloadResponse> = dataSource.performRequest(
        request = muqeemPdfLambda(beneficiaryType, personId),
        onSuccess = { bytes, headers -> PdfDownloadMapper5().bind(bytes, headers) },
        errorMapper = IndividualRemotePdfDownloadErrorMapper::mapPdfDownloadError
    )

    /**
     * Passing null for the issuance flag is the same as the default, and only the duration and
     * date survive toExtendVisaBody.
     */
    override suspend fun extendSponsoreeExitReEntryVisa(
        visaDetails: VisaDetails,
        personId: String,
    ): Outcome<VisaTransaction> =
        dataSource.performRequest({ userId ->
            extendSponsoreeExitReEntryVisa(
                userId,
                personId,
                toExtendVisaBody(buildVisaBody(visaDetails, null))
            ).await()
        }, onRedirect = { location, _ ->
            return@performRequest fetchVisaTransaction(
                location.extractTransactionId(),
                visaDetails.visaClass.toTransactionType()
            )
        })

    /**
     * A nested request: the extension redirects to the visit visa, whose path is rebuilt by
     * buildApiPath and read. VisitVisaErrorMapper applies only to the extension, and the inner
     * read supplies no error mapper.
     */
    override suspend fun extendVisitVisa(borderId: String): Outcome<VisitVisaTransaction> =
        dataSource.performRequest({ ExtendVisitVisaRequest(borderId).createContinuation(this, it) }, onRedirect = { location, _ ->
            return@performRequest dataSource.performRequest({
                getVisitVisa(buildApiPath(location)).await()
            }, { response, _ ->
                return@performRequest Outcome.success(
                    VisitVisaTransaction(visitVisa = response.toDomain(dateConverter))
                )
            })
        }, errorMapper = VisitVisaErrorMapper::mapResponse)

    /**
     * Only one of the two bodies is set: visa details win, and without them worker data is
     * required. isForIssuance matters only in the visa-details case, because the worker body built
     * here carries no such flag.
     */
    fun toVisaBodyRequest(visaRequest: VisaRequest, isForIssuance: Boolean?) = visaRequest.visaDetails?.let {
        VisaBodyRequest(visaBody = buildVisaBody(it, isForIssuance))
    } ?: VisaBodyRequest(
        finalVisaNonIqamaWorkerBody = buildNonIqamaWorkerBody(visaRequest)
    )

    /**
     * Reads a quote created earlier, and VisaPreInfoMapper turns the response and headers into the
     * amount. getAuthorizedVisaQuote calls it from its redirect with the visa id as vendor and the
     * new quote's location token as destination.
     */
    suspend fun fetchAuthorizedVisaQuote(
        beneficiaryId: String,
        vendor: String,
        destination: String,
        beneficiaryType: BeneficiaryType,
    ): Outcome<Double> = dataSource.performRequest(getVisaAuthorizedQuote@{ userId ->
        return@getVisaAuthorizedQuote when (beneficiaryType) {
            BeneficiaryType.SPONSOREE_AUTHORIZED -> getAuthorizedVisaQuote(
                userId, vendor, beneficiaryId, destination
            ).await()

            // This endpoint ignores beneficiaryId; only EVDARA sends it. Any other beneficiary
            // type throws before a service call.
            BeneficiaryType.PERSONAL_AUTHORIZED -> getAuthorizedUserVisaQuoteById(
                userId, vendor, destination
            ).await()

            else -> throw IllegalAccessException(unsupportedBeneficiaryTypeMessage)
        }
    }, onSuccess = { response, headers -> VisaPreInfoMapper.create(response, headers) })

    /**
     * isCheckedAnonymously picks the anonymous or the user endpoint, and the sector is sent by
     * name and also passed to the mapper. createAppointment and updateAppointment use this as
     * their follow-up read.
     */
    override suspend fun getAppointment(
        sector: Sector,
        isCheckedAnonymously: Boolean,
        appointmentId: String,
    ): Outcome<Appointment> =
        dataSource.performRequest({ userId ->
            awaitAnonymousOrUser(isCheckedAnonymously,
                { getAnonymousAppointment(userId, sector.name, appointmentId) },
                { getAppointment(userId, sector.name, appointmentId) })
        }, { response, _ ->
            return@performRequest Outcome.success(response.toDomain(sector, dateConverter))
        })

    /**
     * regionServiceToken is the value that addAppointmentRegion returns from its redirect, and
     * branches are listed for that region and its services. Anonymous and signed-in users reach
     * separate endpoints.
     */
    override suspend fun getAppointmentBranches(
        sector: Sector,
        isAnonymous: Boolean,
        regionServiceToken: String
    ): Outcome<List<AppointmentBranchSummary>> = dataSource.performRequest(
        onSuccess = { response, headers -> BranchSummaryListMapper.createCall(response, headers) },
        request = { userId ->
            awaitAnonymousOrUser(
                isAnonymous,
                anonymous = {
                    getAnonymousAppointmentBranches(
                        userId,
                        sector.name,
                        regionServiceToken
                    )
                },
                user = {
                    getAppointmentBranches(
                        userId,
                        sector.name,
                        regionServiceToken
                    )
                }
            )
        }
    )

    /**
     * Uses the same regionServiceToken as the branch list. The PDF body and headers are mapped by
     * PdfResponseMapper.
     */
    override suspend fun getAppointmentPdf(
        sector: Sector,
        isAnonymous: Boolean,
        regionServiceToken: String
    ): Outcome<PdfDownloadResponse> = dataSource.performRequest(
        onSuccess = { response, headers -> PdfResponseMapper().create(response, headers) },
        request = { userId ->
            awaitAnonymousOrUser(
                isAnonymous,
                anonymous = {
                    getAnonymousAppointmentPdf(
                        userId,
                        sector.name,
                        regionServiceToken
                    )
                },
                user = {
                    getAppointmentPdf(
                        userId,
                        sector.name,
                        regionServiceToken
                    )
                }
            )
        }
    )

    /**
     * The first step of appointment booking. Regions are listed per sector, and anonymous and
     * signed-in users use separate endpoints.
     */
    override suspend fun getAppointmentRegions(
        sector: Sector,
        isAnonymous: Boolean
    ): Outcome<List<AppointmentRegion>> = dataSource.performRequest(
        onSuccess = { response, headers -> AppointmentRegionsSuccessMapper.createWithResponse(response, headers) },
        request = { userId ->
            awaitAnonymousOrUser(
                isAnonymous,
                anonymous = {
                    getAnonymousAppointmentRegions(
                        userId,
                        sector.name
                    )
                },
                user = { getAppointmentRegions(userId, sector.name) }
            )
        }

    )

    /**
     * SchedulesFetcher receives this instance as dataSource and the anonymity flag, and chooses
     * the endpoint itself. The region token and branch id narrow the schedules, which start from
     * startDate, and errors go through AppointmentScheduleErrorMapper.
     */
    override suspend fun getAppointmentSchedules(
        sector: Sector,
        isAnonymous: Boolean,
        regionServiceToken: String,
        branchId: String,
        startDate: String
    ): Outcome<List<AppointmentSchedule>> = dataSource.performRequest(
        request = { SchedulesFetcher(
            dataSource = this@IndividualRemoteImpl,
            isAnonymous = isAnonymous,
            sector = sector,
            token = regionServiceToken,
            branchId = branchId,
            startDate = startDate
        ).create(this, it) },
        onSuccess = { result, _ ->
            Outcome.success(result.toDomain(dateConverter))
        },
        errorMapper = AppointmentScheduleErrorMapper,
    )

    /**
     * Lists the documents needed for the services tied to regionServiceToken. No error mapper is
     * given.
     */
    override suspend fun getAppointmentServiceDocuments(
        sector: Sector,
        isAnonymous: Boolean,
        regionServiceToken: String
    ): Outcome<List<AppointmentDocument>> = dataSource.performRequest(
        onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
        request = { userId ->
            awaitAnonymousOrUser(
                isAnonymous,
                anonymous = {
                    getAnonymousAppointmentServiceDocuments(
                        userId,
                        sector.name,
                        regionServiceToken
                    )
                },
                user = {
                    getAppointmentServiceDocuments(
                        userId,
                        sector.name,
                        regionServiceToken
                    )
                }
            )
        }
    )

    /**
     * Lists the bookable services for the sector. Errors go through
     * AppointmentServicesErrorMapper, and ServiceListMapper maps the body with its headers.
     */
    override suspend fun getAppointmentServices(
        sector: Sector,
        isAnonymous: Boolean
    ): Outcome<List<AppointmentService>> = dataSource.performRequest(
        onSuccess = { response, headers -> ServiceListMapper().createResponse(response, headers) },
        request = { userId ->
            awaitAnonymousOrUser(
                isAnonymous,
                anonymous = {
                    getAnonymousAppointmentServices(
                        userId,
                        sector.name
                    )
                },
                user = { getAppointmentServices(userId, sector.name) }
            )
        },
        errorMapper = AppointmentServicesErrorMapper::mapError
    )

    /*
     * Each method wraps one EvdaraIndividualService call in dataSource.performRequest. The userId
     * passed to every callBlock comes from performRequest, not from the caller. Each call has its own
     * error mapper.
     */
    override suspend fun getAuthorizedIqamaInformation(
        iqamaNumber: String,
        relationId: String,
        role: BeneficiaryType
    ): Outcome<IqamaDetailsInfo> {
        return dataSource.performRequest(
            request = { userId ->
                when(role) {
                    // PERSONAL_AUTHORIZED sends only the relation id, and iqamaNumber is used only
                    // for SPONSOREE_AUTHORIZED.
                    BeneficiaryType.PERSONAL_AUTHORIZED -> getAuthorizedUserIqamaInformation(userId, relationId).await()
                    BeneficiaryType.SPONSOREE_AUTHORIZED -> getAuthorizedIqamaInformation(userId, relationId, iqamaNumber).await()
                    else -> throw IllegalAccessException(unsupportedBeneficiaryTypeMessage)
                }
            },
            onSuccess = { result: IqamaDetailsResponse, _ -> Outcome.success(result.toDomain(dateConverter)) },
            errorMapper = ErrorToOutcomeMapper::mapError
        )
    }

    /**
     * The return type is inferred from the performRequest call. The person is mapped with the
     * SPONSOREE_AUTHORIZED role.
     */
    override suspend fun getAuthorizedSponsoredPerson(sponsoredPersonId: String, authorizationId: String) =
        dataSource.performRequest(
            request = { userId ->
                getAuthorizedSponsoree(
                    userId = userId,
                    sponsoredPersonId = sponsoredPersonId,
                    authorizationId = authorizationId
                ).await()
            },
            onSuccess = { result, _ ->
                Outcome.success(result.toDomain(PersonRole.SPONSOREE_AUTHORIZED, dateConverter))
            },
            errorMapper = PersonDetailsErrorMapper
        )

    /**
     * An empty reply becomes a success holding an empty list, not an empty outcome. The sector
     * reaches the mapper as well as the endpoint.
     */
    override suspend fun getAppointments(
        sector: Sector,
        isAnonymous: Boolean
    ) = dataSource.performRequest(
        request = { userId ->
            awaitAnonymousOrUser(isAnonymous,
                anonymous = { getAnonymousAppointments(userId, sector.name) },
                user = { getAppointments(userId, sector.name) }
            )
        },
        onSuccess = { body: AppointmentSummaryListResponse, _ ->
                Outcome.success(body.toDomain(sector, dateConverter))
        },
        onEmpty = { Outcome.success(emptyList<AppointmentSummary>()) },
        errorMapper = AppointmentErrorMapper::mapAppointmentsError
    )

    /**
     * The return type is inferred. Only the authorizationId distinguishes this call from
     * getNationalAddresses.
     */
    override suspend fun getAuthorizedNationalAddresses(authorizationId: String) =
        dataSource.performRequest(
            request = { userId ->
                getAuthorizedNationalAddresses(userId, authorizationId).await()
            },
            onSuccess = { body, _ ->
                Outcome.success(body.toDomain())
            },
            errorMapper = IndividualRemoteNationalAddressErrorMapper::mapNationalAddressError
        )


    /**
     * The return type is inferred, the response is mapped with dateConverter, and errors go
     * through DeliveryRequestsErrorMapper.
     */
    override suspend fun getAuthorizedDeliveryRequests(
        authorizationId: String
    ) = dataSource.performRequest(
        request = { userId: String ->
            getAuthorizedDeliveryRequests(
                userId = userId,
                authorizationId = authorizationId
            ).await()
        },
        onSuccess = { response: DeliveryRequestsResponse, _ ->
            Outcome.success(response.toDomain(dateConverter))
        },
        errorMapper = DeliveryRequestsErrorMapper
    )

    /**
     * The authorized counterpart of getDocumentsAvailableForDelivery. Errors go through
     * DocumentsAvailableErrorHandler.
     */
    override suspend fun getAuthorizedDocumentsAvailableForDelivery(authorizationId: String) =
        dataSource.performRequest(
            request = { userId ->
                getAuthorizedDocumentsAvailableForDelivery(userId, authorizationId).await()
            },
            onSuccess = { body, _ ->
                Outcome.success(body.toDomain())
            },
            errorMapper = DocumentsAvailableErrorHandler::mapError
        )

    /**
     * The authorized counterpart of getDeliveryRequestDetails, mapped to the same summary model.
     */
    override suspend fun getAuthorizedDeliveryRequestDetails(
        requestId: String,
        authorizationId: String
    ) = dataSource.performRequest(
        request = { userId ->
            getAuthorizedDeliveryRequestDetails(userId, requestId, authorizationId).await()
        },
        onSuccess = { response: DeliveryRequestSummaryModelResponse, _ ->
            Outcome.success(response.toDomain(dateConverter))
        },
        errorMapper = DeliveryRequestErrorMapper::mapError
    )

    /**
     * Errors go through ErrorOrEmptyMapper; the body maps without dates.
     */
    override suspend fun getAuthorizedDeliveryDocumentById(
        deliveryDocumentId: String,
        authorizationId: String
    ) = dataSource.performRequest(
        request = { userId: String ->
            getAuthorizedDeliveryDocumentById(userId, deliveryDocumentId, authorizationId).await()
        },
        onSuccess = { body, _ ->
            Outcome.success(body.toDomain())
        },
        errorMapper = ErrorOrEmptyMapper::toErrorOrEmpty
    )

    /*
     * Wraps EvdaraIndividualService calls in dataSource.performRequest, which passes the current user
     * id to each request and maps the response into an Outcome.
     */
    override suspend fun getAuthorizedVisaDetails(
        sponsoreeId: String,
        visaId: String,
        type: BeneficiaryType
    ): Outcome<Visa> {
        // PERSONAL_AUTHORIZED ignores sponsoreeId, and any other type throws inside the request.
        return dataSource.performRequest({ userId ->
            when(type){
                BeneficiaryType.PERSONAL_AUTHORIZED -> getAuthorizedUserVisa(userId, visaId).await()
                BeneficiaryType.SPONSOREE_AUTHORIZED -> getAuthorizedSponsoreeVisa(userId, visaId, sponsoreeId).await()
                else -> throw IllegalAccessException(unsupportedBeneficiaryTypeMessage)
            }
        }, { response, _ ->
            Outcome.success(response.toDomain(dateConverter))
        })
    }

    override suspend fun getAuthorizedVisaQuote(
        sponsoreeId: String,
        visaId: String,
        request: VisaRequest,
        type: BeneficiaryType,
        isForIssuance: Boolean
    ): Outcome<Double> {
        return dataSource.performRequest({ userId ->
            when (type) {
                // The body depends on the visa request: visa details when present, otherwise
                // non-Iqama worker data. isForIssuance reaches only the visa-details body.
                BeneficiaryType.PERSONAL_AUTHORIZED -> createAuthorizedUserVisaQuote(
                    userId,
                    visaId,
                    toVisaBodyRequest(request, isForIssuance)
                ).await()
                BeneficiaryType.SPONSOREE_AUTHORIZED -> createAuthorizedVisaQuote(
                    userId,
                    visaId,
                    sponsoreeId,
                    toVisaBodyRequest(request, isForIssuance)
                ).await()
                else -> throw IllegalAccessException(unsupportedBeneficiaryTypeMessage)
            }
        }, onRedirect = { location, code ->
            // The created quote is fetched by the id at the end of the returned location
            fetchAuthorizedVisaQuote(sponsoreeId, visaId, location.extractLastToken(), type)
        })
    }

    override suspend fun getAuthorizerSponsorees(authorizationId: String): Outcome<List<PersonSummary>> {
        // A failure is an error, as for the user's own sponsored persons, so callers can tell it
        // from having no sponsorees.
        return dataSource.performRequest(
            { userId -> getAuthorizerSponsorees(userId, authorizationId).await() },
            { response, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
        )
    }

    /**
     * Lists accepted service authorizations and keeps only those the user received, turned into
     * authorizer items. Any error becomes a success with an empty list, so a failure looks the
     * same as having no authorizers.
     */
    override suspend fun getAuthorizers(): Outcome<List<AuthorizerItem>> {
        // Set to the current user's id by the request, so authorizations the user sent are left out
        var token = ""
        return dataSource.performRequest({ userId ->
            token = userId
            getServiceAuthorizations(userId, ServiceAuthorizationStatusFilter.ACCEPTED.name).await()
        }, { response, _ ->
            Outcome.success(response.toDomain(dateConverter).filterNot { it.isSent(token) }.map { it.toAuthorizer() })
        }, errorMapper = { _, _ -> Outcome.success(emptyList()) })
    }


    /**
     * Reads one authorization by reference number through the service method of the same name,
     * which also takes the userId.
     */
    override suspend fun getBayanatiAuthorization(referenceNumber: String): Outcome<BayanatiAuthorization> {
        return dataSource.performRequest({ userId ->
            getBayanatiAuthorization(userId, referenceNumber).await()
        }, { response, _ ->
            Outcome.success(response.toDomain(dateConverter))
        })
    }

    /**
     * Any error becomes a success with an empty list rather than an error outcome.
     */
    override suspend fun getBayanatiAuthorizations(): Outcome<List<BayanatiAuthorization>> {
        return dataSource.performRequest({ userId ->
            getBayanatiAuthorizations(userId).await()
        }, { response, _ ->
            Outcome.success(response.toDomain(dateConverter))
        }, errorMapper = { _, _ -> Outcome.success(emptyList()) })
    }

    /**
     * On any error the caller's saved or default map comes back as a success, so a server error
     * list never reaches the caller here. The request does not use the userId.
     */
    override suspend fun getConfigurations(lastSavedOrDefaultsConfigurations: Map<ConfigurationKey, String>): Outcome<Map<ConfigurationKey, String>> {
        return dataSource.performRequest({ getConfigurations().await() }, { response, _ ->
            Outcome.success(response.toDomain())
        }, errorMapper = { _, _ -> Outcome.success(lastSavedOrDefaultsConfigurations) })
    }

    /*
     * Each method wraps one EvdaraIndividualService call in dataSource.performRequest and maps the
     * response into a data model. Only mappers that read dates receive dateConverter.
     */
    override suspend fun getDashboard(): Outcome<Dashboard> = dataSource.performRequest(
        request = { getDashboard(it).await() },
        onSuccess = { response, _ -> Outcome.success(response.toDomain(dateConverter)) }
    )

    /**
     * Errors are passed on unchanged with their status code.
     */
    override suspend fun getDeliveryDocumentById(deliveryDocumentId: String): Outcome<DeliveryDocument> = dataSource.performRequest(
        request = { getDeliveryDocumentById(it, deliveryDocumentId).await() },
        onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
        errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
    )

    /**
     * Maps to a summary model. fetchDeliveryRequest calls the same endpoint but maps the body to a
     * transaction.
     */
    override suspend fun getDeliveryRequestDetails(
        requestId: String
    ): Outcome<DeliveryRequestSummaryModel> = dataSource.performRequest(
        request = { getDeliveryRequestDetails(it, requestId).await() },
        onSuccess = { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
        errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
    )

    override suspend fun getDeliveryRequests(): Outcome<DeliveryRequestsList> = dataSource.performRequest(
        request = { getDeliveryRequests(it).await() },
        onSuccess = { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
        errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
    )

    /**
     * The follow-up read for reportDependentMissingDocument.
     */
    override suspend fun getDependentMissingDocumentDetails(
        dependentId: String,
        missingDocumentId: String
    ): Outcome<MissingDocumentSummary> = dataSource.performRequest(
        request = { getDependentMissingDocumentDetails(it, dependentId, missingDocumentId).await() },
        onSuccess = { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
        errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
    )

    override suspend fun getDependentMissingDocuments(dependentId: String): Outcome<List<MissingDocumentSummary>> = dataSource.performRequest(
        request = { getDependentMissingDocuments(it, dependentId).await() },
        onSuccess = { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
        errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
    )

    /**
     * Same mapping as getPassport, but for a dependent.
     */
    override suspend fun getDependentPassport(personId: String): Outcome<Passport> = dataSource.performRequest(
        request = { getDependentPassport(it, personId).await() },
        onSuccess = { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
        errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
    )

    override suspend fun getDependentPassportPdf(
        personId: String,
        isMinor: Boolean
    ): Outcome<PdfDownloadResponse> = dataSource.performRequest(
        request = { getDependentPassportPdf(it, personId).await() },
        onSuccess = { response, headers -> PdfDownloadSuccessMapper.createPdf(response, headers) }
    )

    /**
     * preInfo is the id that sendDependentPassportsPreInfo cuts from its redirect location.
     */
    override suspend fun getDependentPassportsPreInfo(
        dependentId: String,
        preInfo: String
    ): Outcome<PassportPreInfo> = dataSource.performRequest(
        request = { getDependentPassportsPreInfo(it, dependentId, preInfo).await() },
        onSuccess = { response, _ -> Outcome.success(response.toDomain()) }
    )

    /**
     * digitalCardType may be null and is passed on unchanged. An empty reply becomes an empty
     * list.
     */
    override suspend fun getDigitalCards(digitalCardType: String?): Outcome<List<DigitalCardSummaryModel>> = dataSource.performRequest(
        request = { getDigitalCards(it, digitalCardType).await() },
        onSuccess = { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
        errorMapper = { error, code -> Outcome.error(error.toDomain(code)) },
        onEmpty = { Outcome.success(emptyList()) }
    )

    override suspend fun getDocumentsAvailableForDelivery(): Outcome<DocumentDeliveryListModel> = dataSource.performRequest(
        request = { getDocumentsAvailableForDelivery(it).await() },
        onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
        errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
    )

    override suspend fun getDrivingLicenses(): Outcome<List<DrivingLicense>> = dataSource.performRequest(
        request = { getDrivingLicenses(it).await() },
        onSuccess = { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
        errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
    )

    /**
     * Converts a date between calendars on the server. The request does not use the userId, and
     * either argument may be null.
     */
    override suspend fun getDualDate(
        sourceDate: String?,
        sourceDateType: String?
    ): Outcome<Date> = dataSource.performRequest(
        request = { getDualDate(sourceDate, sourceDateType).await() },
        onSuccess = { response, _ ->
            // An unparseable Gregorian date yields an empty outcome instead of an error
            val date = response.toGregorianDateDate(dateConverter)
            if (date != null) Outcome.success(date) else Outcome.empty()
        }
    )

    /**
     * The contract body maps without dates.
     */
    override suspend fun getEjarContractDetails(
        contractId: String
    ): Outcome<EjarContractDetails> = dataSource.performRequest(
        request = { getEjarContractDetails(it, contractId).await() },
        onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
        errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
    )

    override suspend fun getEjarContractPdf(
        contractId: String
    ): Outcome<PdfDownloadResponse> = dataSource.performRequest(
        request = { getEjarContractPdf(it, contractId).await() },
        onSuccess = { response, headers -> PdfDownloadSuccessMapper.createPdf(response, headers) }
    )

    override suspend fun getEjarContractsList(): Outcome<List<EjarContractSummaryModel>> = dataSource.performRequest(
        request = { getEjarContractsList(it).await() },
        onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
        errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
    )

    /**
     * FamilyMembersFetcher builds the request, and errors go through FamilyErrorHandler.
     */
    override suspend fun getFamily(): Outcome<Family> {
        return dataSource.performRequest(
            request = { FamilyMembersFetcher.createFor(this, it) },
            onSuccess = { response: FamilyMemberListResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = FamilyErrorHandler::mapError,
        )
    }

    override suspend fun getFamilyCardDeliveryPreInfo(): Outcome<FamilyCardPreInfo> {
        return dataSource.performRequest(
            request = { FamilyCardInfoFetch().createRequest(this, it) },
            onSuccess = { response, headers -> FamilyCardPreInfoMapper().createWith(response, headers) },
        )
    }

    /**
     * FamilyMemberFetcher is itself passed as the request, so it has the request's function type.
     * The person is mapped with the DEPENDENT role.
     */
    override suspend fun getFamilyMember(sponsoredPersonId: String): Outcome<PersonDetails> {
        return dataSource.performRequest(
            request = FamilyMemberFetcher(sponsoredPersonId),
            onSuccess = { response: PersonDetailResponse, _ ->
                Outcome.success(response.toDomain(PersonRole.DEPENDENT, dateConverter))
            },
            errorMapper = PersonDetailsErrorMapper,
        )
    }

    /**
     * FurijatBillMapper builds the outcome from the body and headers, and errors go through
     * FurijatBillErrorMapper.
     */
    override suspend fun getFurijatBill(furijatBillNumber: String): Outcome<FurijatBill> {
        return dataSource.performRequest(
            request = { getFurijatBill(it, furijatBillNumber).await() },
            onSuccess = { response, headers -> FurijatBillMapper.mapResponse(response, headers) },
            errorMapper = FurijatBillErrorMapper,
        )
    }

    /**
     * Every filter may be null and passes unchanged; only furijatMostDeservingCasesOnly is
     * required. Both an empty reply and a 404 yield empty, and other errors keep their code.
     */
    override suspend fun getFurijatCases(
        furijatPrisonDistrict: String?,
        furijatNationality: String?,
        furijatGender: String?,
        furijatMaritalStatus: String?,
        furijatNumberOfCases: String?,
        furijatDonationType: String?,
        furijatMostDeservingCasesOnly: Boolean,
    ): Outcome<List<FurijatCasesSummaryModel>> {
        return dataSource.performRequest(
            request = { FurijatCasesFetcher(
                furijatPrisonDistrict = furijatPrisonDistrict,
                furijatNationality = furijatNationality,
                furijatGender = furijatGender,
                furijatMaritalStatus = furijatMaritalStatus,
                furijatNumberOfCases = furijatNumberOfCases,
                furijatDonationType = furijatDonationType,
                furijatMostDeservingCasesOnly = furijatMostDeservingCasesOnly,
            ).createRequest(this, it) },
            onSuccess = { response, headers -> FurijatCasesSuccessCall.createSuccess(response, headers) },
            onEmpty = { Outcome.empty() },
            errorMapper = furijatCasesErrorMapper,
        )
    }

    /**
     * PERSONAL reads the user's own Iqama without iqamaId, while SPONSOREE sends it.
     */
    override suspend fun getIqamaInformation(
        iqamaId: String,
        beneficiaryType: BeneficiaryType,
    ): Outcome<IqamaDetailsInfo> {
        return dataSource.performRequest(
            request = { userId ->
                when (beneficiaryType) {
                    BeneficiaryType.PERSONAL -> getUserIqamaInformation(userId).await()
                    BeneficiaryType.SPONSOREE -> getIqamaInformation(userId, iqamaId).await()
                    else -> throw IllegalAccessException(unsupportedBeneficiaryTypeMessage)
                }
            },
            onSuccess = { response: IqamaDetailsResponse, _ ->
                Outcome.success(
                    response.toDomain(dateConverter),
                )
            },
            errorMapper = IqamaDetailsErrorMapper,
        )
    }

    /**
     * LabourImportationsRequestBuilder builds the request, and errors go through
     * LabourImportationsErrorMapper.
     */
    override suspend fun getLabourImportations(): Outcome<List<LabourImportationsSummary>> {
        return dataSource.performRequest(
            request = { LabourImportationsRequestBuilder().create(this, it) },
            onSuccess = { response: LabourImportationsResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = LabourImportationsErrorMapper::mapLabourImportationsError,
        )
    }

    /**
     * requestId is handed to LabourImportationsLambda, and errors go through
     * LabourImportationsErrorMapper2.
     */
    override suspend fun getLabourImportationsDetails(requestId: String): Outcome<LabourImportationsDetailsInfo> {
        return dataSource.performRequest(
            request = { LabourImportationsLambda(
                requestId
            ).createWith(this, it) },
            onSuccess = { response: LabourImportationsDetailsResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = LabourImportationsErrorMapper2::toOutcome,
        )
    }

    /**
     * Lookups are fetched by filter and up to two parent levels, and null levels or a null service
     * type pass through. lookupListMap maps the body with its headers.
     */
    override suspend fun getLookups(
        filter: LookupFilter,
        levelOneId: String?,
        levelTwoId: String?,
        serviceTypeFilter: String?,
    ): Outcome<List<Lookup>> {
        return dataSource.performRequest(
            request = { LookupsLambda(
                filter = filter,
                levelOneId = levelOneId,
                levelTwoId = levelTwoId,
                serviceTypeFilter = serviceTypeFilter,
            ).create(this, it) },
            onSuccess = { response, headers -> lookupListMap(response, headers) },
        )
    }

    /**
     * Used after issueMinorDependentPassport and renewMinorDependentPassport to read the result.
     */
    override suspend fun getMinorDependentPassport(dependentId: String): Outcome<MinorPassport> {
        return dataSource.performRequest(
            request = { MinorPassportFetcher.createFor(this, it, dependentId) },
            onSuccess = { response: MinorPassportResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = MinorPassportErrorMapper,
        )
    }

    /**
     * Also the follow-up read for reportMissingDocument. The id is passed to the request object as
     * label.
     */
    override suspend fun getMissingDocumentDetails(missingDocumentId: String): Outcome<MissingDocumentSummary> {
        return dataSource.performRequest(
            request = { MissingDocumentDetailsRequest(
                label = missingDocumentId,
            ).createRequest(this, it) },
            onSuccess = { response: MissingDocumentSummaryModelResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = MissingDocumentErrorMapper::mapError,
        )
    }

    /**
     * The lambda parameter rpc is the data source's userId, as in the calls below.
     */
    override suspend fun getMissingDocuments(): Outcome<List<MissingDocumentSummary>> = dataSource.performRequest(
        request = { rpc ->
            getMissingDocuments(rpc).await()
        },
        onSuccess = { response, _ ->
            Outcome.success(response.toDomain(dateConverter))
        },
        errorMapper = IndividualRemoteMissingDocumentErrorMapper::mapMissingDocumentError
    )

    override suspend fun getMyDonations(): Outcome<MyDonations> = dataSource.performRequest(
        request = { rpc ->
            getMyDonations(rpc).await()
        },
        onSuccess = { response, _ ->
            Outcome.success(response.toDomain())
        },
        errorMapper = MyDonationsErrorMapper::mapError
    )

    /**
     * Shares vehiclesErrorMapper, so 409, 404 and 501 reach the caller as empty rather than as
     * errors.
     */
    override suspend fun getMyVehicles(): Outcome<List<Vehicle>> = dataSource.performRequest(
        request = { rpc ->
            getMyVehicles(rpc).await()
        },
        onSuccess = { response, _ ->
            Outcome.success(response.toDomain(dateConverter))
        },
        errorMapper = vehiclesErrorMapper
    )

    override suspend fun getNationalAddresses(): Outcome<List<NationalAddress>> = dataSource.performRequest(
        request = { rpc ->
            getNationalAddresses(rpc).await()
        },
        onSuccess = { response, _ ->
            Outcome.success(response.toDomain())
        },
        errorMapper = NationalAddressErrorMapper
    )

    override suspend fun getNewbornRegistration(newbornRegistrationCaseId: String): Outcome<NewbornRegistration> {
        return dataSource.performRequest(
            request = { rpc ->
                getNewbornRegistration(
                    rpc,
                    newbornRegistrationCaseId
                ).await()
            },
            onSuccess = { response, _ -> Outcome.success(response.toDomain(dateConverter)) }
        )
    }

    override suspend fun getNewbornRegistrations(): Outcome<List<NewbornRegistrationSummary>> {
        return dataSource.performRequest(
            request = { rpc ->
                getNewbornRegistrations(rpc).await()
            },
            onSuccess = { response, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = RestErrorMapperCreators.NewbornRegistrationErrorMapper::mapResponse
        )
    }

    /**
     * Shares PassportErrorMapper with getUserPassport.
     */
    override suspend fun getPassport(): Outcome<Passport> = dataSource.performRequest(
        request = { rpc ->
            getPassport(rpc).await()
        },
        onSuccess = { response, _ ->
            Outcome.success(response.toDomain(dateConverter))
        },
        errorMapper = PassportErrorMapper::mapPassportError
    )

    /**
     * preInfo is the id that sendPassportsPreInfo cuts from its redirect location.
     */
    override suspend fun getPassportsPreInfo(preInfo: String): Outcome<PassportPreInfo> {
        return dataSource.performRequest(
            request = { rpc ->
                getPassportsPreInfo(rpc, preInfo).await()
            },
            onSuccess = { response, _ ->
                Outcome.success(response.toDomain())
            }
        )
    }

    /**
     * Also the follow-up read for createPrisonAppointment. It always maps with the PRISON_VISIT
     * sector.
     */
    override suspend fun getPrisonAppointment(
        prisonerId: String,
        appointmentId: String
    ): Outcome<PrisonAppointment> = dataSource.performRequest(
        request = { rpc ->
            getPrisonAppointment(rpc, prisonerId, appointmentId).await()
        },
        onSuccess = { response, _ ->
            Outcome.success(response.toDomain(Sector.PRISON_VISIT, dateConverter))
        }
    )

    override suspend fun getPrisonAppointmentPdf(
        prisonerId: String,
        appointmentId: String
    ): Outcome<PdfDownloadResponse> = dataSource.performRequest(
        request = { rpc ->
            getPrisonAppointmentPdf(rpc, prisonerId, appointmentId).await()
        },
        onSuccess = { response, headers ->
            PdfDownloadSuccessMapper.createPdf(response, headers)
        }
    )

    /**
     * Errors go through IndividualRemotePrisonAppointmentErrorMapper.
     */
    override suspend fun getPrisonAppointmentSchedules(
        prisonerId: String,
        startDate: String
    ): Outcome<PrisonAppointmentSchedules> = dataSource.performRequest(
        request = { rpc ->
            getPrisonAppointmentSchedules(rpc, prisonerId, startDate).await()
        },
        onSuccess = { response, _ ->
            Outcome.success(response.toDomain(dateConverter))
        },
        errorMapper = IndividualRemotePrisonAppointmentErrorMapper::mapPrisonAppointmentError
    )

    override suspend fun getPrisonAppointments(): Outcome<List<AppointmentSummary>> {
        return dataSource.performRequest(
            request = { rpc ->
                getPrisonAppointments(rpc).await()
            },
            onSuccess = { response, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            // No appointments is treated as an empty list
            onEmpty = {
                Outcome.success(emptyList<AppointmentSummary>())
            },
            errorMapper = AppointmentSummariesErrorMapper::mapError,
        )
    }

    override suspend fun getPrisoners(): Outcome<List<PrisonerSummary>> = dataSource.performRequest(
        request = { rpc ->
            getPrisoners(rpc).await()
        },
        onSuccess = { response, _ ->
            Outcome.success(response.toDomain())
        },
        errorMapper = PrisonerErrorMapper::mapPrisonersError
    )

    override suspend fun getQabulRequestAttachment(
        requestId: String,
        attachmentId: String
    ): Outcome<QabulAttachment> = dataSource.performRequest(
        request = { rpc ->
            getQabulAttachment(rpc, requestId, attachmentId).await()
        },
        onSuccess = { response, _ ->
            Outcome.success(response.toDomain())
        }
    )

    override suspend fun getQabulRequestDetails(requestId: String): Outcome<QabulRequestDetails> {
        return dataSource.performRequest(
            request = { rpc ->
                getQabulRequestDetails(rpc, requestId).await()
            },
            onSuccess = { response, _ ->
                Outcome.success(response.toDomain(dateConverter))
            }
        )
    }

    /**
     * errorMapper = { error, code -> Outcome.error(error.toDomain(code)) } hands the error from performRequest back unchanged. The second
     * onSuccess argument is ignored in every call here.
     */
    override suspend fun getQabulRequests(status: String): Outcome<List<QabulRequest>> =
        dataSource.performRequest(
            request = { getQabulRequestsList(it, requestStatus = status).await() },
            onSuccess = { response: QabulRequestSummaryListResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
        )

    override suspend fun getRejectQabulReasons(requestId: String): Outcome<List<QabulRejectReason>> =
        dataSource.performRequest(
            request = { getRejectQabulReasons(it, requestId).await() },
            onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
            errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
        )

    /**
     * The follow-up read for createSectorVisitAuthorization and for its OTP verification.
     */
    override suspend fun getSectorVisitAuthorization(serviceAuthorizationID: String): Outcome<SectorVisitAuthorization> =
        dataSource.performRequest(
            request = { getSectorVisitAuthorization(it, serviceAuthorizationID).await() },
            onSuccess = { response: SectorVisitAuthorizationResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            }
        )

    override suspend fun getSectorVisitAuthorizations(filter: String): Outcome<List<Authorization.SectorVisitSummaryAuthorization>> =
        dataSource.performRequest(
            request = { getSectorVisitAuthorizations(it, filter).await() },
            onSuccess = { response: SectorVisitAuthorizationModelResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
        )

    /**
     * The return type is written in full because the name Sector imported here refers to the
     * appointment sector enum, not to this model.
     */
    override suspend fun getSectors(): Outcome<List<com.zalvotor.android.data.model.Sector>> =
        dataSource.performRequest(
            request = { getAuthorizationSectors(it).await() },
            onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
            errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
        )

    /**
     * The follow-up read for createServiceAuthorization and verifyServiceAuthorizationCreation.
     */
    override suspend fun getServiceAuthorization(serviceAuthorizationId: String): Outcome<Authorization.ServiceAuthorization> =
        dataSource.performRequest(
            request = { getServiceAuthorization(it, serviceAuthorizationId).await() },
            onSuccess = { response: ServiceAuthorizationResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            }
        )

    override suspend fun getServiceAuthorizations(filter: String): Outcome<List<Authorization.ServiceAuthorization>> =
        dataSource.performRequest(
            request = { getServiceAuthorizations(it, filter).await() },
            onSuccess = { response: ServiceAuthorizationSummaryResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
        )

    override suspend fun getServicesPreferences(): Outcome<List<ServicePreferenceSpouse>> =
        dataSource.performRequest(
            request = { getServicesPreferences(it).await() },
            onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
            errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
        )

    /**
     * Mapped with the SPONSOREE role.
     */
    override suspend fun getSponsoredPerson(sponsoredPersonId: String): Outcome<PersonDetails> =
        dataSource.performRequest(
            request = { getSponsoree(it, sponsoredPersonId).await() },
            onSuccess = { response: PersonDetailResponse, _ ->
                Outcome.success(response.toDomain(PersonRole.SPONSOREE, dateConverter))
            },
            errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
        )

    override suspend fun getSponsoredPersons(): Outcome<List<PersonSummary>> =
        dataSource.performRequest(
            request = { getSponsorees(it).await() },
            onSuccess = { response: SponsoredPersonSummaryListResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
        )

    override suspend fun getSponsorshipTransferCases(filter: String): Outcome<List<SponsorshipTransferCaseSummary>> =
        dataSource.performRequest(
            request = { getSponsorshipTransferCases(it, filter).await() },
            onSuccess = { response: SponsorshipTransferCaseSummaryListResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
        )

    /**
     * The follow-up read for createTaqdeerRequest. referenceNumber is passed to the service by
     * name.
     */
    override suspend fun getTaqdeerRequestDetails(referenceNumber: String): Outcome<TaqdeerRequestSummaryModel> =
        dataSource.performRequest(
            request = { getTaqdeerRequestDetails(it, referenceNumber = referenceNumber).await() },
            onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
            errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
        )

    /**
     * The follow-up read for createTaqdeerRequestForShaheedOnDuty.
     */
    override suspend fun getTaqdeerRequestDetailsForShaheedOnDuty(referenceNumber: String): Outcome<TaqdeerRequestSummaryModel> =
        dataSource.performRequest(
            request = { getTaqdeerRequestDetailsForShaheedOnDuty(it, referenceNumber).await() },
            onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
            errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
        )

    // A response without content yields an empty list.
    override suspend fun getTaqdeerRequests(): Outcome<List<TaqdeerRequestSummaryModel>> =
        dataSource.performRequest(
            request = { getTaqdeerRequests(it).await() },
            onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
            errorMapper = { error, code -> Outcome.error(error.toDomain(code)) },
            onEmpty = { Outcome.success(emptyList()) }
        )

    override suspend fun getTaqdeerRequestsForShaheedOnDuty(): Outcome<List<TaqdeerRequestSummaryModel>> =
        dataSource.performRequest(
            request = { getTaqdeerRequestsForShaheedOnDuty(it).await() },
            onSuccess = { response, _ -> Outcome.success(response.toDomain()) },
            errorMapper = { error, code -> Outcome.error(error.toDomain(code)) },
            onEmpty = { Outcome.success(emptyList()) }
        )

    // Remote calls for the timeline, traffic violations and disputes, travel permits,
    // travelling records, and user and passport details, mapping each response to its
    // domain model.
    override suspend fun getTimeline(): Outcome<List<TimelineEntry>> = dataSource.performRequest(
        { TimelineCoroutine.createCoroutine(this, it) },
        { body, _ -> Outcome.success(body.toDomain(dateConverter)) },
        errorMapper = TimelineErrorMapper
    )

    override suspend fun getTrafficViolationDetails(violationId: String): Outcome<TrafficViolationDetails> {
        // The request may replace this value before the response is mapped.
        var delimiter = "-"
        // A new holder is made each time the request runs, and its element is copied into
        // delimiter after the call returns. onSuccess runs afterwards and maps the body with that
        // value.
        return dataSource.performRequest(
            { userId -> Ref.ObjectRef<String>().let { holder -> TrafficViolationDetailsRequest().create(this, userId, holder, violationId).also { delimiter = holder.element } } },
            { body, _ -> Outcome.success(body.toDomain(dateConverter, delimiter)) },
            errorMapper = TrafficViolationDetailsErrorMapper::mapTrafficViolationDetailsError
        )
    }

    /**
     * The filter is handed to TrafficViolationsFetcher2, and errors go through
     * TrafficViolationsErrorMapper.
     */
    override suspend fun getTrafficViolations(filter: ViolationTypeStatusFilter): Outcome<TrafficViolationsList> =
        dataSource.performRequest(
            { TrafficViolationsFetcher2.createRequest(this, it, filter) },
            { body, _ -> Outcome.success(body.toDomain(dateConverter)) },
            errorMapper = TrafficViolationsErrorMapper::toOutcome
        )

    override suspend fun getTrafficViolationsDisputes(): Outcome<TrafficViolationsDisputes> =
        dataSource.performRequest(
            { trafficViolationsDisputes(this, it) },
            { body, _ -> Outcome.success(body.toDomain(dateConverter)) },
            errorMapper = TrafficViolationsDisputesErrorMapper
        )

    override suspend fun getTrafficViolationsImages(violationId: String): Outcome<ViolationImagesList> =
        dataSource.performRequest(
            { ViolationImagesFetch(violationId).createRequest(this, it) },
            { response, headers -> ViolationImagesSuccessMapper.createWithResponse(response, headers) },
            errorMapper = ViolationImagesErrorMapper
        )

    /**
     * Also the follow-up read for issueTravelPermit and verifyTravelPermitIssuance.
     */
    override suspend fun getTravelPermitDetails(dependentId: String): Outcome<TravelPermit> =
        dataSource.performRequest(
            { getDependentTravelPermit(it, dependentId).await() },
            { body, _ -> Outcome.success(body.toDomain(dateConverter)) },
            errorMapper = TravelPermitErrorMapper
        )

    override suspend fun getTravellingRecords(): Outcome<List<TravelRecordSummary>> =
        dataSource.performRequest(
            { TravellingRecordsCall.createRequest(this, it) },
            { body, _ -> Outcome.success(body.toDomain(dateConverter)) },
            errorMapper = TravelRecordErrorMapper::mapError
        )

    /**
     * A body without userBasic yields empty. The services listed in the same body are passed to
     * the mapper along with the basic data.
     */
    override suspend fun getUserBasic(): Outcome<UserBasic> = dataSource.performRequest(
        basicUserCall,
        { body, _ ->
            body.userBasic?.let {
                Outcome.success(it.toDomain(body.services, dateConverter))
            } ?: Outcome.empty()
        }
    )

    /**
     * Same shape as getUserBasic, reading userDetailed and the services from the body.
     */
    override suspend fun getUserDetailed(): Outcome<UserDetailed> = dataSource.performRequest(
        { UserDetailsCall().createUser(this, it) },
        { body, _ ->
            body.userDetailed?.let {
                Outcome.success(
                    it.toDomain(
                        body.services,
                        dateConverter
                    )
                )
            } ?: Outcome.empty()
        }
    )

    override suspend fun getUserPassport(): Outcome<Passport> = dataSource.performRequest(
        { UserPassportCall().create(this, it) },
        { body, _ -> Outcome.success(body.toDomain(dateConverter)) },
        errorMapper = PassportErrorMapper::mapPassportError
    )

    /**
     * The PDF bytes and headers go to the factory, and no error mapper is given.
     */
    override suspend fun getUserPassportPdf(): Outcome<PdfDownloadResponse> =
        dataSource.performRequest(
            { PassportPdfFetcher.createRequest(this, it) },
            { bytes, headers -> PdfDownloadFactory.PdfDownloadResponseFactory().create(bytes, headers) }
        )

    /*
     * Each method hands one request to dataSource and maps the response to a domain Outcome.
     * lastToken is a var, read again on every getVerification call.
     */
    override suspend fun getVehicleCoOwnerAuthorization(authorizationId: String): Outcome<VehicleCoOwnerAuthorization> =
        dataSource.performRequest({ VehicleCoOwnerAuthorizationCall(authorizationId).create(this, it) }, { response, _ ->
            Outcome.success(response.toDomain(dateConverter))
        })

    /**
     * VehicleCoOwnerAuthorizationMapper maps the list with its headers.
     */
    override suspend fun getVehicleCoOwnerAuthorizations(): Outcome<List<VehicleCoOwnerAuthorizationSummary>> =
        dataSource.performRequest(
            { VehicleCoOwnerAuthorizationsCall.createCall(this, it) },
            { response, headers -> VehicleCoOwnerAuthorizationMapper.createWithResponse(response, headers) }
        )

    /**
     * The follow-up read for issueDriverAuthorization and verifyDriverAuthorization. The
     * authorization id comes first here, while the fetcher takes vehicleId first.
     */
    override suspend fun getVehicleDriverAuthorization(
        authId: String,
        vehicleId: String
    ): Outcome<VehicleDriverAuthorization> =
        dataSource.performRequest({ DriverAuthorizationFetcher(vehicleId, authId).fetch(this, it) },
            { response, _ -> Outcome.success(response.toDomain(dateConverter)) })

    override suspend fun getVehicleDriverAuthorizationPdf(
        authId: String,
        vehicleId: String
    ): Outcome<PdfDownloadResponse> =
        dataSource.performRequest({ DriverAuthorizationPdfRequest(authId, vehicleId).createRequest(this, it) }, { bytes, headers -> PdfDownload.PdfDownloadMapper().create(bytes, headers) })

    /**
     * VehicleAuthorizationsFetcher is itself the request lambda.
     */
    override suspend fun getVehicleDriverAuthorizations(): Outcome<List<VehicleDriverAuthorizationSummary>> =
        dataSource.performRequest(VehicleAuthorizationsFetcher(), { response, _ -> Outcome.success(response.toDomain()) })

    /**
     * ErrorListMapper is an instance used as the error mapper.
     */
    override suspend fun getVehiclesDetails(vehicleId: String): Outcome<VehicleInfo> =
        dataSource.performRequest(
            { VehicleDetailsCall(vehicleId).createRequest(this, it) },
            { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
            errorMapper = ErrorListMapper()
        )

    /**
     * The userId comes from performRequest. lastToken is read when the request runs,
     * so a new value applies to the next call.
     */
    override suspend fun getVerification(): Outcome<Verification> = dataSource.performRequest(
        { userId -> val api = this
            // false asks for the current verification, and refreshVerification sends true. Both
            // send the lastToken left by the most recent token-storing write, or its initial value
            // if none has run yet.
            api.getOrRefreshVerification(userId, lastToken, false).await()
        },
        verificationSuccessMapper
    )

    /**
     * PERSONAL reads the user's own visa without visaNumber. Any other type outside the three
     * listed throws.
     */
    override suspend fun getVisaDetails(
        visaNumber: String,
        beneficiaryType: BeneficiaryType
    ): Outcome<Visa> = dataSource.performRequest({ userId -> val api = this
        when (beneficiaryType) {
            BeneficiaryType.PERSONAL -> api.getUserVisa(userId).await()
            BeneficiaryType.SPONSOREE -> api.getSponsoreeVisa(
                userId,
                visaNumber
            ).await()
            BeneficiaryType.DEPENDANT -> api.getDependentVisa(
                userId,
                visaNumber
            ).await()
            else -> throw IllegalAccessException(unsupportedBeneficiaryTypeMessage)
        }
    }, { response, _ -> Outcome.success(response.toDomain(dateConverter)) })

    /**
     * Two steps: a quote is created for the beneficiary, then its amount is read with the id from
     * the location. city goes to the sponsoree and dependent endpoints and is also handed to
     * getVisaQuoteAmount as its quoteId.
     */
    override suspend fun getVisaQuote(
        city: String,
        serviceBeneficiary: VisaRequest,
        beneficiaryType: BeneficiaryType,
        isForIssuance: Boolean
    ): Outcome<Double> {
        return dataSource.performRequest(
            request = { userId ->
                when (beneficiaryType) {
                    BeneficiaryType.PERSONAL -> createUserVisaQuote(
                        userId,
                        toVisaBodyRequest(serviceBeneficiary, isForIssuance)
                    ).await()
                    BeneficiaryType.SPONSOREE -> createVisaQuote(
                        userId,
                        city,
                        toVisaBodyRequest(serviceBeneficiary, isForIssuance)
                    ).await()
                    BeneficiaryType.DEPENDANT -> createDependentVisaQuote(
                        userId,
                        city,
                        toVisaBodyRequest(serviceBeneficiary, isForIssuance)
                    ).await()
                    else -> throw IllegalAccessException(unsupportedBeneficiaryTypeMessage)
                }
            },
            // The quote itself is read from the redirect location's last token
            onRedirect = { location: String, _ ->
                getVisaQuoteAmount(
                    city,
                    location.extractLastToken(),
                    beneficiaryType
                )
            }
        )
    }

    override suspend fun getVisitVisaDetails(visitVisaId: String): Outcome<VisitVisa> {
        return dataSource.performRequest(
            request = { userId ->
                getVisitVisaDetails(
                    userId,
                    visitVisaId
                ).await()
            },
            onSuccess = { response: VisitVisaDetailsResponse, _ -> Outcome.success(response.toDomain(dateConverter)) },
            errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
        )
    }

    override suspend fun getVisitVisas(): Outcome<List<VisitVisaSummary>> {
        return dataSource.performRequest(
            request = { userId -> getVisitVisas(userId).await() },
            onSuccess = { response: VisitVisasResponse, _ -> Outcome.success(response.toDomain(dateConverter)) },
            errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
        )
    }

    // The "other city" entry carries no real id
    fun cityIdOrNull(city: LookupItem): String? = if (city.id == "other_city_id") null else city.id

    /**
     * Maps the delivery request as a transaction for the two document-request creations. No error
     * mapper is given.
     */
    suspend fun fetchDeliveryRequest(deliveryRequestId: String): Outcome<DeliveryRequestTransaction> {
        return dataSource.performRequest(
            request = { userId -> getDeliveryRequestDetails(userId, deliveryRequestId).await() },
            onSuccess = { response: DeliveryRequestSummaryModelResponse, _ -> Outcome.success(response.toDeliveryRequestTransaction(dateConverter)) }
        )
    }

    /**
     * Any type other than DEPENDANT and SPONSOREE, including authorized ones, reads the user's own
     * passport, and beneficiaryId is then ignored. The passport itself is returned.
     */
    override suspend fun isUpdatePassportAvailable(serviceBeneficiary: ServiceBeneficiary): Outcome<Passport> {
        return dataSource.performRequest(
            request = { userId ->
                when (serviceBeneficiary.beneficiaryType) {
                    BeneficiaryType.DEPENDANT -> getDependentPassport(userId, serviceBeneficiary.beneficiaryId)
                    BeneficiaryType.SPONSOREE -> getSponsoreePassport(userId, serviceBeneficiary.beneficiaryId)
                    else -> getPassport(userId)
                }.await()
            },
            onSuccess = { response: PassportResponse, _ -> Outcome.success(response.toDomain(dateConverter)) }
        )
    }

    /**
     * The physical border number and the city are sent with the worker body, and the issue
     * transaction is read back by the id in the location.
     */
    override suspend fun issueAuthorizedIqama(
        city: String,
        workerData: NonIqamaWorkerData,
        physicalBorderNumber: String
    ): Outcome<IqamaTransaction> {
        return dataSource.performRequest(
            request = { userId ->
                issueAuthorizedIqama(
                    userId,
                    physicalBorderNumber,
                    city,
                    workerData.toIssueIqamaBody()
                ).await()
            },
            // The created transaction is fetched from the id in the redirect location
            onRedirect = { location: String, _ ->
                fetchTransaction(
                    location.extractTransactionId()
                ) { transactionId: TransactionResponse ->
                    Outcome.success(transactionId.toIqamaTransaction(IqamaServiceType.ISSUE, dateConverter))
                }
            },
            errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
        )
    }



    /**
     * A 303 stores the token that verifyPassportService needs; any other redirect reads the
     * ISSUE_PASSPORT transaction at once. Errors go through PassportTransactionErrorMapper.
     */
    override suspend fun issueDependentPassport(
        dependentNuban: String,
        passportData: IssuePassportData
    ): Outcome<PassportTransaction> = dataSource.performRequest(
        request = { nuban ->
            issueDependentPassport(nuban, dependentNuban, passportData.body()).await()
        },
        onRedirect = { location, statusCode ->
            // See Other: remember the last token of the location
            if(statusCode == HttpsURLConnection.HTTP_SEE_OTHER) {
                lastToken = location.extractLastToken()
                Outcome.empty()
            } else {
                val transactionID = location.extractTransactionId()
                fetchTransaction(transactionID) { Outcome.success(it.toPassportTransaction(passportTransactionType = PassportTransactionType.ISSUE_PASSPORT,dateConverter = dateConverter)) }
            }
        },
        errorMapper = PassportTransactionErrorMapper::mapError
    )

    /**
     * A missing authorization type throws IllegalStateException inside the request. Both dates use
     * one calendar, chosen by isGregorian(). A 303 stores the token for verifyDriverAuthorization,
     * and any other redirect reads the new authorization by the location's last token and the
     * vehicle id.
     */
    override suspend fun issueDriverAuthorization(vehicleAuthorization: VehicleAuthorizationDetails): Outcome<VehicleDriverAuthorization> = dataSource.performRequest(
        request = { nuban ->
            val vehicleId       = vehicleAuthorization.vehicleInfo.vehicleId
            val samisId         = vehicleAuthorization.samisId()
            val authTypeId      = vehicleAuthorization.vehicleAuthorizationTime.authTypeId ?: throw IllegalStateException("no type provided")
            val startDate       = when {
                // Date() is created only when startDate() is null, so it means now. Example: with
                // no dates and Gregorian chosen, start and end are both today's short Gregorian
                // date.
                vehicleAuthorization.isGregorian() -> DualDateBody(gregorianDate = dateFormatter.toShortGregorianDate(vehicleAuthorization.startDate() ?: Date()))
                else                               -> DualDateBody(hijriDate     = dateFormatter.toShortHijriDate(vehicleAuthorization.startDate()?: Date()))
            }
            val endDate = when {
                vehicleAuthorization.isGregorian() -> DualDateBody(gregorianDate = dateFormatter.toShortGregorianDate(vehicleAuthorization.endDate()?: Date()))
                else                               -> DualDateBody(hijriDate     = dateFormatter.toShortHijriDate(vehicleAuthorization.endDate()?: Date()))
            }
            val body            = IssueDriverAuthorizationBody(samisId, authTypeId, startDate, endDate)
            issueDriverAuthorization(nuban, vehicleId, body).await()
        },
        onRedirect = { location, statusCode ->
            if(statusCode == HttpsURLConnection.HTTP_SEE_OTHER) {
                lastToken = location.extractLastToken()
                Outcome.empty()
            } else {
                val authorizationId = location.extractLastToken()
                val vehicleID       = vehicleAuthorization.vehicleInfo.vehicleId

                getVehicleDriverAuthorization(authorizationId,vehicleID)
            }
        },
        errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
    )

    /**
     * DEPENDANT and SPONSOREE use separate endpoints with the same body, and other types throw
     * with their own message text. The issue transaction is read by the id in the location, and
     * errors go through IqamaErrorMapper.
     */
    override suspend fun issueIqama(
        iqamaRequesterID: String,
        worker: NonIqamaWorkerData,
        type: BeneficiaryType
    ): Outcome<IqamaTransaction> = dataSource.performRequest(
        request = { nuban ->
            when (type) {
                BeneficiaryType.DEPENDANT -> issueDependentIqama(
                    nuban,
                    iqamaRequesterID,
                    worker.toIssueIqamaBody()
                ).await()
                BeneficiaryType.SPONSOREE -> issueIqama(nuban, iqamaRequesterID, worker.toIssueIqamaBody())
                    .await()
                else -> throw IllegalAccessException("this services can'nt be done to this beneficiary type")
            }
        },
        onRedirect = { location, _ ->
            val transactionID = location.extractTransactionId()
            fetchTransaction(transactionID) {
                Outcome.success(
                    it.toIqamaTransaction(
                        iqamaServiceType = IqamaServiceType.ISSUE,
                        dateConverter = dateConverter
                    )
                )
            }

        },
        errorMapper = IqamaErrorMapper::mapIqamaError
    )


    /**
     * The passport body is nested with the attachment bytes and type. A non-303 redirect fetches
     * no transaction; it reads the minor passport of the same person again.
     */
    override suspend fun issueMinorDependentPassport(
        personId: String,
        data: IssuePassportData
    ): Outcome<MinorPassport> =
        dataSource.performRequest(
            request = {
                issueMinorDependentPassport(
                    it, personId,
                    IssueMinorPassportBody(
                        issuePassportBody = data.body(),
                        attachmentBody = AttachmentBody(
                            attachmentContent = data.attachmentByteStream,
                            attachmentType = data.attachmentType
                        )
                    )
                ).await()
            },
            onRedirect = { location, code ->
                // A 303 carries a token in its location instead of a result
                if (code == 303) {
                    lastToken = location.extractLastToken()
                    Outcome.empty<MinorPassport>()
                } else {
                    getMinorDependentPassport(personId)
                }
            },
        )


    /**
     * A non-303 redirect yields the ISSUE_PASSPORT transaction, and after a 303 the result comes
     * later from verifyPassportService.
     */
    override suspend fun issuePassport(data: IssuePassportData): Outcome<PassportTransaction> =
        dataSource.performRequest(
            request = { issuePassport(it, data.body()).await() },
            onRedirect = { location, code ->
                // A 303 carries a token in its location instead of a result
                if (code == 303) {
                    lastToken = location.extractLastToken()
                    Outcome.empty()
                } else {
                    val id = location.extractTransactionId()
                    fetchTransaction(id) {
                        Outcome.success(
                            it.toPassportTransaction(
                                PassportTransactionType.ISSUE_PASSPORT,
                                dateConverter = dateConverter
                            )
                        )
                    }
                }
            },
        )

    /**
     * Uses the member extension toIssueTravelPermitBody. A non-303 redirect reads the permit again
     * by the dependent id.
     */
    override suspend fun issueTravelPermit(
        dependentId: String,
        details: TravelPermitCreationDetails
    ): Outcome<TravelPermit> =
        dataSource.performRequest(
            request = {
                issueTravelPermit(it, dependentId, details.toIssueTravelPermitBody()).await()
            },
            onRedirect = { location, code ->
                // A 303 carries a token in its location instead of a result
                if (code == 303) {
                    lastToken = location.extractLastToken()
                    Outcome.empty<TravelPermit>()
                } else {
                    getTravelPermitDetails(dependentId)
                }
            },
        )

    /**
     * A member extension used by toUpdatePassportBody. The free-text city in the details is sent
     * only when the issuing city is the other-city entry.
     */
    fun NewPassportDetails.otherCityOf(city: LookupItem): String? =
        if (city.id == "other_city_id") otherCity
        else null

    /**
     * Pairs with cityIdOrNull, so exactly one of the two is non-null for a given city. Example: a
     * city with id other_city_id gives a null id and the typed name; any other city gives its id
     * and null here.
     */
    fun otherCityOrNull(city: LookupItem, otherCity: String): String? =
        if (city.id == "other_city_id") otherCity
        else null

    /**
     * The domain model also receives the id that was looked up.
     */
    suspend fun lookupSamisId(samisId: String): Outcome<SamisId> =
        dataSource.performRequest(
            request = { getSamisId(it, samisId).await() },
            onSuccess = { response, _ -> Outcome.success(response.toDomain(samisId)) }
        )

    /**
     * The shared follow-up for writes that redirect to a transaction. It reads the transaction by
     * id and lets the caller's mapper choose the kind, with no error mapper for this read.
     */
    suspend fun <T : Transaction> fetchTransaction(
        transactionId: String,
        mapper: suspend (TransactionResponse) -> Outcome<T>
    ): Outcome<T> =
        dataSource.performRequest(
            request = { getTransaction(it, transactionId).await() },
            onSuccess = { response, _ -> mapper(response) }
        )

    /**
     * The follow-up read for createVehicleRegistrationPreInfo.
     */
    suspend fun getVehicleRegistrationPreInfo(
        vehicleId: String,
        preInfoId: String
    ): Outcome<VehicleRegistrationPreInfo> =
        dataSource.performRequest(
            request = { getVehicleRegistrationPreInfo(it, vehicleId, preInfoId).await() },
            onSuccess = { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
        )

    // Last token taken from a location header; sent along when refreshing the verification.

    suspend fun getVisaQuoteAmount(
        quoteId: String,
        visaRequestId: String,
        beneficiaryType: BeneficiaryType
    ): Outcome<Double> = dataSource.performRequest(
        request = { userId: String -> val service = this
            when (beneficiaryType) {
                // SPONSOREE and DEPENDANT send both quoteId and visaRequestId, while PERSONAL
                // sends only visaRequestId. The amount field of the response is the result.
                BeneficiaryType.SPONSOREE -> service.getVisaQuote(userId, quoteId, visaRequestId).await()
                BeneficiaryType.DEPENDANT ->
                    service.getDependentVisaQuote(userId, quoteId, visaRequestId).await()
                BeneficiaryType.PERSONAL ->
                    service.getUserVisaQuoteById(userId, visaRequestId).await()
                else -> throw IllegalAccessException(unsupportedBeneficiaryTypeMessage)
            }
        },
        onSuccess = { response: VisaPreInfoResponse, _ ->
            Outcome.success(response.amount)
        }
    )

    /**
     * Visa writes redirect to a transaction, which is read and labelled with the type given by the
     * caller.
     */
    suspend fun fetchVisaTransaction(
        transactionId: String,
        transactionType: VisaTransactionType
    ): Outcome<VisaTransaction> = fetchTransaction(transactionId) { transaction ->
        Outcome.success(transaction.toVisaTransaction(transactionType, dateConverter))
    }

    /**
     * The when has no else, so adding a VisaClass constant breaks compilation until it is mapped
     * here. Both exit re-entry classes map to one transaction type.
     */
    fun VisaClass.toTransactionType(): VisaTransactionType = when (this) {
        VisaClass.SINGLE_EXIT_RE_ENTRY_VISA, VisaClass.MULTIPLE_EXIT_RE_ENTRY_VISA -> VisaTransactionType.EXIT_RE_ENTRY_VISA
        VisaClass.FINAL_EXIT_VISA -> VisaTransactionType.FINAL_EXIT_VISA
    }

    fun resolveTransactionType(visaRequest: VisaRequest): VisaTransactionType {
        // Without visa details the request is a final exit; with details the visa class is required.
        return if (visaRequest.visaDetails != null) {
            visaRequest.visaDetails?.visaClass?.toTransactionType()
                ?: throw IllegalStateException("visaDetails must not be null")
        } else {
            VisaTransactionType.FINAL_EXIT_VISA
        }
    }

    /**
     * Asks the server to refresh the verification for the stored lastToken. The response body is
     * dropped, and a success comes back as empty.
     */
    override suspend fun refreshVerification(): Outcome<Unit> =
        dataSource.performRequest(
            request = { userId: String -> val service = this
                service.getOrRefreshVerification(
                    userId,
                    lastToken,
                    true
                ).await()
            },
            onSuccess = { _: VerificationResponse, _ ->
                Outcome.empty()
            }
        )

    /**
     * The absence case is read back from the transaction named in the location, and errors go
     * through AbsentCaseErrorMapper.
     */
    override suspend fun registerAsAbsent(personId: String): Outcome<AbsentCaseTransaction> =
        dataSource.performRequest(
            request = { userId: String -> val service = this
                RegisterAsAbsentLambda(personId)(service, userId)
            },
            onRedirect = { location: String, _: Int ->
                fetchTransaction(location.extractTransactionId()) { transaction: TransactionResponse ->
                    Outcome.success(transaction.toAbsentCaseTransaction(dateConverter))
                }
            },
            errorMapper = AbsentCaseErrorMapper::toErrorOutcome
        )

    /**
     * The lambda parameter roleId is the data source's id. It reaches NewbornRegistrar together
     * with the service.
     */
    override suspend fun registerNewborn(newbornRegistrationCaseId: String): Outcome<NewbornRegistrationTransaction> =
        dataSource.performRequest(
            request = { roleId: String -> val service = this
                NewbornRegistrar(newbornRegistrationCaseId)(service, roleId)
            },
            onRedirect = { location: String, _: Int ->
                fetchTransaction(location.extractTransactionId()) { transaction: TransactionResponse ->
                    Outcome.success(transaction.toNewbornRegistrationTransaction(dateConverter))
                }
            }
        )

    /**
     * isAccepted is sent with the reject reason id. A redirect yields empty, and errors keep their
     * code.
     */
    override suspend fun rejectQabulRequest(
        requestId: String,
        isAccepted: Boolean,
        rejectReasonId: String
    ): Outcome<Unit> =
        dataSource.performRequest(
            request = { userId: String -> val service = this
                RejectQabulCall(isAccepted, rejectReasonId, requestId).bind(service, userId)
            },
            onRedirect = { _: String, _: Int ->
                Outcome.empty()
            },
            errorMapper = { error, code -> Outcome.error(error.toDomain(code)) }
        )

    /**
     * Shares acceptOrRejectSponsorship with false, so it also stores the redirect token.
     */
    override suspend fun rejectTransfer(personId: String): Outcome<Unit> =
        acceptOrRejectSponsorship(personId, false)

    /**
     * Every redirect stores the token for verifySponsorshipRelease, and a success with a Unit body
     * is also empty.
     */
    override suspend fun releaseSponsoree(personId: String, samisId: String): Outcome<Unit> {
        return dataSource.performRequest(
            request = { userId: String -> val service = this
                ReleaseSponsoreeCall(personId, samisId).createRequest(service, userId)
            },
            onRedirect = { location: String, _: Int ->
                lastToken = location.extractLastToken()
                Outcome.empty()
            },
            onSuccess = { _: Unit, _ ->
                Outcome.empty()
            }
        )
    }

    /*
     * [IndividualRemote] implementation that makes network calls using Retrofit.
     */

    override suspend fun renewDrivingLicense(
        drivingLicenseId: String,
        renewPeriodValue: Int,
    ): Outcome<DrivingLicenseRenewalTransaction> =
        dataSource.performRequest(
            request = { userId -> RenewDrivingLicenseRequest().create(this, userId, drivingLicenseId, renewPeriodValue) },
            onRedirect = { location, _ ->
                // Load the renewed licence from the redirect location.
                dataSource.performRequest(
                    { getDrivingLicense(buildApiPath(location)).await() },
                    { response, _ ->
                        Outcome.success(DrivingLicenseRenewalTransaction(response.toDomain(dateConverter)))
                    },
                )
            },
            errorMapper = DrivingLicenseErrorMapping::toOutcome,
        )

    /**
     * Like issueDependentPassport, but the transaction type is RENEW_PASSPORT.
     */
    override suspend fun renewDependentPassport(
        dependentId: String,
        renewData: RenewPassportData,
    ): Outcome<PassportTransaction> {
        return dataSource.performRequest(
            request = { userId -> renewDependentPassport(userId, dependentId, renewData.body()).await() },
            onRedirect = { location, statusCode ->
                // On 303 keep the last token of the location and return an empty outcome.
                if (statusCode == 303) {
                    lastToken = location.extractLastToken()
                    Outcome.empty()
                } else {
                    fetchTransaction(location.extractTransactionId()) { response ->
                        Outcome.success(
                            response.toPassportTransaction(
                                PassportTransactionType.RENEW_PASSPORT,
                                dateConverter = dateConverter,
                            )
                        )
                    }
                }
            },
            errorMapper = PassportTransactionErrorMapper::mapError,
        )
    }

    /**
     * The body carries only the period. RenewIqamaFetcher picks the endpoint from beneficiaryType
     * and personId, and 404 or 501 yield empty.
     */
    override suspend fun renewIqama(
        personId: String,
        renewIqamaPeriod: String,
        beneficiaryType: BeneficiaryType,
    ): Outcome<IqamaTransaction> {
        val body = RenewIqamaBody(
            renewIqamaPeriod,
        )

        return dataSource.performRequest(
            request = { userId -> RenewIqamaFetcher.createRequest(this, userId, beneficiaryType, body, personId) },
            onRedirect = { location, _ ->
                fetchTransaction(location.extractTransactionId()) { response ->
                    Outcome.success(response.toIqamaTransaction(IqamaServiceType.RENEW, dateConverter))
                }
            },
            errorMapper = iqamaTransactionErrorMapper,
        )
    }

    /**
     * Like renewIqama, but authorizationId also reaches IqamaRenewalCall.
     */
    override suspend fun renewAuthorizedIqama(
        personId: String,
        renewIqamaPeriod: String,
        authorizationId: String,
        beneficiaryType: BeneficiaryType,
    ): Outcome<IqamaTransaction> {
        val body = RenewIqamaBody(
            renewIqamaPeriod,
        )

        return dataSource.performRequest(
            request = { userId ->
                IqamaRenewalCall(beneficiaryType, authorizationId, body, personId).createWithService(this, userId)
            },
            onRedirect = { location, _ ->
                fetchTransaction(location.extractTransactionId()) {
                    Outcome.success(it.toIqamaTransaction(IqamaServiceType.RENEW, dateConverter))
                }
            },
            errorMapper = iqamaTransactionErrorMapper,
        )
    }

    /*
     * Each call sends a request through dataSource, then turns the location and status code into a
     * follow-up lookup. Errors map to an empty outcome rather than a failure, except in the passport renewals.
     */
    // Last token taken from a 303 redirect location

    override suspend fun renewMinorDependentPassport(dependentId: String, data: RenewPassportData): Outcome<MinorPassport> =
        dataSource.performRequest({ userId ->
            val body = RenewMinorPassportBody(data.body(), AttachmentBody(data.attachmentByteStream, data.attachmentType))
            // The body nests the renewal data next to the attachment. A non-303 redirect reads the
            // minor passport again, and errors go through MinorPassportErrorMapper.
            renewMinorDependentPassport(userId, dependentId, body).await()
        }, onRedirect = { location, statusCode ->
            when (statusCode) {
                303 -> {
                    lastToken = location.extractLastToken()
                    Outcome.empty()
                }
                else -> getMinorDependentPassport(dependentId)
            }
        }, errorMapper = MinorPassportErrorMapper)

    /**
     * The user's own renewal: a 303 stores the token, and any other redirect reads the
     * RENEW_PASSPORT transaction.
     */
    override suspend fun renewPassport(data: RenewPassportData): Outcome<PassportTransaction> =
        dataSource.performRequest({ userId ->
            renewPassport(userId, data.body()).await()
        }, onRedirect = { location, statusCode ->
            when (statusCode) {
                303 -> {
                    lastToken = location.extractLastToken()
                    Outcome.empty()
                }
                else -> fetchTransaction(location.extractTransactionId()) { response ->
                    val transaction = response.toPassportTransaction(PassportTransactionType.RENEW_PASSPORT, dateConverter = dateConverter)
                    Outcome.success(transaction)
                }
            }
        }, errorMapper = PassportTransactionErrorMapper::mapError)

    /**
     * token is filled from the holder after the request, and the lambda handed to
     * VehicleRegistrationRequest reads it only when the redirect is handled, so it sees the value
     * the request left. orEmpty covers a holder left null, and every error yields empty.
     */
    override suspend fun renewVehicleRegistration(vehicleId: String): Outcome<VehicleRegistrationTransaction> {
        var token = ""
        return dataSource.performRequest(
            { userId ->
                Ref.ObjectRef<String>().let { ref ->
                    RenewRegistrationRequest(ref, vehicleId).create(this, userId).also { token = ref.element.orEmpty() }
                }
            }, onRedirect = { location, statusCode ->
                when (statusCode) {
                    303 -> {
                        lastToken = location.extractLastToken()
                        Outcome.empty()
                    }
                    else -> VehicleRegistrationRequest(this@IndividualRemoteImpl) { token }(location, statusCode)
                }
            }, errorMapper = { _, _ -> Outcome.empty() }
        )
    }

    /**
     * Errors of any code become empty. The report is read back with the dependent id and the id in
     * the location.
     */
    override suspend fun reportDependentMissingDocument(dependentId: String, data: MissingDocumentData): Outcome<MissingDocumentSummary> {
        return dataSource.performRequest({ userId ->
            reportDependentMissingDocument(userId, dependentId, data.body(dateFormatter)).await()
        }, onRedirect = { location, _ ->
            val missingDocumentId = location.extractLastToken()
            getDependentMissingDocumentDetails(dependentId, missingDocumentId)
        }, errorMapper = { _, _ -> Outcome.empty() })
    }

    /**
     * Errors of any code become empty. The report is read back by the id in the location.
     */
    override suspend fun reportMissingDocument(data: MissingDocumentData): Outcome<MissingDocumentSummary> {
        return dataSource.performRequest({ userId ->
            reportMissingDocument(userId, data.body(dateFormatter)).await()
        }, onRedirect = { location, _ ->
            val missingDocumentId = location.extractLastToken()
            getMissingDocumentDetails(missingDocumentId)
        }, errorMapper = { _, _ -> Outcome.empty() })
    }

    override suspend fun requestDocumentReplacement(
        documentsIds: List<String>,
        appointment: Appointment
    ): Outcome<DocumentReplacementTransaction> {
        return dataSource.performRequest({ userId ->
            DocumentReplacementRequest.createWith(this, userId, documentsIds, appointment)
        }, onRedirect = documentReplacementCall(appointment), errorMapper = { _, _ -> Outcome.empty() })
    }

    /**
     * Success, redirect and empty all mean the check passed. No error mapper is given, so a
     * refusal reaches the caller through performRequest's default.
     */
    override suspend fun resourceVerifications(
        serviceType: IndividualService,
    ): Outcome<Unit> = dataSource.performRequest(
        { userId -> ResourceVerificationLambda(serviceType).create(this, userId) },
        { _, _ -> Outcome.Success(Unit) },
        { _, _ -> Outcome.Success(Unit) },
        { Outcome.Success(Unit) },
    )

    // Drops everything up to the host (or its port 4567) and prefixes the API base path.
    fun buildApiPath(location: String): String = when {
        // Example: if the text after the host is /Transactions/9, the result is
        // evdara/individual/eservices/api/v3/Transactions/9. split keeps only the text between the
        // first and the second .com, and the prefix is joined without a separator, so the rest has
        // to begin with a slash.
        location.contains(".com") -> buildApiPath(location.split(".com")[1])
        // Same stripping for a host's ":4567" before the path (not "4567" inside an ID); the
        // recursion ends once neither marker is left, and only then is the prefix added.
        location.contains(":4567/") -> buildApiPath(location.split(":4567")[1])
        else -> "evdara/individual/eservices/api/v3$location"
    }

    /**
     * The server answers the sent pre-info with a redirect whose last token names the stored
     * pre-info, which getDependentPassportsPreInfo then reads. The parameter bodyString holds the
     * location.
     */
    override suspend fun sendDependentPassportsPreInfo(
        dependentId: String,
        preInfo: PassportPreInfoData,
    ): Outcome<PassportPreInfo> = dataSource.performRequest(
        request = { userId -> val client = this;
            client.sendDependentPassportsPreInfo(userId, dependentId, preInfo.body()).await()
        },
        onRedirect = { bodyString, _ ->
            getDependentPassportsPreInfo(dependentId, bodyString.extractLastToken())
        },
    )

    /**
     * Same as the dependent variant for the user's own passport.
     */
    override suspend fun sendPassportsPreInfo(
        preInfo: PassportPreInfoData,
    ): Outcome<PassportPreInfo> = dataSource.performRequest(
        request = { userId -> val client = this; client.sendPassportsPreInfo(userId, preInfo.body()).await() },
        onRedirect = { bodyString, _ -> getPassportsPreInfo(bodyString.extractLastToken()) },
    )

    /**
     * Same four outcome rules as resourceVerifications, with the authorizationId added to the
     * request.
     */
    override suspend fun serviceAuthorizedResourceVerifications(
        serviceType: IndividualService,
        authorizationId: String,
    ): Outcome<Unit> = dataSource.performRequest(
        { userId ->
            ServiceResourceVerificationsCall.createCall(
                this,
                userId,
                authorizationId,
                serviceType,
            )
        },
        { _, _ -> Outcome.Success(Unit) },
        { _, _ -> Outcome.Success(Unit) },
        { Outcome.Success(Unit) },
    )

    /**
     * Same outcome rules again, for a sponsoree under an authorization.
     */
    override suspend fun serviceAuthorizedSponsoreeResourceVerifications(
        personId: String,
        serviceType: IndividualService,
        authorizationId: String,
    ): Outcome<Unit> = dataSource.performRequest(
        { userId ->
            ResourceVerificationsRequest(
                authorizationId,
                personId,
                serviceType,
            ).create(this, userId)
        },
        { _, _ -> Outcome.Success(Unit) },
        { _, _ -> Outcome.Success(Unit) },
        { Outcome.Success(Unit) },
    )

    /**
     * Same outcome rules, for a sponsoree of the user.
     */
    override suspend fun sponsoreeResourceVerifications(
        personId: String,
        serviceType: IndividualService,
    ): Outcome<Unit> = dataSource.performRequest(
        { userId ->
            SponsoreeResourceVerificationsCall(
                personId,
                serviceType,
            ).createRequest(this, userId)
        },
        { _, _ -> Outcome.Success(Unit) },
        { _, _ -> Outcome.Success(Unit) },
        { Outcome.Success(Unit) },
    )

    // Only the chosen request is created and awaited.
    suspend fun <T> awaitAnonymousOrUser(
        isAnonymous: Boolean,
        anonymous: () -> Deferred<Response<T>>,
        user: () -> Deferred<Response<T>>,
    ): Response<T> = (if (isAnonymous) anonymous() else user()).await()

    /**
     * Both dates share one calendar, chosen by isGregorian, and a missing start or end date falls
     * back to the current time. The document and permit types are sent by their lookup ids.
     */
    fun TravelPermitCreationDetails.toIssueTravelPermitBody() = IssueTravelPermitBody(
        referenceDocumentTypeId = documentType.id,
        typeId = permitType.id,
        startDate = if (isGregorian) DualDateBody(hijriDate = null, gregorianDate = dateFormatter.toShortGregorianDate(startDate ?: Date()))
        else DualDateBody(hijriDate = dateFormatter.toShortHijriDate(startDate ?: Date()), gregorianDate = null),
        endDate = if (isGregorian) DualDateBody(hijriDate = null, gregorianDate = dateFormatter.toShortGregorianDate(endDate ?: Date()))
        else DualDateBody(hijriDate = dateFormatter.toShortHijriDate(endDate ?: Date()), gregorianDate = null),
    )

    /**
     * The edit type is sent by enum name with the full booking body, built the same way for both
     * endpoints. The location's last token names the updated appointment, which is read with the
     * same anonymity flag.
     */
    override suspend fun updateAppointment(
        appointmentId: String,
        appointmentEditType: AppointmentEditType,
        serviceSector: Sector,
        isAnonymous: Boolean,
        services: List<String>,
        regionId: String,
        branchId: String,
        scheduleId: String,
        timeSlotId: String,
        appointmentDate: String?,
        transactionCount: Int,
        cityId: String?,
    ): Outcome<Appointment> = dataSource.performRequest(
        request = { userId -> val client = this;
            awaitAnonymousOrUser(
                isAnonymous,
                {
                    client.updateAnonymousAppointment(
                        userId, serviceSector.name, appointmentId, appointmentEditType.name, CreateAppointmentRequestBody(services, regionId, branchId,
                        scheduleId, timeSlotId, appointmentDate, transactionCount, cityId),
                    )
                },
                {
                    client.updateAppointment(
                        userId, serviceSector.name, appointmentId, appointmentEditType.name, CreateAppointmentRequestBody(services, regionId, branchId,
                        scheduleId, timeSlotId, appointmentDate, transactionCount, cityId),
                    )
                },
            )
        },
        onRedirect = { bodyString, code ->
            getAppointment(serviceSector, isAnonymous, bodyString.extractLastToken())
        }
    )

    /**
     * The body is built on each call by toUpdatePassportBody, which may throw NullPointerException
     * for a missing date. PERSONAL ignores beneficiariesId, and PassportTransactionLambda handles
     * the redirect with this instance and the details.
     */
    override suspend fun updatePassport(
        beneficiariesId: String,
        beneficiaryType: BeneficiaryType,
        details: NewPassportDetails,
    ): Outcome<PassportTransaction> = dataSource.performRequest(
        request = { userId -> val client = this;
            when (beneficiaryType) {
                BeneficiaryType.PERSONAL -> client.updateUserPassport(
                    userId = userId,
                    updatePassportBody = toUpdatePassportBody(details)
                ).await()

                BeneficiaryType.SPONSOREE -> client.updateSponsoreePassport(
                    userId = userId,
                    personId = beneficiariesId,
                    updatePassportBody = toUpdatePassportBody(details)
                ).await()

                BeneficiaryType.DEPENDANT -> client.updateDependentPassport(
                    userId = userId,
                    personId = beneficiariesId,
                    updatePassportBody = toUpdatePassportBody(details)
                ).await()

                else -> throw IllegalAccessException(unsupportedBeneficiaryTypeMessage)
            }
        },
        onRedirect = PassportTransactionLambda(this, details)
    )

    /**
     * The OTP is checked against lastToken. The redirect location is ignored, and success(Unit) is
     * returned.
     */
    override suspend fun verifyServiceAuthorization(otpValue: String, refreshOtp: Boolean):
            Outcome<Unit> = verifyOtp(req = OtpBody(otpValue, refreshOtp)) {
        Outcome.success(Unit)
    }


    /**
     * The verified authorization is read by the last token of the verification's redirect
     * location.
     */
    override suspend fun verifyServiceAuthorizationCreation(otpValue: String, refreshOtp: Boolean):
            Outcome<Authorization.ServiceAuthorization> =
        verifyOtp(req = OtpBody(otpValue, refreshOtp)) { token ->
            val serviceAuthorizationID = token.extractLastToken()
            getServiceAuthorization(serviceAuthorizationID)
        }

    /**
     * Completes cancelReceivedVehicleAuthorization or cancelSentVehicleAuthorization, whichever
     * stored the token last.
     */
    override suspend fun verifyCancelDriverAuthorization(
        otpValue: String,
        refreshOtp: Boolean
    ): Outcome<Unit> = verifyOtp(req = OtpBody(otpValue, refreshOtp)) {
        Outcome.success(Unit)
    }

    /**
     * The authorization id is the last token of the verification location, and vehicleId comes
     * from the caller.
     */
    override suspend fun verifyDriverAuthorization(
        otpValue: String,
        refreshOtp: Boolean,
        vehicleId: String
    ): Outcome<VehicleDriverAuthorization> = verifyOtp(req = OtpBody(otpValue, refreshOtp)) { transaction ->
        val authId = transaction.extractLastToken()
        getVehicleDriverAuthorization(authId, vehicleId)
    }

    /**
     * Reads the authorization named by the verification's redirect location.
     */
    override suspend fun verifySectorVisitAuthorizationCreation(
        otpValue: String, refreshOtp: Boolean
    ): Outcome<SectorVisitAuthorization> = verifyOtp(req = OtpBody(otpValue, refreshOtp)) { token ->
        getSectorVisitAuthorization(token.extractLastToken())
    }

    /**
     * Success and redirect yield success(Unit); a refusal yields the server's error, which
     * UpdateServicesPreferences reports as a PreferenceError.
     */
    override suspend fun updateServicePreference(preferenceId: String, enable: Boolean):
            Outcome<Unit> = dataSource.performRequest(
        { userId -> UpdateServicePreferenceSuspend(preferenceId, enable).createRequest(this, userId) },
        { _, _ -> Outcome.success(Unit) },
        { _, _ -> Outcome.success(Unit) }
    ) { error, code -> Outcome.error(error.toDomain(code)) }


    /**
     * The OTP is never refreshed here. The dependent id is what extractToken finds for the
     * Dependents marker in the location.
     */
    override suspend fun verifyTravelPermitIssuance(otpValue: String):
            Outcome<TravelPermit> = verifyOtp(req = OtpBody(otpValue, false)) { token ->
        val dependentId = token.extractToken("Dependents")
        return@verifyOtp getTravelPermitDetails(dependentId)
    }

    /**
     * ReleaseSponsorshipSupplier receives the transaction id taken from the location.
     */
    override suspend fun verifySponsorshipRelease(otpValue: String):
            Outcome<ReleaseSponsorshipTransaction> =
        verifyOtp(req = OtpBody(otpValue, false)) { token ->
            ReleaseSponsorshipSupplier().bind(token.extractTransactionId())
        }

    /**
     * The sponsorship change ends by reading the transfer transaction named in the location.
     */
    override suspend fun verifySponsorshipChange(otpValue: String):
            Outcome<SponsorshipTransferTransaction> =
        verifyOtp(req = OtpBody(otpValue, false)) { token ->
            val transactionId = token.extractTransactionId()
            fetchTransaction(transactionId) {
                Outcome.success(it.toTransferCaseTransaction(dateConverter))
            }
        }

    /**
     * TransactionFetcher gets this instance, the passport transaction type and the beneficiary id,
     * and reads from the location.
     */
    override suspend fun verifyPassportService(
        otpValue: String,
        refreshOtp: Boolean,
        type: PassportTransactionType,
        beneficiaryId: String
    ): Outcome<PassportTransaction>  = verifyOtp(req = OtpBody(otpValue, refreshOtp)) { token ->
        TransactionFetcher(this, type, beneficiaryId).fetch(token)
    }

    /**
     * Sends the OTP for verification and hands the location returned by the server to [redirect].
     */
    suspend fun <T> verifyOtp(
        req: OtpBody,
        redirect: suspend (String) -> Outcome<T>
    ): Outcome<T> = dataSource.performRequest(
        { userId -> doVerification(userId, lastToken, req).await() },
        onRedirect = { location, _ -> redirect(location) }
    )

    /**
     * A member extension used by issuePassport, issueDependentPassport and the minor-passport
     * issue body.
     */
    fun IssuePassportData.body(): IssuePassportBody = IssuePassportBody(
        deliveryAddressId = deliveryAddressId,
        email = email,
        mobileNumber = mobileNumber,
        passportPeriod = passportPeriod
    )

    /**
     * Used by both methods that send passport pre-info.
     */
    fun PassportPreInfoData.body(): PassportPreInfoBody = PassportPreInfoBody(
        deliveryAddressId = deliveryAddressId,
        passportPeriod = passportPeriod,
        passportRenewCityId = passportRenewCityId,
        passportRenewCityBranchId = passportRenewCityBranchId
    )

    /**
     * UPDATE_EXTENDED_PASSPORT sends only the country, the city and the new expiry date; any other
     * type sends a full passport with number, OCR and both dates. requireNonNull throws
     * NullPointerException with its message when a needed date is null, for example a new passport
     * without an issueDate, and dates are sent only in short Gregorian form.
     */
    fun toUpdatePassportBody(details: NewPassportDetails) = if (details.type == UpdateType.UPDATE_EXTENDED_PASSPORT)
        UpdatePassportBody.ExtendPassportBody(
            type = details.type.name,
            countryId = details.issuingCountry.id,
            cityId = cityIdOrNull(details.issuingCity),
            otherCIty = details.otherCityOf(details.issuingCity),
            expiryDate = dateFormatter.toShortGregorianDate(
                Objects.requireNonNull<Date>(details.expiryDate, "no expiry date"))
        ) else UpdatePassportBody.NewPassportBody(
        type = details.type.name,
        number = details.number,
        ocr = details.ocr,
        issueDate = dateFormatter.toShortGregorianDate(
            Objects.requireNonNull<Date>(details.issueDate, "no issue date")),
        expiryDate = dateFormatter.toShortGregorianDate(
            Objects.requireNonNull<Date>(details.expiryDate, "no expiry date")),
        countryId = details.issuingCountry.id,
        cityId = cityIdOrNull(details.issuingCity),
        otherCIty = details.otherCityOf(details.issuingCity)
    )
}
