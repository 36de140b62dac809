/*
 * Declares the suspend contract that the data layer uses to reach remote services for an
 * individual user. It covers the profile, passports, iqama, visas, authorizations, vehicles,
 * appointments, document delivery, traffic violations and requests of several other kinds. Every
 * method is suspend and returns an Outcome wrapping its payload, with Unit where the call brings
 * no data back. Many operations come in parallel forms: one for the signed-in user, one keyed by a
 * dependent, sponsoree or person id, often with a BeneficiaryType, and one that adds an
 * authorizationId. The general appointment calls are all keyed by the repository Sector plus an
 * isAnonymous flag.
 */
package com.zalvotor.android.data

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
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.data.model.IssuePassportData
import com.zalvotor.android.data.model.LabourImportationsDetailsInfo
import com.zalvotor.android.data.model.LabourImportationsSummary
import com.zalvotor.android.data.model.Lookup
import com.zalvotor.android.data.model.LookupFilter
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
import com.zalvotor.android.data.model.VisaDetails
import com.zalvotor.android.data.model.VisaRequest
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.data.model.VisitVisa
import com.zalvotor.android.data.model.VisitVisaSummary
import com.zalvotor.android.data.model.VisitVisaTransaction
import com.zalvotor.android.data.repository.appointment.Sector
import com.zenrenex.data.Remote
import com.zenrenex.data.model.Outcome
import java.util.Date

/**
 * None of these members has a default body, so adding or changing a signature here forces every
 * implementation, test fakes included, to follow. Because every member is suspend, callers must
 * invoke them from a coroutine or from another suspend function.
 */
interface IndividualRemote : Remote {

    /**
     * Gets service preferences from the network
     *
     * @return Network result wrapping a list of service preferences
     */
    suspend fun getServicesPreferences(): Outcome<List<ServicePreferenceSpouse>>

    /**
     * Updates a service's preference
     *
     * @param preferenceId ID of the preference to be updated
     * @param enable Whether the preference should be enabled or disabled
     */
    suspend fun updateServicePreference(preferenceId: String, enable: Boolean): Outcome<Unit>



    /**
     * Gets details of the current user
     *
     * @return Network result wrapping a basic user object
     */
    suspend fun getUserBasic(): Outcome<UserBasic>

    /**
     * Gets details of the current user
     *
     * @return Network result wrapping a user details object
     */
    suspend fun getUserDetailed(): Outcome<UserDetailed>


    /**
     * Takes no argument and returns the signed-in user's Passport. getPassport further down has
     * the identical signature, and getDependentPassport is the variant keyed by a person id.
     */
    suspend fun getUserPassport(): Outcome<Passport>

    /**
     * PdfDownloadResponse is the single result type for every PDF or download call in this
     * interface, from prison appointments to Ejar contracts, so one consumer can handle any of
     * them.
     */
    suspend fun getUserPassportPdf(): Outcome<PdfDownloadResponse>

    /**
     * The filter is an untyped String here, as in getServiceAuthorizations and
     * getSponsorshipTransferCases, so a wrong value is not caught at compile time. By contrast,
     * getTrafficViolations and getLookups take typed filters.
     */
    suspend fun getSectorVisitAuthorizations(filter: String): Outcome<List<Authorization.SectorVisitSummaryAuthorization>>

    suspend fun getSectorVisitAuthorization(serviceAuthorizationID: String): Outcome<SectorVisitAuthorization>

    /**
     * One call covers both cancelling and rejecting and takes no flag, unlike
     * acceptOrRejectSectorVisitAuthorization, so the caller does not choose between the two
     * outcomes here.
     */
    suspend fun cancelOrRejectSectorVisitAuthorization(authorizationId: String): Outcome<Unit>

    suspend fun getServiceAuthorizations(filter: String): Outcome<List<Authorization.ServiceAuthorization>>

    /**
     * Returns the same nested Authorization.ServiceAuthorization type that
     * createServiceAuthorization and verifyServiceAuthorizationCreation produce, so list, detail
     * and creation screens can share one model.
     */
    suspend fun getServiceAuthorization(serviceAuthorizationId: String): Outcome<Authorization.ServiceAuthorization>

    suspend fun cancelServiceAuthorization(serviceAuthorizationId: String): Outcome<Unit>

    suspend fun getSponsoredPersons(): Outcome<List<PersonSummary>>

    suspend fun getSponsoredPerson(sponsoredPersonId: String): Outcome<PersonDetails>

    /**
     * This is the authorized form of getSponsoredPerson: the same PersonDetails result, with an
     * authorizationId added. getFamilyMember also returns PersonDetails.
     */
    suspend fun getAuthorizedSponsoredPerson(sponsoredPersonId: String, authorizationId: String): Outcome<PersonDetails>

    suspend fun getAuthorizers(): Outcome<List<AuthorizerItem>>

    /**
     * Returns the same PersonSummary list type as getSponsoredPersons, so sponsorees reached
     * through an authorization can be rendered like the user's own.
     */
    suspend fun getAuthorizerSponsorees(authorizationId: String): Outcome<List<PersonSummary>>

    suspend fun getPrisoners(): Outcome<List<PrisonerSummary>>

    /**
     * Needs a samisId string as well as the person id. createSamisId further down is the call in
     * this interface that produces a SamisId.
     */
    suspend fun releaseSponsoree(personId: String, samisId: String): Outcome<Unit>

    suspend fun registerAsAbsent(personId: String): Outcome<AbsentCaseTransaction>

    suspend fun getPrisonAppointments(): Outcome<List<AppointmentSummary>>

    /**
     * startDate is a plain String, as are most dates in this interface. Only getDualDate and
     * createSamisId use java.util.Date, so the expected text format is not fixed by the type.
     */
    suspend fun getPrisonAppointmentSchedules(prisonerId: String, startDate: String): Outcome<PrisonAppointmentSchedules>

    suspend fun getPrisonAppointment(prisonerId: String, appointmentId: String): Outcome<PrisonAppointment>

    /**
     * The schedule and slot ids are plain strings, and the interface itself does not check that
     * they belong to the given prisoner.
     */
    suspend fun createPrisonAppointment(prisonerId: String,
        scheduleId: String,
        timeSlotId: String): Outcome<PrisonAppointment>

    /**
     * Prison appointments are addressed by a prisonerId and appointmentId pair. The general
     * appointment calls below use a Sector and isAnonymous instead.
     */
    suspend fun cancelPrisonAppointment(prisonerId: String, appointmentId: String): Outcome<Unit>

    suspend fun getPrisonAppointmentPdf(prisonerId: String, appointmentId: String): Outcome<PdfDownloadResponse>

    suspend fun getDrivingLicenses(): Outcome<List<DrivingLicense>>

    /**
     * The renewal period is an Int here, whereas renewIqama takes its period as a String, so the
     * two are not interchangeable.
     */
    suspend fun renewDrivingLicense(drivingLicenseId: String,
        renewPeriodValue: Int): Outcome<DrivingLicenseRenewalTransaction>

    suspend fun getPassport(): Outcome<Passport>

    suspend fun getDependentPassport(personId: String): Outcome<Passport>

    /**
     * Issue and renew each come in three forms: self, dependent by dependentId, and minor
     * dependent. The minor forms return MinorPassport rather than PassportTransaction.
     */
    suspend fun issuePassport(issuePassportData: IssuePassportData): Outcome<PassportTransaction>

    suspend fun issueDependentPassport(
        dependentId: String,
        issuePassportData: IssuePassportData
    ): Outcome<PassportTransaction>

    suspend fun renewPassport(renewPassportData: RenewPassportData): Outcome<PassportTransaction>

    /**
     * Despite the is- prefix, this returns an Outcome wrapping a Passport rather than a Boolean,
     * so callers read the answer from that payload.
     */
    suspend fun isUpdatePassportAvailable(serviceBeneficiary: ServiceBeneficiary): Outcome<Passport>

    suspend fun renewDependentPassport(
        dependentId: String,
        renewPassportData: RenewPassportData
    ): Outcome<PassportTransaction>

    /**
     * Minor-dependent passport data has its own model, MinorPassport, and a separate getter from
     * getDependentPassport.
     */
    suspend fun getMinorDependentPassport(dependentId: String): Outcome<MinorPassport>

    suspend fun issueMinorDependentPassport(
        dependentId: String,
        issuePassportData: IssuePassportData
    ): Outcome<MinorPassport>

    suspend fun renewMinorDependentPassport(
        dependentId: String,
        renewPassportData: RenewPassportData
    ): Outcome<MinorPassport>

    /**
     * The BeneficiaryType travels with the personId, so the same id can be sent for different
     * kinds of beneficiary.
     */
    suspend fun updatePassport(personId: String,
        beneficiaryType: BeneficiaryType,
        passportDetails: NewPassportDetails): Outcome<PassportTransaction>

    /**
     * The pre-info calls come in pairs: a get taking a preInfo string and a send taking
     * PassportPreInfoData, each with a dependent variant that adds a dependentId. All four return
     * PassportPreInfo.
     */
    suspend fun getPassportsPreInfo(preInfo: String): Outcome<PassportPreInfo>

    suspend fun getDependentPassportsPreInfo(dependentId: String, preInfo: String): Outcome<PassportPreInfo>

    suspend fun sendPassportsPreInfo(passportPreInfoData: PassportPreInfoData): Outcome<PassportPreInfo>

    suspend fun sendDependentPassportsPreInfo(
        dependentId: String,
        passportPreInfoData: PassportPreInfoData
    ): Outcome<PassportPreInfo>

    /**
     * Completes a passport operation with an OTP. The type and beneficiaryId identify which
     * operation and person the code applies to. refreshOtp is the same flag that most verify
     * methods here carry.
     */
    suspend fun verifyPassportService(otpValue: String,
        refreshOtp: Boolean,
        type: PassportTransactionType,
        beneficiaryId: String): Outcome<PassportTransaction>

    /**
     * isMinor distinguishes the minor case, mirroring the separate minor passport methods above.
     */
    suspend fun getDependentPassportPdf(personId: String, isMinor: Boolean): Outcome<PdfDownloadResponse>

    suspend fun getVerification(): Outcome<Verification>

    /**
     * Returns Unit, so a caller wanting the refreshed state must call getVerification again
     * afterwards.
     */
    suspend fun refreshVerification(): Outcome<Unit>

    /**
     * The resource verification calls share an IndividualService and a Unit result. They differ
     * only in whose resources are meant: self, sponsoree, authorized, authorized sponsoree,
     * anonymous or dependent.
     */
    suspend fun resourceVerifications(serviceType: IndividualService): Outcome<Unit>

    suspend fun sponsoreeResourceVerifications(personId: String, serviceType: IndividualService): Outcome<Unit>

    suspend fun serviceAuthorizedResourceVerifications(serviceType: IndividualService,
        authorizationId: String): Outcome<Unit>

    /**
     * Three positional parameters, two of them Strings. Named arguments guard against swapping
     * personId and authorizationId.
     */
    suspend fun serviceAuthorizedSponsoreeResourceVerifications(personId: String,
        serviceType: IndividualService,
        authorizationId: String): Outcome<Unit>

    suspend fun anonymousResourceVerifications(serviceType: IndividualService): Outcome<Unit>

    suspend fun dependentResourceVerifications(dependentId: String, serviceType: IndividualService): Outcome<Unit>

    suspend fun getDashboard(): Outcome<Dashboard>

    suspend fun getTimeline(): Outcome<List<TimelineEntry>>

    suspend fun getFamily(): Outcome<Family>

    suspend fun getFamilyMember(sponsoredPersonId: String): Outcome<PersonDetails>

    /**
     * Looks up a single registration by case id. registerNewborn takes the same case id and
     * returns a NewbornRegistrationTransaction.
     */
    suspend fun getNewbornRegistration(newbornRegistrationCaseId: String): Outcome<NewbornRegistration>

    suspend fun getNewbornRegistrations(): Outcome<List<NewbornRegistrationSummary>>

    suspend fun registerNewborn(newbornRegistrationCaseId: String): Outcome<NewbornRegistrationTransaction>

    suspend fun getMyVehicles(): Outcome<List<Vehicle>>

    /**
     * Takes a vehicleId and returns VehicleInfo, a different model from the Vehicle items listed
     * by getMyVehicles.
     */
    suspend fun getVehiclesDetails(vehicleId: String): Outcome<VehicleInfo>

    /**
     * The plain form returns Unit. The two creation forms below return the created authorization,
     * so callers needing the new object must use those.
     */
    suspend fun verifyServiceAuthorization(otpValue: String, refreshOtp: Boolean): Outcome<Unit>

    suspend fun verifyServiceAuthorizationCreation(otpValue: String, refreshOtp: Boolean): Outcome<Authorization.ServiceAuthorization>

    suspend fun verifySectorVisitAuthorizationCreation(otpValue: String, refreshOtp: Boolean): Outcome<SectorVisitAuthorization>

    /**
     * Visa calls for one's own people take a BeneficiaryType. The authorized counterparts further
     * down add an authorizationId to the same parameters.
     */
    suspend fun getVisaDetails(personId: String, beneficiaryType: BeneficiaryType): Outcome<Visa>

    suspend fun cancelVisa(personId: String, beneficiaryType: BeneficiaryType): Outcome<VisaTransaction>

    /**
     * The quote comes back as a Double with no currency or formatting, so display code must format
     * it. isForIssuance tells issuance apart from the other request kind.
     */
    suspend fun getVisaQuote(personId: String,
        visaRequest: VisaRequest,
        beneficiaryType: BeneficiaryType,
        isForIssuance: Boolean): Outcome<Double>

    suspend fun downloadVisaConfirmation(personId: String, beneficiaryType: BeneficiaryType): Outcome<PdfDownloadResponse>

    /**
     * The own-account form takes a BeneficiaryType. issueAuthorizedIqama below swaps it for an
     * authorizationId and has no BeneficiaryType.
     */
    suspend fun issueIqama(
        borderId: String,
        iqamaData: NonIqamaWorkerData,
        beneficiaryType: BeneficiaryType
    ): Outcome<IqamaTransaction>

    suspend fun issueAuthorizedIqama(
        borderId: String,
        iqamaData: NonIqamaWorkerData,
        authorizationId: String
    ): Outcome<IqamaTransaction>

    /**
     * renewIqamaPeriod is a String, unlike the Int period of renewDrivingLicense.
     */
    suspend fun renewIqama(
        personId: String,
        renewIqamaPeriod: String,
        beneficiaryType: BeneficiaryType
    ): Outcome<IqamaTransaction>

    /**
     * Three Strings come in a row, namely personId, renewIqamaPeriod and authorizationId, so named
     * arguments guard against a silent swap. Unlike issueAuthorizedIqama, this form takes both an
     * authorizationId and a BeneficiaryType.
     */
    suspend fun renewAuthorizedIqama(
        personId: String,
        renewIqamaPeriod: String,
        authorizationId: String,
        beneficiaryType: BeneficiaryType
    ): Outcome<IqamaTransaction>

    suspend fun getIqamaInformation(
        sponsoredPersonId: String,
        beneficiaryType: BeneficiaryType
    ): Outcome<IqamaDetailsInfo>

    /**
     * The same IqamaDetailsInfo result as getIqamaInformation, with authorizationId inserted
     * between the person id and the BeneficiaryType.
     */
    suspend fun getAuthorizedIqamaInformation(
        sponsoredPersonId: String,
        authorizationId: String,
        beneficiaryType: BeneficiaryType
    ): Outcome<IqamaDetailsInfo>

    suspend fun getAuthorizedVisaDetails(personId: String,
        authorizationId: String,
        beneficiaryType: BeneficiaryType): Outcome<Visa>

    suspend fun cancelAuthorizedVisa(personId: String,
        authorizationId: String,
        beneficiaryType: BeneficiaryType): Outcome<VisaTransaction>

    /**
     * Parameter order differs from getVisaQuote: authorizationId comes second and visaRequest
     * third. Positional calls copied between the two forms will not line up.
     */
    suspend fun getAuthorizedVisaQuote(personId: String,
        authorizationId: String,
        visaRequest: VisaRequest,
        beneficiaryType: BeneficiaryType,
        isForIssuance: Boolean): Outcome<Double>

    suspend fun downloadAuthorizedVisaConfirmation(personId: String,
        authorizationId: String,
        beneficiaryType: BeneficiaryType): Outcome<PdfDownloadResponse>

    /**
     * Unlike createVisa, this takes isForIssuance, and its beneficiaryType comes before
     * visaRequest.
     */
    suspend fun createAuthorizedVisa(personId: String,
        authorizationId: String,
        beneficiaryType: BeneficiaryType,
        visaRequest: VisaRequest,
        isForIssuance: Boolean): Outcome<VisaTransaction>

    /**
     * The authorized delivery calls mirror the own-account ones further down (getNationalAddresses
     * through createDocumentRequest), adding authorizationId, which comes last where there are
     * other parameters.
     */
    suspend fun getAuthorizedNationalAddresses(authorizationId: String): Outcome<List<NationalAddress>>

    suspend fun getAuthorizedDocumentsAvailableForDelivery(authorizationId: String): Outcome<DocumentDeliveryListModel>

    suspend fun getAuthorizedDeliveryRequests(authorizationId: String): Outcome<DeliveryRequestsList>

    suspend fun getAuthorizedDeliveryDocumentById(deliveryDocumentId: String,
        authorizationId: String): Outcome<DeliveryDocument>

    suspend fun getAuthorizedDeliveryRequestDetails(requestId: String,
        authorizationId: String): Outcome<DeliveryRequestSummaryModel>

    /**
     * Five String parameters in a row, so named arguments guard against passing the address,
     * mobile number or email in the wrong position.
     */
    suspend fun createAuthorizedDocumentRequest(deliveryDocumentId: String,
        nationalAddressId: String,
        mobileNumber: String,
        email: String,
        authorizationId: String): Outcome<DeliveryRequestTransaction>

    /**
     * Creates a Muqeem print for a sponsored person through an authorization. The own-account
     * createMuqeemPrint takes a BeneficiaryType instead.
     */
    suspend fun createAuthorizedMuqeemPrint(sponsoredPersonId: String,
        authorizationId: String): Outcome<MuqeemPrintTransaction>

    /**
     * The only input is a sectorId, and the result is a CreateBayanatiTransaction. Existing
     * authorizations are read back by referenceNumber through getBayanatiAuthorization.
     */
    suspend fun createBayanatiAuthorization(sectorId: String): Outcome<CreateBayanatiTransaction>

    suspend fun getBayanatiAuthorizations(): Outcome<List<BayanatiAuthorization>>

    suspend fun getBayanatiAuthorization(referenceNumber: String): Outcome<BayanatiAuthorization>

    /**
     * Returns a Muqeem object, not a Boolean. downloadAuthorizedMuqeem takes the same personId and
     * authorizationId pair.
     */
    suspend fun canAuthorizedPrintMuqeem(personId: String, authorizationId: String): Outcome<Muqeem>

    suspend fun downloadAuthorizedMuqeem(personId: String, authorizationId: String): Outcome<PdfDownloadResponse>

    /**
     * Both inputs are nullable Strings and the result is a java.util.Date. Date is mutable, so a
     * caller that stores it and hands it on should copy it first.
     */
    suspend fun getDualDate(sourceDate: String?, sourceDateType: String?): Outcome<Date>

    /**
     * Services are a list of String ids and endDate is a String. samisVerificationId is also
     * required by createSectorVisitAuthorization.
     */
    suspend fun createServiceAuthorization(services: List<String>,
        endDate: String,
        samisVerificationId: String): Outcome<Authorization.ServiceAuthorization>

    /**
     * Takes the comment as a non-null String, so a caller with no comment must still pass a value.
     */
    suspend fun createSectorVisitAuthorization(sectorVisitId: String,
        sectorVisitServiceId: String,
        samisVerificationId: String,
        comment: String): Outcome<SectorVisitAuthorization>

    suspend fun acceptOrRejectSectorVisitAuthorization(authorizationId: String, isAccepted: Boolean): Outcome<Unit>

    /**
     * A single Boolean chooses between accepting and rejecting, as in
     * acceptOrRejectSectorVisitAuthorization and acceptOrRejectEjarContract.
     */
    suspend fun acceptOrRejectAuthorization(serviceAuthorizationId: String, isAccepted: Boolean): Outcome<Unit>

    suspend fun getTravellingRecords(): Outcome<List<TravelRecordSummary>>

    /**
     * The travel permit calls are keyed by dependentId. Issuance returns a TravelPermit
     * immediately, and verifyTravelPermitIssuance then confirms it by OTP.
     */
    suspend fun getTravelPermitDetails(dependentId: String): Outcome<TravelPermit>

    suspend fun cancelTravelPermit(dependentId: String): Outcome<Unit>

    suspend fun issueTravelPermit(dependentId: String,
        permitCreationData: TravelPermitCreationDetails): Outcome<TravelPermit>

    /**
     * This verify call takes only the OTP: no refreshOtp flag and no dependent id.
     */
    suspend fun verifyTravelPermitIssuance(otpValue: String): Outcome<TravelPermit>

    /**
     * The typed ViolationTypeStatusFilter narrows the list, and the result is a
     * TrafficViolationsList wrapper rather than a bare List.
     */
    suspend fun getTrafficViolations(filter: ViolationTypeStatusFilter): Outcome<TrafficViolationsList>

    suspend fun getTrafficViolationDetails(violationId: String): Outcome<TrafficViolationDetails>

    suspend fun getTrafficViolationsImages(violationId: String): Outcome<ViolationImagesList>

    suspend fun getTrafficViolationsDisputes(): Outcome<TrafficViolationsDisputes>

    /**
     * additionalInfo may be null, but disputeReasonId may not. The updated TrafficViolationDetails
     * comes back in the result.
     */
    suspend fun disputeViolation(violationId: String,
        disputeReasonId: String,
        additionalInfo: String?): Outcome<TrafficViolationDetails>

    /**
     * levelOneId, levelTwoId and serviceTypeFilter are nullable and may be passed as null.
     */
    suspend fun getLookups(filter: LookupFilter,
        levelOneId: String?,
        levelTwoId: String?,
        serviceTypeFilter: String?): Outcome<List<Lookup>>

    suspend fun getNationalAddresses(): Outcome<List<NationalAddress>>

    suspend fun getDocumentsAvailableForDelivery(): Outcome<DocumentDeliveryListModel>

    suspend fun getDeliveryRequests(): Outcome<DeliveryRequestsList>

    suspend fun getDeliveryDocumentById(deliveryDocumentId: String): Outcome<DeliveryDocument>

    suspend fun getDeliveryRequestDetails(requestId: String): Outcome<DeliveryRequestSummaryModel>

    suspend fun createDocumentRequest(deliveryDocumentId: String,
        nationalAddressId: String,
        mobileNumber: String,
        email: String): Outcome<DeliveryRequestTransaction>

    /**
     * The return type is written fully qualified because the imported Sector is
     * com.zalvotor.android.data.repository.appointment.Sector, which the appointment calls below take.
     * This list holds the data model type of the same simple name. Importing one of them by its
     * simple name would silently change which type these signatures use.
     */
    suspend fun getSectors(): Outcome<List<com.zalvotor.android.data.model.Sector>>

    suspend fun addAppointmentRegion(sector: Sector,
        isAnonymous: Boolean,
        regionId: String,
        serviceIds: List<String>,
        cityId: String?): Outcome<String>

    suspend fun getAppointmentRegions(sector: Sector, isAnonymous: Boolean): Outcome<List<AppointmentRegion>>

    /**
     * Branches and schedules take a regionServiceToken string rather than a regionId, while
     * createAppointment and updateAppointment take a regionId.
     */
    suspend fun getAppointmentBranches(sector: Sector,
        isAnonymous: Boolean,
        regionServiceToken: String): Outcome<List<AppointmentBranchSummary>>

    suspend fun getAppointmentSchedules(sector: Sector,
        isAnonymous: Boolean,
        regionServiceToken: String,
        branchId: String,
        startDate: String): Outcome<List<AppointmentSchedule>>

    /**
     * appointmentDate, transactionCount and cityId may be null here. updateAppointment requires a
     * non-null transactionCount Int, so code that reuses create arguments for an update must
     * supply one.
     */
    suspend fun createAppointment(sector: Sector,
        isAnonymous: Boolean,
        services: List<String>,
        regionId: String,
        branchId: String,
        scheduleId: String,
        timeSlotId: String,
        appointmentDate: String?,
        transactionCount: Int?,
        cityId: String?): Outcome<Appointment>

    suspend fun getAppointmentServices(sector: Sector, isAnonymous: Boolean): Outcome<List<AppointmentService>>

    /**
     * appointmentEditType and appointmentId lead the parameter list. Otherwise the arguments match
     * createAppointment, except for the nullability of transactionCount.
     */
    suspend fun updateAppointment(appointmentId: String,
        appointmentEditType: AppointmentEditType,
        sector: Sector,
        isAnonymous: Boolean,
        services: List<String>,
        regionId: String,
        branchId: String,
        scheduleId: String,
        timeSlotId: String,
        appointmentDate: String?,
        transactionCount: Int,
        cityId: String?): Outcome<Appointment>

    /**
     * Takes the captcha id and value together with a client session token and isGregorian for
     * dateOfBirth. The result is a plain String.
     */
    suspend fun createAnonymousSession(userId: String,
        dateOfBirth: String,
        service: String,
        isGregorian: Boolean,
        captchaId: String,
        captchaValue: String,
        clientSessionToken: String): Outcome<String>

    suspend fun getAppointments(sector: Sector, isAnonymous: Boolean): Outcome<List<AppointmentSummary>>

    suspend fun getAppointment(sector: Sector, isAnonymous: Boolean, appointmentId: String): Outcome<Appointment>

    /**
     * The appointment PDF is addressed by Sector, isAnonymous and id, like getAppointment, and
     * returns the shared PdfDownloadResponse type.
     */
    suspend fun getAppointmentPdf(sector: Sector,
        isAnonymous: Boolean,
        appointmentId: String): Outcome<PdfDownloadResponse>

    suspend fun getAppointmentServiceDocuments(sector: Sector,
        isAnonymous: Boolean,
        serviceId: String): Outcome<List<AppointmentDocument>>

    /**
     * The Taqdeer calls come in two parallel triplets (create, list, details by referenceNumber).
     * Both triplets use the same input and summary types.
     */
    suspend fun createTaqdeerRequest(input: TaqdeerRequestInput): Outcome<TaqdeerRequestSummaryModel>
    suspend fun getTaqdeerRequests(): Outcome<List<TaqdeerRequestSummaryModel>>
    suspend fun getTaqdeerRequestDetails(referenceNumber: String): Outcome<TaqdeerRequestSummaryModel>
    /**
     * The ShaheedOnDuty variant mirrors createTaqdeerRequest exactly in signature. Only the method
     * chosen separates the two cases.
     */
    suspend fun createTaqdeerRequestForShaheedOnDuty(input: TaqdeerRequestInput): Outcome<TaqdeerRequestSummaryModel>
    suspend fun getTaqdeerRequestsForShaheedOnDuty(): Outcome<List<TaqdeerRequestSummaryModel>>
    suspend fun getTaqdeerRequestDetailsForShaheedOnDuty(referenceNumber: String): Outcome<TaqdeerRequestSummaryModel>

    /**
     * digitalCardType is nullable and may be passed as null.
     */
    suspend fun getDigitalCards(digitalCardType: String?): Outcome<List<DigitalCardSummaryModel>>

    /**
     * Takes a whole Appointment object alongside the document ids, not just an appointment id.
     */
    suspend fun requestDocumentReplacement(documentsIds: List<String>,
        appointment: Appointment): Outcome<DocumentReplacementTransaction>

    /**
     * Parameter order is appointmentId, then sector, then isAnonymous. That is the reverse of
     * getAppointment, which puts sector first and the id last.
     */
    suspend fun cancelAppointment(appointmentId: String,
        sector: Sector,
        isAnonymous: Boolean): Outcome<Unit>

    suspend fun getVisitVisas(): Outcome<List<VisitVisaSummary>>

    suspend fun getVisitVisaDetails(visitVisaId: String): Outcome<VisitVisa>

    /**
     * Takes a borderId and returns VisitVisaTransaction, while the exit re-entry extensions below
     * return VisaTransaction.
     */
    suspend fun extendVisitVisa(borderId: String): Outcome<VisitVisaTransaction>

    /**
     * Exit re-entry extension comes in three forms: self, sponsoree by sponsoreeId and dependent
     * by dependentId. Each takes the same VisaDetails as its first argument.
     */
    suspend fun extendExitReEntryVisa(visaDetails: VisaDetails): Outcome<VisaTransaction>

    suspend fun extendSponsoreeExitReEntryVisa(visaDetails: VisaDetails,
        sponsoreeId: String): Outcome<VisaTransaction>

    suspend fun extendDependentExitReEntryVisa(visaDetails: VisaDetails,
        dependentId: String): Outcome<VisaTransaction>

    /**
     * The own-account createVisa has no isForIssuance parameter, unlike createAuthorizedVisa.
     */
    suspend fun createVisa(personId: String,
        beneficiaryType: BeneficiaryType,
        visaRequest: VisaRequest): Outcome<VisaTransaction>

    /**
     * Every filter except the last is a nullable String, furijatNumberOfCases included.
     * furijatMostDeservingCasesOnly is a required Boolean.
     */
    suspend fun getFurijatCases(furijatPrisonDistrict: String?,
        furijatNationality: String?,
        furijatGender: String?,
        furijatMaritalStatus: String?,
        furijatNumberOfCases: String?,
        furijatDonationType: String?,
        furijatMostDeservingCasesOnly: Boolean): Outcome<List<FurijatCasesSummaryModel>>

    suspend fun getFurijatBill(furijatBillNumber: String): Outcome<FurijatBill>

    /**
     * Missing document calls come in self and dependent pairs for listing, details and reporting.
     * Every one returns MissingDocumentSummary or a list of it.
     */
    suspend fun getDependentMissingDocuments(dependentId: String): Outcome<List<MissingDocumentSummary>>

    suspend fun getMissingDocuments(): Outcome<List<MissingDocumentSummary>>

    suspend fun getDependentMissingDocumentDetails(dependentId: String,
        missingDocumentId: String): Outcome<MissingDocumentSummary>

    suspend fun getMissingDocumentDetails(missingDocumentId: String): Outcome<MissingDocumentSummary>

    suspend fun reportMissingDocument(missingDocumentData: MissingDocumentData): Outcome<MissingDocumentSummary>

    suspend fun reportDependentMissingDocument(dependentId: String,
        missingDocumentData: MissingDocumentData): Outcome<MissingDocumentSummary>

    suspend fun createMuqeemPrint(personId: String,
        beneficiaryType: BeneficiaryType): Outcome<MuqeemPrintTransaction>

    /**
     * Returns a Muqeem object rather than a Boolean. The personId and BeneficiaryType pair matches
     * createMuqeemPrint and downloadMuqeem.
     */
    suspend fun canPrintMuqeem(personId: String, beneficiaryType: BeneficiaryType): Outcome<Muqeem>

    suspend fun downloadMuqeem(personId: String, beneficiaryType: BeneficiaryType): Outcome<PdfDownloadResponse>

    suspend fun getFamilyCardDeliveryPreInfo(): Outcome<FamilyCardPreInfo>

    /**
     * Takes no argument and returns a plain String. getFamilyCardDeliveryPreInfo is the related
     * read call.
     */
    suspend fun createFamilyCardDeliveryRequest(): Outcome<String>

    /**
     * The date is a java.util.Date paired with isGregorian, whereas most other dates here are
     * Strings.
     */
    suspend fun createSamisId(isGregorian: Boolean,
        date: Date,
        newSponsorId: String,
        samisIdentityServicesTypeModel: SamisIdentityServicesTypeModel): Outcome<SamisId>

    suspend fun getMyDonations(): Outcome<MyDonations>

    /**
     * Carries the vehicleId with the OTP and returns the resulting VehicleDriverAuthorization.
     * verifyCancelDriverAuthorization below returns Unit and has no vehicle id.
     */
    suspend fun verifyDriverAuthorization(otpValue: String,
        refreshOtp: Boolean,
        vehicleId: String): Outcome<VehicleDriverAuthorization>

    suspend fun verifyCancelDriverAuthorization(otpValue: String, refreshOtp: Boolean): Outcome<Unit>

    suspend fun issueDriverAuthorization(authDetails: VehicleAuthorizationDetails): Outcome<VehicleDriverAuthorization>

    suspend fun renewVehicleRegistration(vehicleId: String): Outcome<VehicleRegistrationTransaction>

    suspend fun getVehicleDriverAuthorizations(): Outcome<List<VehicleDriverAuthorizationSummary>>

    /**
     * Driver authorizations are addressed by the authId and vehicleId pair. The PDF call below
     * uses the same pair.
     */
    suspend fun getVehicleDriverAuthorization(authId: String,
        vehicleId: String): Outcome<VehicleDriverAuthorization>

    suspend fun getVehicleCoOwnerAuthorization(authorizationId: String): Outcome<VehicleCoOwnerAuthorization>

    suspend fun acceptTransfer(personId: String): Outcome<Unit>

    /**
     * Received authorizations are cancelled by authorizationId alone. Sent ones need the vehicleId
     * as well.
     */
    suspend fun cancelReceivedVehicleAuthorization(authorizationId: String): Outcome<Unit>

    suspend fun cancelSentVehicleAuthorization(vehicleId: String, authorizationId: String): Outcome<Unit>

    suspend fun getVehicleDriverAuthorizationPdf(authId: String,
        vehicleId: String): Outcome<PdfDownloadResponse>

    suspend fun getEjarContractsList(): Outcome<List<EjarContractSummaryModel>>

    /**
     * Accepting and rejecting share one call with an isAccepted flag.
     */
    suspend fun acceptOrRejectEjarContract(contractId: String, isAccepted: Boolean): Outcome<Unit>

    suspend fun getEjarContractDetails(contractId: String): Outcome<EjarContractDetails>

    suspend fun getEjarContractPdf(contractId: String): Outcome<PdfDownloadResponse>

    /**
     * Accept and reject both pass isAccepted. rejectQabulRequest below also accepts a rejection
     * reason id.
     */
    suspend fun acceptQabulRequest(requestId: String, isAccepted: Boolean): Outcome<Unit>

    suspend fun getQabulRequestAttachment(requestId: String, attachmentId: String): Outcome<QabulAttachment>

    suspend fun getQabulRequestDetails(requestId: String): Outcome<QabulRequestDetails>

    suspend fun downloadQabulRequest(requestId: String): Outcome<PdfDownloadResponse>

    suspend fun getVehicleCoOwnerAuthorizations(): Outcome<List<VehicleCoOwnerAuthorizationSummary>>

    /**
     * The filter is an untyped String, as in the authorization list calls.
     */
    suspend fun getSponsorshipTransferCases(filter: String): Outcome<List<SponsorshipTransferCaseSummary>>

    suspend fun getQabulRequests(status: String): Outcome<List<QabulRequest>>

    /**
     * Takes only a vehicleId and returns VehicleRegistrationPreInfo. renewVehicleRegistration
     * takes the same id.
     */
    suspend fun createVehicleRegistrationPreInfo(vehicleId: String): Outcome<VehicleRegistrationPreInfo>

    suspend fun getLabourImportations(): Outcome<List<LabourImportationsSummary>>

    suspend fun getLabourImportationsDetails(requestId: String): Outcome<LabourImportationsDetailsInfo>

    suspend fun verifySponsorshipChange(otpValue: String): Outcome<SponsorshipTransferTransaction>

    /**
     * A caller that omits rejectReasonId gets the declared default. Kotlin forbids overriding
     * implementations from redeclaring a parameter default, so that value is set only here.
     * getRejectQabulReasons lists the reasons for a request.
     */
    suspend fun rejectQabulRequest(requestId: String,
        isAccepted: Boolean,
        rejectReasonId: String = ""): Outcome<Unit>

    suspend fun getRejectQabulReasons(requestId: String): Outcome<List<QabulRejectReason>>

    suspend fun rejectTransfer(personId: String): Outcome<Unit>

    /**
     * Completes a sponsorship release by OTP with no refreshOtp flag, like
     * verifySponsorshipChange, and returns a ReleaseSponsorshipTransaction.
     */
    suspend fun verifySponsorshipRelease(otpValue: String): Outcome<ReleaseSponsorshipTransaction>

}
