/*
 * Declares the Retrofit endpoint contract for the individual e-services API, together with string
 * constants that equal some of its path and query names. Each method maps to one HTTP call:
 * Retrofit builds the URL from the relative path, fills {placeholders} from @Path arguments by
 * name, appends @Query values and serializes any @Body object. Every method returns
 * Deferred<Response<T>>, so callers await the result and check isSuccessful before reading body(),
 * because error statuses arrive as responses rather than exceptions. Most resources repeat under
 * User, Dependents, SponsoredPersons, ServiceAuthorizers or AnonymousUser prefixes. Several JSON
 * reads have a PDF twin that differs only by its Accept header.
 */
package com.zalvotor.android.network.service

import com.zalvotor.android.network.models.AcceptQabulRequestBody
import com.zalvotor.android.network.models.AddRegionRequestBody
import com.zalvotor.android.network.models.AnonymousSessionRequestBody
import com.zalvotor.android.network.models.AppointmentRequirements
import com.zalvotor.android.network.models.AppointmentResponse
import com.zalvotor.android.network.models.AppointmentSummaryListResponse
import com.zalvotor.android.network.models.AuthorizationBody
import com.zalvotor.android.network.models.BayanatiListResponse
import com.zalvotor.android.network.models.BayanatiResponse
import com.zalvotor.android.network.models.CreateAppointmentRequestBody
import com.zalvotor.android.network.models.CreateBayanatiBody
import com.zalvotor.android.network.models.CreateFamilyCardDeliveryRequestBody
import com.zalvotor.android.network.models.CreatePrisonAppointmentBody
import com.zalvotor.android.network.models.CreateSamisIdRequestBody
import com.zalvotor.android.network.models.CreateSectorVisitAuthorizationBody
import com.zalvotor.android.network.models.CreateServiceAuthorizationBody
import com.zalvotor.android.network.models.DashboardResponse
import com.zalvotor.android.network.models.DashboardTypeFilter
import com.zalvotor.android.network.models.DeliveryDocumentModelResponse
import com.zalvotor.android.network.models.DeliveryRequestBody
import com.zalvotor.android.network.models.DeliveryRequestSummaryModelResponse
import com.zalvotor.android.network.models.DeliveryRequestsResponse
import com.zalvotor.android.network.models.DigitalCardsResponse
import com.zalvotor.android.network.models.DisputeViolationBody
import com.zalvotor.android.network.models.DocumentDeliveryListResponse
import com.zalvotor.android.network.models.DocumentReplacementBody
import com.zalvotor.android.network.models.DrivingLicenseListResponse
import com.zalvotor.android.network.models.DrivingLicenseTransactionResponse
import com.zalvotor.android.network.models.EjarContractDetailsResponse
import com.zalvotor.android.network.models.EjarContractRequestBody
import com.zalvotor.android.network.models.EjarContractSummaryListResponse
import com.zalvotor.android.network.models.ExtendVisaBody
import com.zalvotor.android.network.models.ExtendVisitVisaBody
import com.zalvotor.android.network.models.FamilyCardPreInfoResponse
import com.zalvotor.android.network.models.FamilyMemberListResponse
import com.zalvotor.android.network.models.FurijatBillResponse
import com.zalvotor.android.network.models.FurijatCasesResponse
import com.zalvotor.android.network.models.IqamaDetailsResponse
import com.zalvotor.android.network.models.IssueDriverAuthorizationBody
import com.zalvotor.android.network.models.IssueIqamaBody
import com.zalvotor.android.network.models.IssueMinorPassportBody
import com.zalvotor.android.network.models.IssuePassportBody
import com.zalvotor.android.network.models.IssueTravelPermitBody
import com.zalvotor.android.network.models.LabourImportationsDetailsResponse
import com.zalvotor.android.network.models.LabourImportationsResponse
import com.zalvotor.android.network.models.LookupListResponse
import com.zalvotor.android.network.models.MinorPassportResponse
import com.zalvotor.android.network.models.MissingDocumentBody
import com.zalvotor.android.network.models.MissingDocumentSummaryModelResponse
import com.zalvotor.android.network.models.MissingDocumentSummaryResponse
import com.zalvotor.android.network.models.MuqeemPrintRequestBody
import com.zalvotor.android.network.models.MuqeemResponse
import com.zalvotor.android.network.models.MyDonationsResponse
import com.zalvotor.android.network.models.MyVehiclesListResponse
import com.zalvotor.android.network.models.NationalAddressListResponse
import com.zalvotor.android.network.models.NewbornRegistrationResponse
import com.zalvotor.android.network.models.NewbornRegistrationSummaryListResponse
import com.zalvotor.android.network.models.PassportPreInfoBody
import com.zalvotor.android.network.models.PassportPreInfoResponse
import com.zalvotor.android.network.models.PassportResponse
import com.zalvotor.android.network.models.PersonDetailResponse
import com.zalvotor.android.network.models.PrisonAppointmentDetailsResponse
import com.zalvotor.android.network.models.PrisonAppointmentSchedulesResponse
import com.zalvotor.android.network.models.PrisonerAppointmentSummaryListResponse
import com.zalvotor.android.network.models.PrisonerSummaryModelListResponse
import com.zalvotor.android.network.models.QabulAttachmentResponse
import com.zalvotor.android.network.models.QabulRejectReasonsResponse
import com.zalvotor.android.network.models.QabulRequestSummaryListResponse
import com.zalvotor.android.network.models.QabulRequestSummaryResponse
import com.zalvotor.android.network.models.RegisterAsAbsentBody
import com.zalvotor.android.network.models.RegisterNewbornRequestBody
import com.zalvotor.android.network.models.RejectQabulRequestBody
import com.zalvotor.android.network.models.ReleaseSponsorshipRequestBody
import com.zalvotor.android.network.models.RenewDrivingLicenseBody
import com.zalvotor.android.network.models.RenewIqamaBody
import com.zalvotor.android.network.models.RenewMinorPassportBody
import com.zalvotor.android.network.models.RenewPassportBody
import com.zalvotor.android.network.models.ResourceVerificationsBody
import com.zalvotor.android.network.models.SamisIdResponse
import com.zalvotor.android.network.models.SectorVisitAuthorizationModelResponse
import com.zalvotor.android.network.models.SectorVisitAuthorizationResponse
import com.zalvotor.android.network.models.SectorVisitModelResponse
import com.zalvotor.android.network.models.ServiceAuthorizationResponse
import com.zalvotor.android.network.models.ServiceAuthorizationSummaryResponse
import com.zalvotor.android.network.models.ServicesPreferencesResponse
import com.zalvotor.android.network.models.SponsoredPersonSummaryListResponse
import com.zalvotor.android.network.models.SponsorshipTransferCaseSummaryListResponse
import com.zalvotor.android.network.models.TaqdeerRequestBody
import com.zalvotor.android.network.models.TaqdeerRequestListResponse
import com.zalvotor.android.network.models.TaqdeerRequestSummaryResponse
import com.zalvotor.android.network.models.TimelineListResponse
import com.zalvotor.android.network.models.TrafficViolationDetailsResponse
import com.zalvotor.android.network.models.TrafficViolationsDisputesResponse
import com.zalvotor.android.network.models.TrafficViolationsResponse
import com.zalvotor.android.network.models.TransactionResponse
import com.zalvotor.android.network.models.TransferSponsorshipRequestBody
import com.zalvotor.android.network.models.TravelPermitResponse
import com.zalvotor.android.network.models.TravellingRecordsResponse
import com.zalvotor.android.network.models.UpdatePassportBody
import com.zalvotor.android.network.models.UpdateServicePreferenceBody
import com.zalvotor.android.network.models.UserResponse
import com.zalvotor.android.network.models.VehicleAuthorizationSummaryListResponse
import com.zalvotor.android.network.models.VehicleCoOwnerAuthorizationListResponse
import com.zalvotor.android.network.models.VehicleCoOwnerAuthorizationResponse
import com.zalvotor.android.network.models.VehicleDetailsResponse
import com.zalvotor.android.network.models.VehicleDriverAuthorizationResponse
import com.zalvotor.android.network.models.VehiclePreInfoResponse
import com.zalvotor.android.network.models.VehicleRegistrationPreInfoBody
import com.zalvotor.android.network.models.VerificationResponse
import com.zalvotor.android.network.models.ViolationImagesResponse
import com.zalvotor.android.network.models.VisaBodyRequest
import com.zalvotor.android.network.models.VisaPreInfoResponse
import com.zalvotor.android.network.models.VisaResponse
import com.zalvotor.android.network.models.VisitVisaDetailsResponse
import com.zalvotor.android.network.models.VisitVisaResponse
import com.zalvotor.android.network.models.VisitVisasResponse
import com.zenrenex.network.model.ConfigurationListResponse
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.OtpBody
import kotlin.Unit
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The annotation paths below write this prefix out in full instead of building on the constant, so
 * changing it alters no request made through this interface.
 */
const val EVDARA_INDIVIDUAL = "evdara/individual/eservices/api/"
const val API_TYPE = "IndividualEservicesApi"
const val CONTRACT_ID = "contractId"
const val PRISONER_ID = "prisonerId"
const val MISSING_DOCUMENT_ID = "missingDocumentId"
const val SERVICE_PREFERENCE_ID = "servicePreferenceId"
const val DRIVING_LICENSE_ID = "drivingLicenseId"
const val DELIVERY_DOCUMENT_ID = "deliveryDocumentId"
/**
 * EVDARA_INDIVIDUAL + VERSION_INDIVIDUAL gives "evdara/individual/eservices/api/v3/", which
 * PhotoService writes out literally.
 */
const val VERSION_INDIVIDUAL = "v3"
/**
 * USER_INFO_LEVEL and DASHBOARD_INFO_LEVEL equal the query names taken by getUser and
 * getDashboard.
 */
const val USER_INFO_LEVEL = "userInfoLevel"
const val DASHBOARD_INFO_LEVEL = "dashboardInfoLevel"
/**
 * The FURIJAT_ constants equal query names of getFurijatCases, except FURIJAT_BILL_NUMBER, whose
 * value is the path placeholder in getFurijatBill.
 */
const val FURIJAT_PRISON_DISTIRCT = "furijatPrisonDistrict"
const val FURIJAT_NUMBER_OF_CASES = "furijatNumberOfCases"
const val FURIJAT_MOST_DESERVING_CASES_ONLY = "furijatMostDeservingCasesOnly"
const val FURIJAT_DONATION_TYPE = "furijatDonationType"
const val FURIJAT_BILL_NUMBER = "furijatBillNumber"
const val FURIJAT_NATIONALITY = "furijatNationality"
const val FURIJAT_GENDER = "furijatGender"
const val FURIJAT_MARITAL_STATUS = "furijatMaritalStatus"
/**
 * Equals the date query name used by both appointment schedule lookups and by
 * getPrisonAppointmentSchedules.
 */
const val DATE = "date"
/**
 * Equals the query name read by getSponsorshipTransferCases.
 */
const val SPONSORSHIP_STATUS_FILTER = "sponsorshipStatusFilter"
/**
 * The constant's name differs from its value: requestStatus is the query name taken by
 * getQabulRequestsList.
 */
const val QABUL_REQUESTS_STATUS = "requestStatus"

interface EvdaraIndividualService {

    // region Lookups & Configurations

    @POST("evdara/common/account-management/api/v3/AnonymousUserSessions")
    fun createAnonymousUserSession(@Body requestBody: AnonymousSessionRequestBody, @Header("refreshToken") clientSessionToken: String): Deferred<Response<Unit>>


    /**
     * Shares its path prefix with getDualDate, getLookups, getUser and getUserPhoto rather than
     * with the other endpoints. The parameter named refresh is sent as configurationTypeFilter, so
     * a call with no argument sends configurationTypeFilter=ALL.
     */
    @GET("absher/individual/eservices/api/v3/System/Configurations")
    fun getConfigurations(@Query("configurationTypeFilter") refresh: String = "ALL"): Deferred<Response<ConfigurationListResponse>>

    /**
     * Both queries are nullable, and Retrofit drops any query whose value is null. So
     * getDualDate(null, null) requests the bare path with no query string.
     */
    @GET("absher/individual/eservices/api/v3/System/HijriGregorianDate")
    fun getDualDate(
        @Query("sourceDate") date: String?,
        @Query("sourceDateType") dateType: String?
    ): Deferred<Response<DualDateResponse>>

    /**
     * Only filter is required; each null level id or service type is left out of the URL. For
     * example, getLookups("T", "1", null, null) sends lookupTypeFilter=T&lookupIdLevel1=1.
     */
    @GET("absher/individual/eservices/api/v3/System/Lookups")
    fun getLookups(
        @Query("lookupTypeFilter") filter: String,
        @Query("lookupIdLevel1") levelOneId: String?,
        @Query("lookupIdLevel2") levelTwoId: String?,
        @Query("evdaraServiceTypeFilter") serviceTypeFilter: String?
    ): Deferred<Response<LookupListResponse>>

    // endregion

    // region User Verification & OTP

    @POST("evdara/individual/eservices/api/v3/User/{userId}/ResourceVerifications")
    fun resourceVerifications(
        @Path("userId") userId: String,
        @Body resourceVerificationsBody: ResourceVerificationsBody
    ): Deferred<Response<Unit>>

    /**
     * Takes the same body and gives the same result as resourceVerifications, but is addressed
     * under AnonymousUser instead of User. With a Unit body, success can be judged only from the
     * response status.
     */
    @POST("evdara/individual/eservices/api/v3/AnonymousUser/{userId}/ResourceVerifications")
    fun anonymousResourceVerifications(
        @Path("userId") userId: String,
        @Body resourceVerificationsBody: ResourceVerificationsBody
    ): Deferred<Response<Unit>>


    /**
     * Dependent form of resourceVerifications. Retrofit percent-encodes both ids before placing
     * them in the path, so an id that contains a slash cannot add a path segment.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/ResourceVerifications")
    fun dependentResourceVerifications(
        @Path("userId") userId: String,
        @Path("dependentId") dependentId: String,
        @Body resourceVerificationsBody: ResourceVerificationsBody
    ): Deferred<Response<Unit>>

    @POST("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/ResourceVerifications")
    fun serviceAuthorizedResourceVerifications(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") serviceAuthorizersId: String,
        @Body resourceVerificationsBody: ResourceVerificationsBody
    ): Deferred<Response<Unit>>

    /**
     * The deepest of the verification paths: an authorizer segment followed by a sponsored person
     * segment. The Kotlin parameter personId is bound to {sponsoredPersonId} by its annotation,
     * not by its own name.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/SponsoredPersons/{sponsoredPersonId}/ResourceVerifications")
    fun serviceAuthorizedSponsoreeResourceVerifications(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") serviceAuthorizersId: String,
        @Path("sponsoredPersonId") personId: String,
        @Body resourceVerificationsBody: ResourceVerificationsBody
    ): Deferred<Response<Unit>>

    /**
     * Sponsoree variant without the authorizer segment.
     * serviceAuthorizedSponsoreeResourceVerifications inserts ServiceAuthorizers/{id} before
     * SponsoredPersons on the same resource.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}/ResourceVerifications")
    fun sponsoreeResourceVerifications(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") personId: String,
        @Body resourceVerificationsBody: ResourceVerificationsBody
    ): Deferred<Response<Unit>>


    /**
     * The non-null Boolean is always written as refresh=true or refresh=false and is never
     * omitted. The same path accepts the PATCH in doVerification.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Verifications/{verificationId}")
    fun getOrRefreshVerification(
        @Path("userId") userId: String,
        @Path("verificationId") verificationId: String,
        @Query("refresh") refresh: Boolean
    ): Deferred<Response<VerificationResponse>>

    /**
     * Shares its path with getOrRefreshVerification and differs only by the PATCH method and the
     * OtpBody it sends. The response carries no decoded body.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/Verifications/{verificationId}")
    fun doVerification(
        @Path("userId") userId: String,
        @Path("verificationId") verificationId: String,
        @Body otpBody: OtpBody
    ): Deferred<Response<Unit>>

    /**
     * Kotlin fills the default with the enum constant's name, so a call without the second
     * argument sends dashboardInfoLevel=ALL.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Dashboard")
    fun getDashboard(
        @Path("userId") userId: String,
        @Query("dashboardInfoLevel") dashboardInfoLevel: String = DashboardTypeFilter.ALL.name
    ): Deferred<Response<DashboardResponse>>

    /**
     * Timeline is a sub-path of the Dashboard path read by getDashboard and takes no query.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Dashboard/Timeline")
    fun getTimeline(@Path("userId") userId: String): Deferred<Response<TimelineListResponse>>

    /**
     * The transaction number is passed as text and percent-encoded into the path, so it is sent
     * exactly as given, without numeric conversion.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Transactions/{transactionNumber}")
    fun getTransaction(
        @Path("userId") userId: String,
        @Path("transactionNumber") transaction: String
    ): Deferred<Response<TransactionResponse>>

    /**
     * The path has no {userId} placeholder, so, unlike the User/{userId} endpoints, this request
     * names no user in the URL. userInfoLevel is required.
     */
    @GET("absher/individual/eservices/api/v3/User")
    fun getUser(@Query("userInfoLevel") userInfoLevel: String): Deferred<Response<UserResponse>>

    // endregion

    // region Services Preferences

    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServicePreferences")
    fun getServicesPreferences(@Path("userId") userId: String): Deferred<Response<ServicesPreferencesResponse>>

    /**
     * PATCHes one preference with an UpdateServicePreferenceBody; the same placeholder name is
     * also held in SERVICE_PREFERENCE_ID.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/ServicePreferences/{servicePreferenceId}")
    fun updateServicePreference(
        @Path("userId") userId: String,
        @Path("servicePreferenceId") servicePreferenceId: String,
        @Body preferenceBody: UpdateServicePreferenceBody
    ): Deferred<Response<Unit>>

    // endregion

    // region Vehicles

    @GET("evdara/individual/eservices/api/v3/User/{userId}/Vehicles")
    fun getMyVehicles(@Path("userId") userId: String): Deferred<Response<MyVehiclesListResponse>>

    /**
     * Decodes the same VehicleDetailsResponse type as getVehicleRegistration, so the result of
     * either call can be handled by the same code.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Vehicles/{vehicleId}")
    fun getVehicleDetails(
        @Path("userId") userId: String,
        @Path("vehicleId") vehicleId: String
    ): Deferred<Response<VehicleDetailsResponse>>

    @GET
    fun getVehicleRegistration(
        @Url url: String
    ): Deferred<Response<VehicleDetailsResponse>>

    /**
     * Reads back one pre-info under Registration/PreInfo, the collection that
     * createVehicleRegistrationPreInfo POSTs to; the GET adds {preInfoId}.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Vehicles/{vehicleId}/Registration/PreInfo/{preInfoId}")
    fun getVehicleRegistrationPreInfo(
        @Path("userId") userId: String,
        @Path("vehicleId") vehicleId: String,
        @Path("preInfoId") preInfoId: String
    ): Deferred<Response<VehiclePreInfoResponse>>

    /**
     * Returns Response<Unit>, so no preInfoId is decoded from the body. Only the status and
     * headers of the Response reach the caller.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/Vehicles/{vehicleId}/Registration/PreInfo")
    fun createVehicleRegistrationPreInfo(
        @Path("userId") userId: String,
        @Path("vehicleId") vehicleId: String,
        @Body preInfoBody: VehicleRegistrationPreInfoBody
    ): Deferred<Response<Unit>>

    /**
     * PATCHes Registration itself with the same VehicleRegistrationPreInfoBody type that the
     * pre-info POST takes.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/Vehicles/{vehicleId}/Registration")
    fun renewVehicleRegistration(
        @Path("userId") userId: String,
        @Path("vehicleId") vehicleId: String,
        @Body preInfoBody: VehicleRegistrationPreInfoBody
    ): Deferred<Response<Unit>>

    // endregion

    // region Personal Info

    @GET("evdara/individual/eservices/api/v3/User/{userId}/Passports/PreInfo/{preInfoId}")
    fun getPassportsPreInfo(
        @Path("userId") userId: String,
        @Path("preInfoId") preInfoId: String
    ): Deferred<Response<PassportPreInfoResponse>>

    /**
     * POST counterpart of getPassportsPreInfo. The body is the only input besides userId, and
     * nothing is decoded back.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/Passports/PreInfo")
    fun sendPassportsPreInfo(
        @Path("userId") userId: String,
        @Body passportPreInfoBody: PassportPreInfoBody
    ): Deferred<Response<Unit>>

    @GET("evdara/individual/eservices/api/v3/User/{userId}/Iqama")
    fun getUserIqamaInformation(@Path("userId") userId: String): Deferred<Response<IqamaDetailsResponse>>

    /**
     * The Kotlin parameter authorizationId fills {serviceAuthorizersId}. The annotation decides
     * the binding, as in every authorizer call below.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/Iqama")
    fun renewAuthorizedInvestorUserIqama(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Body renewIqamaBody: RenewIqamaBody
    ): Deferred<Response<Unit>>

    /**
     * PATCH on the user's own Iqama; GET on the same path is getUserIqamaInformation.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/Iqama")
    fun renewInvestorUserIqama(@Path("userId") userId: String, @Body renewIqamaBody: RenewIqamaBody): Deferred<Response<Unit>>

    /**
     * GET twin of renewAuthorizedInvestorUserIqama on the same authorizer Iqama path.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/Iqama")
    fun getAuthorizedUserIqamaInformation(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String
    ): Deferred<Response<IqamaDetailsResponse>>

    /**
     * getPassport and getUserPassport are declared identically, so both send GET on
     * User/{userId}/Passports and decode a PassportResponse.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Passports")
    fun getPassport(@Path("userId") userId: String): Deferred<Response<PassportResponse>>

    @GET("evdara/individual/eservices/api/v3/User/{userId}/Passports")
    fun getUserPassport(@Path("userId") userId: String): Deferred<Response<PassportResponse>>

    /**
     * renewPassport uses PUT on the Passports path, updateUserPassport uses PATCH and
     * issuePassport uses POST. The HTTP method alone tells the three apart.
     */
    @PUT("evdara/individual/eservices/api/v3/User/{userId}/Passports")
    fun renewPassport(
        @Path("userId") userId: String,
        @Body renewPassportBody: RenewPassportBody
    ): Deferred<Response<Unit>>

    /**
     * Dependent form of renewPassport. Minor dependents use RenewMinorPassportBody against
     * MinorPassports instead.
     */
    @PUT("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/Passports")
    fun renewDependentPassport(
        @Path("userId") userId: String,
        @Path("dependentId") dependentId: String,
        @Body renewPassportBody: RenewPassportBody
    ): Deferred<Response<Unit>>

    /**
     * Same URL as getPassport. The Accept header defaults to application/pdf and the body is typed
     * as ByteArray instead of PassportResponse. Passing a different Accept value changes the
     * request but not the declared result type.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Passports")
    fun getUserPassportPdf(
        @Path("userId") userId: String,
        @Header("Accept") accept: String = "application/pdf"
    ): Deferred<Response<ByteArray>>

    /**
     * PATCH with an UpdatePassportBody; see renewPassport for the other methods on this path.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/Passports")
    fun updateUserPassport(
        @Path("userId") userId: String,
        @Body updatePassportBody: UpdatePassportBody
    ): Deferred<Response<Unit>>


    // endregion

    // region Traffic Violations


    @GET("evdara/individual/eservices/api/v3/User/{userId}/TrafficViolations")
    fun getTrafficViolations(
        @Path("userId") userId: String,
        @Query("trafficViolationStatusFilter") filter: String
    ): Deferred<Response<TrafficViolationsResponse>>

    /**
     * Lists disputes from their own collection, separate from TrafficViolations. New disputes are
     * POSTed through disputeViolation.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/TrafficViolationDisputes")
    fun getTrafficViolationsDisputes(
        @Path("userId") userId: String
    ): Deferred<Response<TrafficViolationsDisputesResponse>>

    /**
     * The path segment is {trafficViolationId}, bound from the violationId parameter, as in the
     * dispute and image calls.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/TrafficViolations/{trafficViolationId}")
    fun getTrafficViolationDetails(
        @Path("userId") userId: String,
        @Path("trafficViolationId") violationId: String
    ): Deferred<Response<TrafficViolationDetailsResponse>>

    /**
     * POSTs a DisputeViolationBody to the violation's Dispute sub-path; no body is decoded back.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/TrafficViolations/{trafficViolationId}/Dispute")
    fun disputeViolation(
        @Path("userId") userId: String,
        @Path("trafficViolationId") violationId: String,
        @Body body: DisputeViolationBody
    ): Deferred<Response<Unit>>

    /**
     * Images for one violation, decoded as a ViolationImagesResponse rather than as raw bytes.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/TrafficViolations/{trafficViolationId}/Images")
    fun getViolationImages(
        @Path("userId") userId: String,
        @Path("trafficViolationId") violationId: String
    ): Deferred<Response<ViolationImagesResponse>>

    // endregion

    // region Delivery Documents & Digital Cards

    @GET("evdara/individual/eservices/api/v3/User/{userId}/DeliveryDocuments/{deliveryDocumentId}")
    fun getDeliveryDocumentById(
        @Path("userId") userId: String,
        @Path("deliveryDocumentId") documentDeliveryId: String
    ): Deferred<Response<DeliveryDocumentModelResponse>>

    /**
     * Lists licenses. A single license is read by getDrivingLicense from a URL the caller
     * supplies.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/DrivingLicenses")
    fun getDrivingLicenses(
        @Path("userId") userId: String
    ): Deferred<Response<DrivingLicenseListResponse>>

    @GET
    fun getDrivingLicense(
        @Url url: String
    ): Deferred<Response<DrivingLicenseTransactionResponse>>

    /**
     * Renewal is a PATCH on the license itself; the placeholder name is also held in
     * DRIVING_LICENSE_ID.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/DrivingLicenses/{drivingLicenseId}")
    fun renewDrivingLicense(
        @Path("userId") userId: String,
        @Path("drivingLicenseId") drivingLicenseId: String,
        @Body renewDrivingLicenseBody: RenewDrivingLicenseBody
    ): Deferred<Response<Unit>>

    /**
     * A null filter leaves digitalCardTypeFilter out of the query, so every card type is requested
     * without a filter.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/DigitalCards")
    fun getDigitalCards(
        @Path("userId") userId: String,
        @Query("digitalCardTypeFilter") filter: String?
    ): Deferred<Response<DigitalCardsResponse>>

    /**
     * Creates a SamisIdentityVerifications record. Its Unit body gives no samisId for getSamisId
     * to use.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/SamisIdentityVerifications")
    fun createSamisId(
        @Path("userId") userId: String,
        @Body samisIdRequestBody: CreateSamisIdRequestBody
    ): Deferred<Response<Unit>>

    /**
     * Reads one record by {samisId} under the collection that createSamisId POSTs to.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/SamisIdentityVerifications/{samisId}")
    fun getSamisId(
        @Path("userId") userId: String,
        @Path("samisId") samisId: String
    ): Deferred<Response<SamisIdResponse>>

    // endregion

    // region Document Delivery

    @GET("evdara/individual/eservices/api/v3/User/{userId}/DeliveryRequests/{deliveryRequestId}")
    fun getDeliveryRequestDetails(
        @Path("userId") userId: String,
        @Path("deliveryRequestId") deliveryRequestId: String
    ): Deferred<Response<DeliveryRequestSummaryModelResponse>>

    /**
     * List counterpart of getDeliveryRequestDetails; the authorizer versions near the end mirror
     * both calls.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/DeliveryRequests")
    fun getDeliveryRequests(
        @Path("userId") userId: String
    ): Deferred<Response<DeliveryRequestsResponse>>

    /**
     * Lists the DeliveryDocuments collection, which getDeliveryDocumentById opens one item at a
     * time by {deliveryDocumentId}.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/DeliveryDocuments")
    fun getDocumentsAvailableForDelivery(
        @Path("userId") userId: String
    ): Deferred<Response<DocumentDeliveryListResponse>>

    /**
     * POSTs a DocumentReplacementBody to DocumentsReplacement; only the status tells the caller
     * whether it succeeded.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/DocumentsReplacement")
    fun requestDocumentReplacement(
        @Path("userId") userId: String,
        @Body requestBody: DocumentReplacementBody
    ): Deferred<Response<Unit>>

    /**
     * POSTs to the same DeliveryRequests path that getDeliveryRequests reads with GET.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/DeliveryRequests")
    fun createDocumentDeliveryRequest(
        @Path("userId") userId: String,
        @Body deliveryRequestBody: DeliveryRequestBody
    ): Deferred<Response<Unit>>

    // endregion

    // region Missing Documents

    @GET("evdara/individual/eservices/api/v3/User/{userId}/MissingDocuments")
    fun getMissingDocuments(
        @Path("userId") userId: String
    ): Deferred<Response<MissingDocumentSummaryResponse>>

    /**
     * Opens one entry by {missingDocumentId}, whose name is also held in MISSING_DOCUMENT_ID. The
     * result type differs from the list's MissingDocumentSummaryResponse.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/MissingDocuments/{missingDocumentId}")
    fun getMissingDocumentDetails(
        @Path("userId") userId: String,
        @Path("missingDocumentId") missingDocumentId: String
    ): Deferred<Response<MissingDocumentSummaryModelResponse>>

    /**
     * POSTs a MissingDocumentBody to the same collection that getMissingDocuments reads.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/MissingDocuments")
    fun reportMissingDocument(
        @Path("userId") userId: String,
        @Body missingDocumentBody: MissingDocumentBody
    ): Deferred<Response<Unit>>

    /**
     * Dependent form of getMissingDocuments; both decode MissingDocumentSummaryResponse.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/MissingDocuments")
    fun getDependentMissingDocuments(
        @Path("userId") userId: String,
        @Path("dependentId") dependentId: String
    ): Deferred<Response<MissingDocumentSummaryResponse>>

    /**
     * Three path values: the user, the dependent and the missing document, each percent-encoded
     * separately.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/MissingDocuments/{missingDocumentId}")
    fun getDependentMissingDocumentDetails(
        @Path("userId") userId: String,
        @Path("dependentId") dependentId: String,
        @Path("missingDocumentId") missingDocumentId: String
    ): Deferred<Response<MissingDocumentSummaryModelResponse>>

    /**
     * Dependent form of reportMissingDocument, using the same MissingDocumentBody type.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/MissingDocuments")
    fun reportDependentMissingDocument(
        @Path("userId") userId: String,
        @Path("dependentId") dependentId: String,
        @Body missingDocumentBody: MissingDocumentBody
    ): Deferred<Response<Unit>>

    // endregion

    // region Travel Records

    @GET("evdara/individual/eservices/api/v3/User/{userId}/TravelRecords")
    fun getTravellingRecords(
        @Path("userId") userId: String
    ): Deferred<Response<TravellingRecordsResponse>>

    // endregion

    // region National Addresses

    @GET("evdara/individual/eservices/api/v3/User/{userId}/NationalAddresses")
    fun getNationalAddresses(
        @Path("userId") userId: String
    ): Deferred<Response<NationalAddressListResponse>>

    /**
     * Authorizer form of getNationalAddresses. It decodes the same NationalAddressListResponse,
     * with authorizationId filling {serviceAuthorizersId}.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/NationalAddresses")
    fun getAuthorizedNationalAddresses(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String
    ): Deferred<Response<NationalAddressListResponse>>

    // endregion

    // region Labour Importations

    @GET("evdara/individual/eservices/api/v3/User/{userId}/LabourImportations")
    fun getLabourImportations(
        @Path("userId") userId: String
    ): Deferred<Response<LabourImportationsResponse>>

    /**
     * Detail read for one importation; the placeholder is the generic {requestId}.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/LabourImportations/{requestId}")
    fun getLabourImportationsDetails(
        @Path("userId") userId: String,
        @Path("requestId") requestId: String
    ): Deferred<Response<LabourImportationsDetailsResponse>>

    // endregion

    // region Sponsorees

    @GET("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons")
    fun getSponsorees(
        @Path("userId") userId: String
    ): Deferred<Response<SponsoredPersonSummaryListResponse>>

    /**
     * Decodes PersonDetailResponse, the same type as getFamilyMember and getAuthorizedSponsoree.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}")
    fun getSponsoree(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") sponsoredPersonId: String
    ): Deferred<Response<PersonDetailResponse>>

    /**
     * Sponsoree form of getPassport: same result type, one extra path segment.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}/Passports")
    fun getSponsoreePassport(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") personId: String
    ): Deferred<Response<PassportResponse>>

    /**
     * PATCH twin of getSponsoreePassport, using the same UpdatePassportBody type as
     * updateUserPassport and updateDependentPassport.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}/Passports")
    fun updateSponsoreePassport(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") personId: String,
        @Body updatePassportBody: UpdatePassportBody
    ): Deferred<Response<Unit>>

    /**
     * Sponsoree Iqama read; the PATCH on this same path is renewSponsoreeIqama.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}/Iqama")
    fun getIqamaInformation(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") sponsoredPersonId: String
    ): Deferred<Response<IqamaDetailsResponse>>

    /**
     * Sends the same RenewIqamaBody type as the user, dependent and authorizer renewals.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}/Iqama")
    fun renewSponsoreeIqama(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") sponsoredPersonId: String,
        @Body renewIqamaBody: RenewIqamaBody
    ): Deferred<Response<Unit>>

    /**
     * POSTs a MuqeemPrintRequestBody to the sponsoree's Muqeem path. GET on that same path is
     * served by getSponsoreeMuqeemPdf and getSponsoreeMuqeemPrint.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}/Muqeem")
    fun createSponsoreeMuqeemPrint(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") sponsoredPersonId: String,
        @Body muqeemPrintRequestBody: MuqeemPrintRequestBody
    ): Deferred<Response<Unit>>

    /**
     * Same URL as getSponsoreeMuqeemPrint; only the Accept header and the ByteArray result type
     * differ.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}/Muqeem")
    fun getSponsoreeMuqeemPdf(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") personId: String,
        @Header("Accept") accept: String = "application/pdf"
    ): Deferred<Response<ByteArray>>

    /**
     * The parameter named employeeId fills {sponsoredPersonId}; the JSON form of the Muqeem record
     * is decoded as MuqeemResponse.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}/Muqeem")
    fun getSponsoreeMuqeemPrint(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") employeeId: String
    ): Deferred<Response<MuqeemResponse>>

    /**
     * The user's own Muqeem record, read to tell whether the sponsor can print it.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Muqeem")
    fun canPrintMuqeemRequestToSponsor(@Path("userId") userId: String): Deferred<Response<MuqeemResponse>>

    /**
     * POSTs a RegisterAsAbsentBody to the sponsoree's AbsentCases sub-path; the parameter
     * sponsoreeId fills {sponsoredPersonId}.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}/AbsentCases")
    fun registerAsAbsent(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") sponsoreeId: String,
        @Body registerAsAbsentBody: RegisterAsAbsentBody
    ): Deferred<Response<Unit>>

    /**
     * The parameter named dependentId fills {sponsoredPersonId}, so the value is placed under
     * SponsoredPersons, not Dependents.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/SponsoredPersons/{sponsoredPersonId}/Visas")
    fun createAuthorizedSponsoreeVisa(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Path("sponsoredPersonId") dependentId: String,
        @Body visaBody: VisaBodyRequest
    ): Deferred<Response<Unit>>

    /**
     * Non-authorizer form of createAuthorizedSponsoreeVisa; here too dependentId fills
     * {sponsoredPersonId}.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}/Visas")
    fun createSponsoreeVisa(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") dependentId: String,
        @Body visaBody: VisaBodyRequest
    ): Deferred<Response<Unit>>

    /**
     * DELETE with no body on the authorizer sponsoree Visas path; only the three ids identify the
     * target.
     */
    @DELETE("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/SponsoredPersons/{sponsoredPersonId}/Visas")
    fun cancelAuthorizedSponsoredPersonVisa(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Path("sponsoredPersonId") personId: String
    ): Deferred<Response<Unit>>

    /**
     * DELETE on the same path that createSponsoreeVisa POSTs to and getSponsoreeVisa reads.
     */
    @DELETE("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}/Visas")
    fun cancelSponsoredPersonVisa(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") personId: String
    ): Deferred<Response<Unit>>

    /**
     * POSTs to Visas/PreInfo with the same VisaBodyRequest type that createSponsoreeVisa sends to
     * Visas. Its Unit body returns no preInfoId for getVisaQuote.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}/Visas/PreInfo")
    fun createVisaQuote(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") personId: String,
        @Body visaBody: VisaBodyRequest
    ): Deferred<Response<Unit>>

    /**
     * Authorizer form of createVisaQuote; the path gains ServiceAuthorizers/{serviceAuthorizersId}
     * before SponsoredPersons.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/SponsoredPersons/{sponsoredPersonId}/Visas/PreInfo")
    fun createAuthorizedVisaQuote(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Path("sponsoredPersonId") personId: String,
        @Body visaBody: VisaBodyRequest
    ): Deferred<Response<Unit>>

    /**
     * Reads a quote by {preInfoId} beneath the PreInfo collection that createVisaQuote POSTs to,
     * decoding VisaPreInfoResponse.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}/Visas/PreInfo/{preInfoId}")
    fun getVisaQuote(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") personId: String,
        @Path("preInfoId") preInfoId: String
    ): Deferred<Response<VisaPreInfoResponse>>

    /**
     * The longest visa quote path, with four placeholders: user, authorizer, sponsored person and
     * preInfoId.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/SponsoredPersons/{sponsoredPersonId}/Visas/PreInfo/{preInfoId}")
    fun getAuthorizedVisaQuote(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Path("sponsoredPersonId") personId: String,
        @Path("preInfoId") preInfoId: String
    ): Deferred<Response<VisaPreInfoResponse>>


    /**
     * PATCH on the sponsoree Visas path; the same path takes POST to create, GET to read and
     * DELETE to cancel.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}/Visas")
    fun extendSponsoreeExitReEntryVisa(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") sponsoreeId: String,
        @Body extendVisaBody: ExtendVisaBody
    ): Deferred<Response<Unit>>

    /**
     * Dependent form of extendSponsoreeExitReEntryVisa, using the same ExtendVisaBody type.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/Visas")
    fun extendDependentExitReEntryVisa(
        @Path("userId") userId: String,
        @Path("dependentId") dependentId: String,
        @Body extendVisaBody: ExtendVisaBody
    ): Deferred<Response<Unit>>

    /**
     * User form of the exit re-entry extension; only userId and the body are sent.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/Visas")
    fun extendUserExitReEntryVisa(
        @Path("userId") userId: String,
        @Body extendVisaBody: ExtendVisaBody
    ): Deferred<Response<Unit>>


    /**
     * DELETE on the user's Visas path with no body.
     */
    @DELETE("evdara/individual/eservices/api/v3/User/{userId}/Visas")
    fun cancelUserVisa(
        @Path("userId") userId: String
    ): Deferred<Response<Unit>>

    /**
     * Authorizer form of cancelUserVisa, with authorizationId filling {serviceAuthorizersId}.
     */
    @DELETE("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/Visas")
    fun cancelAuthorizedUserVisa(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String
    ): Deferred<Response<Unit>>

    /**
     * POST on the same path that cancelUserVisa DELETEs and getUserVisa reads.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/Visas")
    fun createUserVisa(
        @Path("userId") userId: String,
        @Body visaBodyRequest: VisaBodyRequest
    ): Deferred<Response<Unit>>

    /**
     * Authorizer form of createUserVisa, using the same VisaBodyRequest type.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/Visas")
    fun createAuthorizedUserVisa(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Body visaBody: VisaBodyRequest
    ): Deferred<Response<Unit>>


    /**
     * User-level quote creation; getUserVisaQuoteById reads the result by {preInfoId}.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/Visas/PreInfo")
    fun createUserVisaQuote(
        @Path("userId") userId: String,
        @Body visaBody: VisaBodyRequest
    ): Deferred<Response<Unit>>


    /**
     * Authorizer form of createUserVisaQuote; the body type is unchanged.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/Visas/PreInfo")
    fun createAuthorizedUserVisaQuote(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Body visaBody: VisaBodyRequest
    ): Deferred<Response<Unit>>

    /**
     * Reads one user visa quote, decoding the same VisaPreInfoResponse as the sponsoree and
     * dependent quote reads.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Visas/PreInfo/{preInfoId}")
    fun getUserVisaQuoteById(
        @Path("userId") userId: String,
        @Path("preInfoId") preInfoId: String
    ): Deferred<Response<VisaPreInfoResponse>>

    /**
     * Authorizer form of getUserVisaQuoteById.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/Visas/PreInfo/{preInfoId}")
    fun getAuthorizedUserVisaQuoteById(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Path("preInfoId") preInfoId: String
    ): Deferred<Response<VisaPreInfoResponse>>

    /**
     * JSON read of the user's visa. getUserVisaPdf uses the same URL with a PDF Accept header.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Visas")
    fun getUserVisa(
        @Path("userId") userId: String
    ): Deferred<Response<VisaResponse>>

    /**
     * Authorizer visa read; getAuthorizedUserVisaPdf is its byte twin on the same URL.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/Visas")
    fun getAuthorizedUserVisa(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String
    ): Deferred<Response<VisaResponse>>

    /**
     * Decodes VisaResponse, as the user, authorizer and dependent visa reads do.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}/Visas")
    fun getSponsoreeVisa(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") personId: String
    ): Deferred<Response<VisaResponse>>

    /**
     * Authorizer and sponsoree visa read; getAuthorizedSponsoreeVisaPdf is its byte twin.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/SponsoredPersons/{sponsoredPersonId}/Visas")
    fun getAuthorizedSponsoreeVisa(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Path("sponsoredPersonId") personId: String
    ): Deferred<Response<VisaResponse>>

    /**
     * Same URL as getUserVisa. The default Accept value asks for application/pdf, and the body is
     * typed as ByteArray.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Visas")
    fun getUserVisaPdf(
        @Path("userId") userId: String,
        @Header("Accept") accept: String = "application/pdf"
    ): Deferred<Response<ByteArray>>

    /**
     * Byte twin of getAuthorizedUserVisa; only the Accept header and the result type differ.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/Visas")
    fun getAuthorizedUserVisaPdf(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Header("Accept") accept: String = "application/pdf"
    ): Deferred<Response<ByteArray>>


    /**
     * Byte twin of getSponsoreeVisa on the identical URL.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}/Visas")
    fun getSponsoreeVisaPdf(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") personId: String,
        @Header("Accept") accept: String = "application/pdf"
    ): Deferred<Response<ByteArray>>

    /**
     * Byte twin of getAuthorizedSponsoreeVisa, with four path values plus the Accept header.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/SponsoredPersons/{sponsoredPersonId}/Visas")
    fun getAuthorizedSponsoreeVisaPdf(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Path("sponsoredPersonId") personId: String,
        @Header("Accept") accept: String = "application/pdf"
    ): Deferred<Response<ByteArray>>

    /**
     * The segment after SponsoredPersons is filled from the placeholder {borderId} rather than
     * {sponsoredPersonId}. The URL shape is the same either way, because Retrofit substitutes by
     * name.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{borderId}/Iqama")
    fun issueIqama(
        @Path("userId") userId: String,
        @Path("borderId") borderId: String,
        @Body issueIqamaBody: IssueIqamaBody
    ): Deferred<Response<Unit>>

    /**
     * Same borderId placement as issueIqama, but under Dependents, with the same IssueIqamaBody
     * type.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{borderId}/Iqama")
    fun issueDependentIqama(
        @Path("userId") userId: String,
        @Path("borderId") borderId: String,
        @Body issueIqamaBody: IssueIqamaBody
    ): Deferred<Response<Unit>>

    /**
     * Authorizer form of issueIqama; borderId again fills the SponsoredPersons segment.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/SponsoredPersons/{borderId}/Iqama")
    fun issueAuthorizedIqama(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Path("borderId") borderId: String,
        @Body issueIqamaBody: IssueIqamaBody
    ): Deferred<Response<Unit>>

    /**
     * Dependent form of the Iqama renewal, using the shared RenewIqamaBody type.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/Iqama")
    fun renewDependentIqama(
        @Path("userId") userId: String,
        @Path("dependentId") dependentId: String,
        @Body renewIqamaBody: RenewIqamaBody
    ): Deferred<Response<Unit>>

    /**
     * Authorizer and sponsoree Iqama renewal; getAuthorizedIqamaInformation reads the same path
     * with GET.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/SponsoredPersons/{sponsoredPersonId}/Iqama")
    fun renewAuthorizedIqama(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Path("sponsoredPersonId") sponsoredPersonId: String,
        @Body renewIqamaBody: RenewIqamaBody
    ): Deferred<Response<Unit>>

    /**
     * Dependent visa creation; createDependentVisaQuote POSTs the same VisaBodyRequest type to
     * Visas/PreInfo.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/Visas")
    fun createDependentVisa(
        @Path("userId") userId: String,
        @Path("dependentId") dependentId: String,
        @Body visaBody: VisaBodyRequest
    ): Deferred<Response<Unit>>

    /**
     * DELETE on the dependent Visas path; the parameter personId fills {dependentId}.
     */
    @DELETE("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/Visas")
    fun cancelFamilyMemberVisa(
        @Path("userId") userId: String,
        @Path("dependentId") personId: String
    ): Deferred<Response<Unit>>

    /**
     * Dependent form of updateUserPassport, with personId filling {dependentId}.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/Passports")
    fun updateDependentPassport(
        @Path("userId") userId: String,
        @Path("dependentId") personId: String,
        @Body updatePassportBody: UpdatePassportBody
    ): Deferred<Response<Unit>>

    // endregion

    // region Family

    @GET("evdara/individual/eservices/api/v3/User/{userId}/Dependents")
    fun getFamilyMembers(
        @Path("userId") userId: String
    ): Deferred<Response<FamilyMemberListResponse>>

    /**
     * The placeholder is named {sponsoredPersonId}, but it sits after Dependents, so the value
     * goes in the dependent segment. The result type matches getSponsoree.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{sponsoredPersonId}")
    fun getFamilyMember(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") sponsoredPersonId: String
    ): Deferred<Response<PersonDetailResponse>>

    /**
     * The parameter named sponsoredPersonId fills {dependentId} here. The annotation, not the
     * name, decides where the value goes.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/Muqeem")
    fun createDependentMuqeemPrint(
        @Path("userId") userId: String,
        @Path("dependentId") sponsoredPersonId: String,
        @Body muqeemPrintRequestBody: MuqeemPrintRequestBody
    ): Deferred<Response<Unit>>

    /**
     * Same URL as getDependentMuqeemPrint; the Accept header and ByteArray result type are the
     * only differences.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/Muqeem")
    fun getDependentMuqeemPdf(
        @Path("userId") userId: String,
        @Path("dependentId") personId: String,
        @Header("Accept") accept: String = "application/pdf"
    ): Deferred<Response<ByteArray>>

    /**
     * The parameter named employeeId fills {dependentId}; the result is decoded as MuqeemResponse.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/Muqeem")
    fun getDependentMuqeemPrint(
        @Path("userId") userId: String,
        @Path("dependentId") employeeId: String
    ): Deferred<Response<MuqeemResponse>>

    /**
     * Dependent quote read by {preInfoId}; createDependentVisaQuote POSTs to its parent
     * collection.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/Visas/PreInfo/{preInfoId}")
    fun getDependentVisaQuote(
        @Path("userId") userId: String,
        @Path("dependentId") personId: String,
        @Path("preInfoId") preInfoId: String
    ): Deferred<Response<VisaPreInfoResponse>>


    /**
     * POSTs the dependent's VisaBodyRequest to Visas/PreInfo; createDependentVisa sends the same
     * type to Visas.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/Visas/PreInfo")
    fun createDependentVisaQuote(
        @Path("userId") userId: String,
        @Path("dependentId") personId: String,
        @Body visaBody: VisaBodyRequest
    ): Deferred<Response<Unit>>

    /**
     * JSON read of the dependent's visa; getDependentVisaPdf shares its URL.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/Visas")
    fun getDependentVisa(
        @Path("userId") userId: String,
        @Path("dependentId") personId: String
    ): Deferred<Response<VisaResponse>>

    /**
     * Byte twin of getDependentVisa, selected by the default application/pdf Accept value.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/Visas")
    fun getDependentVisaPdf(
        @Path("userId") userId: String,
        @Path("dependentId") personId: String,
        @Header("Accept") accept: String = "application/pdf"
    ): Deferred<Response<ByteArray>>


    // endregion

    // region Appointments

    @POST("evdara/individual/eservices/api/v3/User/{userId}/Sectors/{sectorId}/AppointmentRegions")
    fun addAppointmentRegion(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String,
        @Body addRegionBody: AddRegionRequestBody
    ): Deferred<Response<Unit>>

    /**
     * Every appointment call has a User and an AnonymousUser form that differ only in that path
     * segment. This is the anonymous form of addAppointmentRegion, with the same
     * AddRegionRequestBody.
     */
    @POST("evdara/individual/eservices/api/v3/AnonymousUser/{userId}/Sectors/{sectorId}/AppointmentRegions")
    fun addAnonymousAppointmentRegion(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String,
        @Body addRegionBody: AddRegionRequestBody
    ): Deferred<Response<Unit>>

    /**
     * Decodes the nested AppointmentRequirements.RegionSummaryListResponse type for one sector.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Sectors/{sectorId}/AppointmentRegions")
    fun getAppointmentRegions(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String
    ): Deferred<Response<AppointmentRequirements.RegionSummaryListResponse>>

    /**
     * Anonymous form of getAppointmentRegions, decoding the same nested list type.
     */
    @GET("evdara/individual/eservices/api/v3/AnonymousUser/{userId}/Sectors/{sectorId}/AppointmentRegions")
    fun getAnonymousAppointmentRegions(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String
    ): Deferred<Response<AppointmentRequirements.RegionSummaryListResponse>>

    /**
     * Branches sit under a {regionServicesToken}, not a region id. getAppointmentSchedules extends
     * this path with {branchId}/Schedules and needs the same token again.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Sectors/{sectorId}/AppointmentRegionServices/{regionServicesToken}/AppointmentBranches")
    fun getAppointmentBranches(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String,
        @Path("regionServicesToken") regionServiceToken: String
    ): Deferred<Response<AppointmentRequirements.BranchSummaryListResponse>>

    /**
     * Anonymous branch lookup; the token and sector are placed exactly as in
     * getAppointmentBranches.
     */
    @GET("evdara/individual/eservices/api/v3/AnonymousUser/{userId}/Sectors/{sectorId}/AppointmentRegionServices/{regionServicesToken}/AppointmentBranches")
    fun getAnonymousAppointmentBranches(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String,
        @Path("regionServicesToken") regionServiceToken: String
    ): Deferred<Response<AppointmentRequirements.BranchSummaryListResponse>>

    /**
     * Four path values plus a required date query. Since date is non-null, it is always sent as
     * ?date=, exactly as the caller formatted it; nothing here converts it.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Sectors/{sectorId}/AppointmentRegionServices/{regionServicesToken}/AppointmentBranches/{branchId}/Schedules")
    fun getAppointmentSchedules(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String,
        @Path("regionServicesToken") regionServiceToken: String,
        @Path("branchId") branchId: String,
        @Query("date") date: String

    ): Deferred<Response<AppointmentRequirements.ScheduleListResponse>>

    /**
     * Anonymous form of getAppointmentSchedules with the identical placeholders and date query.
     */
    @GET("evdara/individual/eservices/api/v3/AnonymousUser/{userId}/Sectors/{sectorId}/AppointmentRegionServices/{regionServicesToken}/AppointmentBranches/{branchId}/Schedules")
    fun getAnonymousAppointmentSchedules(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String,
        @Path("regionServicesToken") regionServiceToken: String,
        @Path("branchId") branchId: String,
        @Query("date") date: String

    ): Deferred<Response<AppointmentRequirements.ScheduleListResponse>>

    /**
     * Lists the services of one sector; getAppointmentServiceDocuments extends this path with
     * {serviceId}/Documents.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Sectors/{sectorId}/AppointmentServices")
    fun getAppointmentServices(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String
    ): Deferred<Response<AppointmentRequirements.ServiceListResponse>>

    /**
     * Anonymous form of getAppointmentServices.
     */
    @GET("evdara/individual/eservices/api/v3/AnonymousUser/{userId}/Sectors/{sectorId}/AppointmentServices")
    fun getAnonymousAppointmentServices(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String
    ): Deferred<Response<AppointmentRequirements.ServiceListResponse>>

    /**
     * Documents listed for one service, decoded as AppointmentRequirements.DocumentListResponse.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Sectors/{sectorId}/AppointmentServices/{serviceId}/Documents")
    fun getAppointmentServiceDocuments(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String,
        @Path("serviceId") serviceId: String
    ): Deferred<Response<AppointmentRequirements.DocumentListResponse>>

    /**
     * Anonymous form of getAppointmentServiceDocuments, with the same three path values.
     */
    @GET("evdara/individual/eservices/api/v3/AnonymousUser/{userId}/Sectors/{sectorId}/AppointmentServices/{serviceId}/Documents")
    fun getAnonymousAppointmentServiceDocuments(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String,
        @Path("serviceId") serviceId: String
    ): Deferred<Response<AppointmentRequirements.DocumentListResponse>>

    /**
     * Lists the user's appointments in one sector; createAppointment POSTs to the same path.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Sectors/{sectorId}/Appointments")
    fun getAppointments(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String
    ): Deferred<Response<AppointmentSummaryListResponse>>

    /**
     * Anonymous form of getAppointments.
     */
    @GET("evdara/individual/eservices/api/v3/AnonymousUser/{userId}/Sectors/{sectorId}/Appointments")
    fun getAnonymousAppointments(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String
    ): Deferred<Response<AppointmentSummaryListResponse>>

    /**
     * POSTs a CreateAppointmentRequestBody to the sector's Appointments collection; no body is
     * decoded back.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/Sectors/{sectorId}/Appointments")
    fun createAppointment(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String,
        @Body appointmentBody: CreateAppointmentRequestBody
    ): Deferred<Response<Unit>>

    /**
     * Anonymous form of createAppointment, using the same body type.
     */
    @POST("evdara/individual/eservices/api/v3/AnonymousUser/{userId}/Sectors/{sectorId}/Appointments")
    fun createAnonymousAppointment(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String,
        @Body appointmentBody: CreateAppointmentRequestBody
    ): Deferred<Response<Unit>>

    /**
     * An edit reuses the full CreateAppointmentRequestBody and adds a required appointmentEditType
     * query. For example, appointmentEditType "X" yields
     * Appointments/{appointmentId}?appointmentEditType=X.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/Sectors/{sectorId}/Appointments/{appointmentId}")
    fun updateAppointment(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String,
        @Path("appointmentId") appointmentId: String,
        @Query("appointmentEditType") appointmentEditType: String,
        @Body appointmentBody: CreateAppointmentRequestBody
    ): Deferred<Response<Unit>>

    /**
     * Anonymous form of updateAppointment; the edit type query is required here as well.
     */
    @PATCH("evdara/individual/eservices/api/v3/AnonymousUser/{userId}/Sectors/{sectorId}/Appointments/{appointmentId}")
    fun updateAnonymousAppointment(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String,
        @Path("appointmentId") appointmentId: String,
        @Query("appointmentEditType") appointmentEditType: String,
        @Body appointmentBody: CreateAppointmentRequestBody
    ): Deferred<Response<Unit>>

    /**
     * JSON read of one appointment; getAppointmentPdf and cancelAppointment target the same URL.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Sectors/{sectorId}/Appointments/{appointmentId}")
    fun getAppointment(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String,
        @Path("appointmentId") appointmentId: String
    ): Deferred<Response<AppointmentResponse>>

    /**
     * Anonymous JSON read; getAnonymousAppointmentPdf shares its URL.
     */
    @GET("evdara/individual/eservices/api/v3/AnonymousUser/{userId}/Sectors/{sectorId}/Appointments/{appointmentId}")
    fun getAnonymousAppointment(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String,
        @Path("appointmentId") appointmentId: String
    ): Deferred<Response<AppointmentResponse>>

    /**
     * Byte twin of getAppointment, told apart only by the Accept header and the ByteArray result.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Sectors/{sectorId}/Appointments/{appointmentId}")
    fun getAppointmentPdf(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String,
        @Path("appointmentId") appointmentId: String,
        @Header("Accept") accept: String = "application/pdf"
    ): Deferred<Response<ByteArray>>

    /**
     * Byte twin of getAnonymousAppointment.
     */
    @GET("evdara/individual/eservices/api/v3/AnonymousUser/{userId}/Sectors/{sectorId}/Appointments/{appointmentId}")
    fun getAnonymousAppointmentPdf(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String,
        @Path("appointmentId") appointmentId: String,
        @Header("Accept") accept: String = "application/pdf"
    ): Deferred<Response<ByteArray>>

    /**
     * DELETE on the appointment URL with no body.
     */
    @DELETE("evdara/individual/eservices/api/v3/User/{userId}/Sectors/{sectorId}/Appointments/{appointmentId}")
    fun cancelAppointment(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String,
        @Path("appointmentId") appointmentId: String
    ): Deferred<Response<Unit>>

    /**
     * Anonymous form of cancelAppointment.
     */
    @DELETE("evdara/individual/eservices/api/v3/AnonymousUser/{userId}/Sectors/{sectorId}/Appointments/{appointmentId}")
    fun cancelAnonymousAppointment(
        @Path("userId") userId: String,
        @Path("sectorId") sectorId: String,
        @Path("appointmentId") appointmentId: String
    ): Deferred<Response<Unit>>

    // endregion

    // region Vehicle Driver Authorizations

    @GET("evdara/individual/eservices/api/v3/User/{userId}/Vehicles/{vehicleId}/VehicleDriverAuthorizations/{authorizationId}")
    fun getSentDriverAuthorization(
        @Path("userId") userId: String,
        @Path("vehicleId") vehicleId: String,
        @Path("authorizationId") authorizationId: String
    ): Deferred<Response<VehicleDriverAuthorizationResponse>>

    /**
     * DELETE on the same URL that getSentDriverAuthorization reads, nested under the vehicle.
     */
    @DELETE("evdara/individual/eservices/api/v3/User/{userId}/Vehicles/{vehicleId}/VehicleDriverAuthorizations/{authorizationId}")
    fun cancelSentVehicleAuthorization(
        @Path("userId") userId: String,
        @Path("vehicleId") vehicleId: String,
        @Path("authorizationId") authorizationId: String
    ): Deferred<Response<Unit>>

    /**
     * The received side has no vehicle segment: the authorization hangs directly under the user.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/VehicleDriverAuthorizations/{authorizationId}")
    fun getReceivedDriverAuthorization(
        @Path("userId") userId: String,
        @Path("authorizationId") authorizationId: String
    ): Deferred<Response<VehicleDriverAuthorizationResponse>>

    @GET("evdara/individual/eservices/api/v3/User/{userId}/Vehicles/{vehicleId}/VehicleDriverAuthorizations/{authorizationId}")
    fun getDriverAuthorizationPdf(
        @Path("userId") userId: String,
        @Path("authorizationId") authorizationId: String,
        @Path("vehicleId") vehicleId: String,
        @Header("Accept") accept: String = "application/pdf"
    ): Deferred<Response<ByteArray>>

    /**
     * POSTs an IssueDriverAuthorizationBody to the vehicle's authorization collection; no body is
     * decoded back.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/Vehicles/{vehicleId}/VehicleDriverAuthorizations")
    fun issueDriverAuthorization(
        @Path("userId") userId: String,
        @Path("vehicleId") vehicleId: String,
        @Body issueDriverAuthorizationBody: IssueDriverAuthorizationBody
    ): Deferred<Response<Unit>>

    /**
     * Received-side cancel: a DELETE on the same user-level path that
     * getReceivedDriverAuthorization reads.
     */
    @DELETE("evdara/individual/eservices/api/v3/User/{userId}/VehicleDriverAuthorizations/{authorizationId}")
    fun cancelReceivedVehicleAuthorization(
        @Path("userId") userId: String,
        @Path("authorizationId") authorizationId: String
    ): Deferred<Response<Unit>>

    /**
     * Lists the user-level authorizations, decoded as VehicleAuthorizationSummaryListResponse.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/VehicleDriverAuthorizations")
    fun getVehicleDriverAuthorizations(
        @Path("userId") userId: String
    ): Deferred<Response<VehicleAuthorizationSummaryListResponse>>

    // endregion

    // region EJAR Contracts

    @GET("evdara/individual/eservices/api/v3/User/{userId}/EjarContracts")
    fun getEjarContractsList(
        @Path("userId") userId: String
    ): Deferred<Response<EjarContractSummaryListResponse>>

    /**
     * JSON detail by {contractId}, whose name is also held in CONTRACT_ID; getEjarContractPdf
     * shares its URL.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/EjarContracts/{contractId}")
    fun getEjarContractDetails(
        @Path("userId") userId: String,
        @Path("contractId") contractId: String
    ): Deferred<Response<EjarContractDetailsResponse>>

    /**
     * Byte twin of getEjarContractDetails, selected by the PDF Accept default.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/EjarContracts/{contractId}")
    fun getEjarContractPdf(
        @Path("userId") userId: String,
        @Path("contractId") contractId: String,
        @Header("Accept") accept: String = "application/pdf"
    ): Deferred<Response<ByteArray>>

    /**
     * One PATCH carries either outcome, so only the EjarContractRequestBody can distinguish them;
     * the URL is the same.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/EjarContracts/{contractId}")
    fun acceptOrRejectEjarContract(
        @Path("userId") userId: String,
        @Path("contractId") contractId: String,
        @Body requestBody: EjarContractRequestBody
    ): Deferred<Response<Unit>>

    // endregion

    // region Family Card
    @POST("evdara/individual/eservices/api/v3/User/{userId}/FamilyCard")
    fun createFamilyCard(
        @Path("userId") userId: String,
        @Body createFamilyCardDeliveryRequestBody: CreateFamilyCardDeliveryRequestBody
    ): Deferred<Response<Unit>>

    /**
     * GETs FamilyCard/PreInfo with no id segment; createFamilyCard POSTs to the FamilyCard parent.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/FamilyCard/PreInfo")
    fun getFamilyCardInfo(
        @Path("userId") userId: String
    ): Deferred<Response<FamilyCardPreInfoResponse>>

    // endregion

    // region Visit Visas
    @GET("evdara/individual/eservices/api/v3/User/{userId}/VisitVisas")
    fun getVisitVisas(
        @Path("userId") userId: String
    ): Deferred<Response<VisitVisasResponse>>

    /**
     * VisitVisaSummaryModelResponse carries a borderId field matching this placeholder's name. The
     * result type is VisitVisaDetailsResponse, not VisitVisaResponse.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{borderId}/VisitVisas")
    fun getVisitVisaDetails(
        @Path("userId") userId: String,
        @Path("borderId") borderId: String
    ): Deferred<Response<VisitVisaDetailsResponse>>

    /**
     * PATCH on the same sponsoree VisitVisas path that getVisitVisaDetails reads, with an
     * ExtendVisitVisaBody.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{borderId}/VisitVisas")
    fun extendVisitVisa(
        @Path("userId") userId: String,
        @Path("borderId") borderId: String,
        @Body extendVisitVisaBody: ExtendVisitVisaBody
    ): Deferred<Response<Unit>>

    @GET
    fun getVisitVisa(@Url url: String): Deferred<Response<VisitVisaResponse>>

    // endregion

    // region Furijat

    @GET("evdara/individual/eservices/api/v3/User/{userId}/FurijatBills/{furijatBillNumber}")
    fun getFurijatBill(
        @Path("userId") userId: String,
        @Path("furijatBillNumber") furijatBillNumber: String
    ): Deferred<Response<FurijatBillResponse>>

    /**
     * Nullable filters drop out of the URL, while the non-null Boolean is always sent. For
     * example, getFurijatCases("u", null, "N", null, null, "5", null, false) sends
     * furijatNationality=N&furijatNumberOfCases=5&furijatMostDeservingCasesOnly=false.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/FurijatCases")
    fun getFurijatCases(
        @Path("userId") userId: String,
        @Query("furijatPrisonDistrict") furijatPrisonDistrict: String?,
        @Query("furijatNationality") furijatNationality: String?,
        @Query("furijatGender") furijatGender: String?,
        @Query("furijatMaritalStatus") furijatMaritalStatus: String?,
        @Query("furijatNumberOfCases") furijatNumberOfCases: String?,
        @Query("furijatDonationType") furijatDonationType: String?,
        @Query("furijatMostDeservingCasesOnly") furijatMostDeservingCasesOnly: Boolean
    ): Deferred<Response<FurijatCasesResponse>>

    /**
     * Reads the FurijatDonationDetail path with no query, decoded as MyDonationsResponse.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/FurijatDonationDetail")
    fun getMyDonations(
        @Path("userId") userId: String
    ): Deferred<Response<MyDonationsResponse>>

    // endregion

    // region Prisoners
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Prisoners")
    fun getPrisoners(
        @Path("userId") userId: String
    ): Deferred<Response<PrisonerSummaryModelListResponse>>

    /**
     * Schedules for one prisoner on one date; date is non-null, so it always appears in the query.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Prisoners/{prisonerId}/Appointment/Schedules")
    fun getPrisonAppointmentSchedules(
        @Path("userId") userId: String,
        @Path("prisonerId") prisonerId: String,
        @Query("date") date: String
    ): Deferred<Response<PrisonAppointmentSchedulesResponse>>

    /**
     * Unlike the other create calls, which decode Unit, this declares a
     * PrisonAppointmentSchedulesResponse body, the same type getPrisonAppointmentSchedules
     * returns.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/Prisoners/{prisonerId}/Appointments")
    fun createPrisonAppointment(
        @Path("userId") userId: String,
        @Path("prisonerId") prisonerId: String,
        @Body createPrisonAppointmentBody: CreatePrisonAppointmentBody
    ): Deferred<Response<PrisonAppointmentSchedulesResponse>>

    /**
     * A literal Appointments segment stands where the other prisoner calls put {prisonerId}, so
     * this request names no prisoner.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Prisoners/Appointments")
    fun getPrisonAppointments(
        @Path("userId") userId: String
    ): Deferred<Response<PrisonerAppointmentSummaryListResponse>>

    /**
     * JSON read of one appointment; getPrisonAppointmentPdf and cancelPrisonAppointment use the
     * same URL.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Prisoners/{prisonerId}/Appointments/{appointmentId}")
    fun getPrisonAppointment(
        @Path("userId") userId: String,
        @Path("prisonerId") prisonerId: String,
        @Path("appointmentId") appointmentId: String
    ): Deferred<Response<PrisonAppointmentDetailsResponse>>

    /**
     * Byte twin of getPrisonAppointment, differing by the Accept header and the result type.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Prisoners/{prisonerId}/Appointments/{appointmentId}")
    fun getPrisonAppointmentPdf(
        @Path("userId") userId: String,
        @Path("prisonerId") prisonerId: String,
        @Path("appointmentId") appointmentId: String,
        @Header("Accept") accept: String = "application/pdf"
    ): Deferred<Response<ByteArray>>

    /**
     * DELETE with no body on the prisoner appointment URL.
     */
    @DELETE("evdara/individual/eservices/api/v3/User/{userId}/Prisoners/{prisonerId}/Appointments/{appointmentId}")
    fun cancelPrisonAppointment(
        @Path("userId") userId: String,
        @Path("prisonerId") prisonerId: String,
        @Path("appointmentId") appointmentId: String
    ): Deferred<Response<Unit>>

    // endregion

    // region Newborn Registration

    @GET("evdara/individual/eservices/api/v3/User/{userId}/NewbornRegistrationCases")
    fun getNewbornRegistrations(
        @Path("userId") userId: String
    ): Deferred<Response<NewbornRegistrationSummaryListResponse>>

    /**
     * The parameter caseId fills {newbornRegistrationCaseId}; the result type is
     * NewbornRegistrationResponse.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/NewbornRegistrationCases/{newbornRegistrationCaseId}")
    fun getNewbornRegistration(
        @Path("userId") userId: String,
        @Path("newbornRegistrationCaseId") caseId: String
    ): Deferred<Response<NewbornRegistrationResponse>>

    /**
     * Registration is a PATCH on an existing case, not a POST that creates one, and it carries a
     * RegisterNewbornRequestBody.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/NewbornRegistrationCases/{newbornRegistrationCaseId}")
    fun registerNewborn(
        @Path("userId") userId: String,
        @Path("newbornRegistrationCaseId") caseId: String,
        @Body newbornRequestBody: RegisterNewbornRequestBody
    ): Deferred<Response<Unit>>

    // endregion

    // region Taqdeer

    @GET("evdara/individual/eservices/api/v3/User/{userId}/TaqdeerRequests")
    fun getTaqdeerRequests(
        @Path("userId") userId: String
    ): Deferred<Response<TaqdeerRequestListResponse>>

    /**
     * POSTs a TaqdeerRequestBody to the collection that getTaqdeerRequests lists.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/TaqdeerRequests")
    fun createTaqdeerRequest(
        @Path("userId") userId: String,
        @Body taqdeerRequestBody: TaqdeerRequestBody
    ): Deferred<Response<Unit>>

    /**
     * Detail read keyed by {referenceNumber}, decoded as TaqdeerRequestSummaryResponse.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/TaqdeerRequests/{referenceNumber}")
    fun getTaqdeerRequestDetails(
        @Path("userId") userId: String,
        @Path("referenceNumber") referenceNumber: String
    ): Deferred<Response<TaqdeerRequestSummaryResponse>>

    // endregion

    // region Shaheed On Duty
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ShaheedOnDuty/TaqdeerRequests")
    fun getTaqdeerRequestsForShaheedOnDuty(
        @Path("userId") userId: String
    ): Deferred<Response<TaqdeerRequestListResponse>>

    /**
     * Same body type as createTaqdeerRequest, sent under the ShaheedOnDuty sub-path.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/ShaheedOnDuty/TaqdeerRequests")
    fun createTaqdeerRequestForShaheedOnDuty(
        @Path("userId") userId: String,
        @Body taqdeerRequestBody: TaqdeerRequestBody
    ): Deferred<Response<Unit>>

    /**
     * ShaheedOnDuty form of getTaqdeerRequestDetails, with the same result type.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ShaheedOnDuty/TaqdeerRequests/{referenceNumber}")
    fun getTaqdeerRequestDetailsForShaheedOnDuty(
        @Path("userId") userId: String,
        @Path("referenceNumber") referenceNumber: String
    ): Deferred<Response<TaqdeerRequestSummaryResponse>>

    // endregion

    // region Transfer Sponsorship
    @GET("evdara/individual/eservices/api/v3/User/{userId}/SponsorshipTransferCases")
    fun getSponsorshipTransferCases(
        @Path("userId") userId: String,
        @Query("sponsorshipStatusFilter") sponsorhipStatusFilter: String
    ): Deferred<Response<SponsorshipTransferCaseSummaryListResponse>>

    /**
     * PATCH with a TransferSponsorshipRequestBody on the path that releaseSponsoree POSTs to; only
     * the method and the body type differ.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}/SponsorshipTransferCases")
    fun acceptOrRejectSponsoreeTransfer(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") personId: String,
        @Body requestBody: TransferSponsorshipRequestBody
    ): Deferred<Response<Unit>>

    /**
     * POST with a ReleaseSponsorshipRequestBody on the SponsorshipTransferCases path used by
     * acceptOrRejectSponsoreeTransfer.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/SponsoredPersons/{sponsoredPersonId}/SponsorshipTransferCases")
    fun releaseSponsoree(
        @Path("userId") userId: String,
        @Path("sponsoredPersonId") personId: String,
        @Body requestBody: ReleaseSponsorshipRequestBody
    ): Deferred<Response<Unit>>

    // endregion

    // region QABUL Requests

    @GET("evdara/individual/eservices/api/v3/User/{userId}/QabulRequests")
    fun getQabulRequestsList(
        @Path("userId") userId: String,
        @Query("requestStatus") requestStatus: String
    ): Deferred<Response<QabulRequestSummaryListResponse>>

    /**
     * JSON read of one request. getQabulRequestPdf, acceptQabulRequest and rejectQabulRequest
     * target the same URL.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/QabulRequests/{requestId}")
    fun getQabulRequestDetails(
        @Path("userId") userId: String,
        @Path("requestId") requestId: String
    ): Deferred<Response<QabulRequestSummaryResponse>>

    /**
     * Byte twin of getQabulRequestDetails, selected by the default application/pdf Accept value.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/QabulRequests/{requestId}")
    fun getQabulRequestPdf(
        @Path("userId") userId: String,
        @Path("requestId") requestId: String,
        @Header("Accept") accept: String = "application/pdf"
    ): Deferred<Response<ByteArray>>

    /**
     * acceptQabulRequest and rejectQabulRequest PATCH the identical URL. Only the serialized body,
     * AcceptQabulRequestBody or RejectQabulRequestBody, differs between them.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/QabulRequests/{requestId}")
    fun acceptQabulRequest(
        @Path("userId") userId: String,
        @Path("requestId") requestId: String,
        @Body requestBody: AcceptQabulRequestBody
    ): Deferred<Response<Unit>>

    /**
     * See acceptQabulRequest: same method, same URL, different body type.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/QabulRequests/{requestId}")
    fun rejectQabulRequest(
        @Path("userId") userId: String,
        @Path("requestId") requestId: String,
        @Body requestBody: RejectQabulRequestBody
    ): Deferred<Response<Unit>>

    /**
     * One attachment is addressed by two ids nested under the request, and is decoded as
     * QabulAttachmentResponse rather than as bytes.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/QabulRequests/{requestId}/Attachments/{attachmentId}")
    fun getQabulAttachment(
        @Path("userId") userId: String,
        @Path("requestId") requestId: String,
        @Path("attachmentId") attachmentId: String
    ): Deferred<Response<QabulAttachmentResponse>>

    /**
     * RejectReasons is a sub-path of the request URL shared by the calls above.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/QabulRequests/{requestId}/RejectReasons")
    fun getRejectQabulReasons(
        @Path("userId") userId: String,
        @Path("requestId") requestId: String
    ): Deferred<Response<QabulRejectReasonsResponse>>

    // endregion

    // region Dependent Passports

    @POST("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/Passports/PreInfo")
    fun sendDependentPassportsPreInfo(
        @Path("userId") userId: String,
        @Path("dependentId") dependentId: String,
        @Body passportPreInfoBody: PassportPreInfoBody
    ): Deferred<Response<Unit>>

    /**
     * Reads the dependent pre-info by {preInfoId}, beneath the collection that
     * sendDependentPassportsPreInfo POSTs to.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/Passports/PreInfo/{preInfoId}")
    fun getDependentPassportsPreInfo(
        @Path("userId") userId: String,
        @Path("dependentId") dependentId: String,
        @Path("preInfoId") preInfoId: String
    ): Deferred<Response<PassportPreInfoResponse>>

    /**
     * JSON read of a dependent's passport; getDependentPassportPdf uses the same URL.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/Passports")
    fun getDependentPassport(
        @Path("userId") userId: String,
        @Path("dependentId") personId: String
    ): Deferred<Response<PassportResponse>>

    /**
     * Minor passports use their own MinorPassports path and MinorPassportResponse type, separate
     * from Passports.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/MinorPassports")
    fun getMinorDependentPassport(
        @Path("userId") userId: String,
        @Path("dependentId") dependentId: String
    ): Deferred<Response<MinorPassportResponse>>

    /**
     * Byte twin of getDependentPassport.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/Passports")
    fun getDependentPassportPdf(
        @Path("userId") userId: String,
        @Path("dependentId") personId: String,
        @Header("Accept") accept: String = "application/pdf"
    ): Deferred<Response<ByteArray>>

    /**
     * Byte twin of getMinorDependentPassport on the MinorPassports URL.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/MinorPassports")
    fun getMinorPassportPdf(
        @Path("userId") userId: String,
        @Path("dependentId") dependentId: String,
        @Header("Accept") accept: String = "application/pdf"
    ): Deferred<Response<ByteArray>>

    // endregion

    // region Passports & Travel Permits

    @POST("evdara/individual/eservices/api/v3/User/{userId}/Passports")
    fun issuePassport(
        @Path("userId") userId: String,
        @Body issuePassportBody: IssuePassportBody
    ): Deferred<Response<Unit>>

    /**
     * POSTs an IssueMinorPassportBody to MinorPassports; issueDependentPassport uses
     * IssuePassportBody against Passports instead.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/MinorPassports")
    fun issueMinorDependentPassport(
        @Path("userId") userId: String,
        @Path("dependentId") dependentId: String,
        @Body issuePassportBody: IssueMinorPassportBody
    ): Deferred<Response<Unit>>

    /**
     * Dependent form of issuePassport, using the same IssuePassportBody type.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/Passports")
    fun issueDependentPassport(
        @Path("userId") userId: String,
        @Path("dependentId") dependentId: String,
        @Body issuePassportBody: IssuePassportBody
    ): Deferred<Response<Unit>>

    /**
     * POSTs an IssueTravelPermitBody to the dependent's TravelPermits path, which GET reads and
     * DELETE cancels.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/TravelPermits")
    fun issueTravelPermit(
        @Path("userId") userId: String,
        @Path("dependentId") dependentId: String,
        @Body issueTravelPermitBody: IssueTravelPermitBody
    ): Deferred<Response<Unit>>

    /**
     * Decodes TravelPermitResponse from the same path that issueTravelPermit POSTs to.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/TravelPermits")
    fun getDependentTravelPermit(
        @Path("userId") userId: String,
        @Path("dependentId") dependentId: String
    ): Deferred<Response<TravelPermitResponse>>

    /**
     * DELETE with no body on the dependent TravelPermits path.
     */
    @DELETE("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/TravelPermits")
    fun cancelTravelPermit(
        @Path("userId") userId: String,
        @Path("dependentId") dependentId: String
    ): Deferred<Response<Unit>>

    /**
     * Renewal is a PUT, as in renewPassport, but carries a RenewMinorPassportBody to
     * MinorPassports.
     */
    @PUT("evdara/individual/eservices/api/v3/User/{userId}/Dependents/{dependentId}/MinorPassports")
    fun renewMinorDependentPassport(
        @Path("userId") userId: String,
        @Path("dependentId") dependentId: String,
        @Body renewPassportBody: RenewMinorPassportBody
    ): Deferred<Response<Unit>>

    // endregion

    // region Bayanati

    @GET
    fun getIqama(
        @Url url: String
    ): Deferred<Response<IqamaDetailsResponse>>

    @GET
    fun getMuqeem(
        @Url url: String
    ): Deferred<Response<MuqeemResponse>>

    @GET
    fun getBayanatiAuthorization(
        @Url url: String
    ): Deferred<Response<BayanatiResponse>>

    /**
     * Lists the Bayanati collection that createBayanatiAuthorization POSTs to.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/Bayanati")
    fun getBayanatiAuthorizations(
        @Path("userId") userId: String
    ): Deferred<Response<BayanatiListResponse>>

    /**
     * POSTs a CreateBayanatiBody; no body is decoded back.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/Bayanati")
    fun createBayanatiAuthorization(
        @Path("userId") userId: String,
        @Body createBayanatiBody: CreateBayanatiBody
    ): Deferred<Response<Unit>>

    @GET("evdara/individual/eservices/api/v3/User/{userId}/Bayanati/{referenceNumber}")
    fun getBayanatiAuthorization(
        @Path("userId") userId: String,
        @Path("referenceNumber") referenceNumber: String
    ): Deferred<Response<BayanatiResponse>>

    // endregion

    // region Vehicle Co-Owner Authorizations

    @GET("evdara/individual/eservices/api/v3/User/{userId}/VehicleCoOwnerAuthorizations")
    fun getVehicleCoOwnerAuthorizations(
        @Path("userId") userId: String,
        @Query("vehicleCoOwnedAuthorizationsFilter") filter: String = "ACTIVE"
    ): Deferred<Response<VehicleCoOwnerAuthorizationListResponse>>

    /**
     * Reads one authorization by {vehicleCoOwnerAuthorizationId}; the list call above sends
     * vehicleCoOwnedAuthorizationsFilter=ACTIVE unless given a filter.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/VehicleCoOwnerAuthorizations/{vehicleCoOwnerAuthorizationId}")
    fun getVehicleCoOwnerAuthorization(
        @Path("userId") userId: String,
        @Path("vehicleCoOwnerAuthorizationId") authorizationId: String
    ): Deferred<Response<VehicleCoOwnerAuthorizationResponse>>

    // endregion

    // region Sector Visit & Service Authorizations

    @GET("evdara/individual/eservices/api/v3/User/{userId}/SectorVisitAuthorizations")
    fun getSectorVisitAuthorizations(
        @Path("userId") userId: String,
        @Query("sectorVisitAuthorizationStatusFilter") filter: String
    ): Deferred<Response<SectorVisitAuthorizationModelResponse>>

    /**
     * POSTs a CreateSectorVisitAuthorizationBody to the collection that
     * getSectorVisitAuthorizations filters by status.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/SectorVisitAuthorizations")
    fun createSectorVisitAuthorization(
        @Path("userId") userId: String,
        @Body body: CreateSectorVisitAuthorizationBody
    ): Deferred<Response<Unit>>

    /**
     * The literal Sectors segment sits where getSectorVisitAuthorization puts {authorizationId},
     * so this request names no authorization.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/SectorVisitAuthorizations/Sectors")
    fun getAuthorizationSectors(
        @Path("userId") userId: String
    ): Deferred<Response<SectorVisitModelResponse>>

    /**
     * JSON read of one authorization; the DELETE and PATCH below target the same URL.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/SectorVisitAuthorizations/{authorizationId}")
    fun getSectorVisitAuthorization(
        @Path("userId") userId: String,
        @Path("authorizationId") authorizationId: String
    ): Deferred<Response<SectorVisitAuthorizationResponse>>

    /**
     * DELETE with no body, so the two ids in the path are all that is sent.
     */
    @DELETE("evdara/individual/eservices/api/v3/User/{userId}/SectorVisitAuthorizations/{authorizationId}")
    fun cancelOrRejectSectorVisitAuthorization(
        @Path("userId") userId: String,
        @Path("authorizationId") authorizationId: String,
    ): Deferred<Response<Unit>>

    /**
     * The URL is the same whatever the outcome. Only the AuthorizationBody, a type also used by
     * acceptOrRejectServiceAuthorization, varies.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/SectorVisitAuthorizations/{authorizationId}")
    fun acceptOrRejectSectorVisitAuthorization(
        @Path("userId") userId: String,
        @Path("authorizationId") authorizationId: String,
        @Body acceptOrRejectAuthorizationBody: AuthorizationBody
    ): Deferred<Response<Unit>>

    /**
     * The status filter is non-null, so authorizationStatusFilter always appears in the query.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizations")
    fun getServiceAuthorizations(
        @Path("userId") userId: String,
        @Query("authorizationStatusFilter") filter: String
    ): Deferred<Response<ServiceAuthorizationSummaryResponse>>

    /**
     * POSTs a CreateServiceAuthorizationBody to the collection that getServiceAuthorizations
     * lists.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizations")
    fun createServiceAuthorization(
        @Path("userId") userId: String,
        @Body body: CreateServiceAuthorizationBody
    ): Deferred<Response<Unit>>

    /**
     * The parameter serviceAuthorizationID fills {serviceAuthorizationId}; Retrofit matches the
     * annotation value, not the Kotlin name.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizations/{serviceAuthorizationId}")
    fun getServiceAuthorization(
        @Path("userId") userId: String,
        @Path("serviceAuthorizationId") serviceAuthorizationID: String
    ): Deferred<Response<ServiceAuthorizationResponse>>

    /**
     * DELETE with no body on the URL that getServiceAuthorization reads.
     */
    @DELETE("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizations/{serviceAuthorizationId}")
    fun cancelServiceAuthorization(
        @Path("userId") userId: String,
        @Path("serviceAuthorizationId") serviceAuthorizationID: String
    ): Deferred<Response<Unit>>

    /**
     * PATCH on that same URL with an AuthorizationBody, as acceptOrRejectSectorVisitAuthorization
     * does for sector visits.
     */
    @PATCH("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizations/{serviceAuthorizationId}")
    fun acceptOrRejectServiceAuthorization(
        @Path("userId") userId: String,
        @Path("serviceAuthorizationId") serviceAuthorizationID: String,
        @Body authorizationBody: AuthorizationBody
    ): Deferred<Response<Unit>>

    /**
     * Authorizer form of getDeliveryRequestDetails, decoding the same
     * DeliveryRequestSummaryModelResponse.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/DeliveryRequests/{deliveryRequestId}")
    fun getAuthorizedDeliveryRequestDetails(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Path("deliveryRequestId") deliveryRequestId: String
    ): Deferred<Response<DeliveryRequestSummaryModelResponse>>

    /**
     * Authorizer form of getDeliveryRequests.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/DeliveryRequests")
    fun getAuthorizedDeliveryRequests(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String
    ): Deferred<Response<DeliveryRequestsResponse>>

    /**
     * Authorizer form of createDocumentDeliveryRequest, using the same DeliveryRequestBody type.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/DeliveryRequests")
    fun createAuthorizedDocumentDeliveryRequest(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Body deliveryRequestBody: DeliveryRequestBody
    ): Deferred<Response<Unit>>

    /**
     * Authorizer form of getDocumentsAvailableForDelivery.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/DeliveryDocuments")
    fun getAuthorizedDocumentsAvailableForDelivery(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String
    ): Deferred<Response<DocumentDeliveryListResponse>>

    /**
     * Authorizer form of getDeliveryDocumentById; documentDeliveryId fills {deliveryDocumentId}.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/DeliveryDocuments/{deliveryDocumentId}")
    fun getAuthorizedDeliveryDocumentById(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Path("deliveryDocumentId") documentDeliveryId: String
    ): Deferred<Response<DeliveryDocumentModelResponse>>

    /**
     * Authorizer form of getSponsorees, decoding the same SponsoredPersonSummaryListResponse.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/SponsoredPersons")
    fun getAuthorizerSponsorees(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String
    ): Deferred<Response<SponsoredPersonSummaryListResponse>>

    /**
     * Authorizer form of getSponsoree, with the same PersonDetailResponse result.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/SponsoredPersons/{sponsoredPersonId}")
    fun getAuthorizedSponsoree(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Path("sponsoredPersonId") sponsoredPersonId: String
    ): Deferred<Response<PersonDetailResponse>>

    /**
     * Authorizer form of getIqamaInformation; renewAuthorizedIqama PATCHes this same path.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/SponsoredPersons/{sponsoredPersonId}/Iqama")
    fun getAuthorizedIqamaInformation(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Path("sponsoredPersonId") sponsoredPersonId: String
    ): Deferred<Response<IqamaDetailsResponse>>

    /**
     * Authorizer form of createSponsoreeMuqeemPrint, using the same MuqeemPrintRequestBody type.
     */
    @POST("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/SponsoredPersons/{sponsoredPersonId}/Muqeem")
    fun createAuthorizedMuqeemPrint(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Path("sponsoredPersonId") sponsoredPersonId: String,
        @Body muqeemPrintRequestBody: MuqeemPrintRequestBody
    ): Deferred<Response<Unit>>

    /**
     * Byte twin of getAuthorizedMuqeemPrint; the Accept header and the result type are the only
     * differences.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/SponsoredPersons/{sponsoredPersonId}/Muqeem")
    fun getAuthorizedMuqeemPdf(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Path("sponsoredPersonId") personId: String,
        @Header("Accept") accept: String = "application/pdf"
    ): Deferred<Response<ByteArray>>

    /**
     * JSON read of the authorizer sponsoree Muqeem record; the parameter employeeId fills
     * {sponsoredPersonId}.
     */
    @GET("evdara/individual/eservices/api/v3/User/{userId}/ServiceAuthorizers/{serviceAuthorizersId}/SponsoredPersons/{sponsoredPersonId}/Muqeem")
    fun getAuthorizedMuqeemPrint(
        @Path("userId") userId: String,
        @Path("serviceAuthorizersId") authorizationId: String,
        @Path("sponsoredPersonId") employeeId: String
    ): Deferred<Response<MuqeemResponse>>

    // endregion

}
