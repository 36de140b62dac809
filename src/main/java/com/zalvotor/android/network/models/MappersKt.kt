package com.zalvotor.android.network.models

import android.util.Base64
import com.zalvotor.android.data.model.Alert
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.AppointmentBranch
import com.zalvotor.android.data.model.AppointmentBranchSummary
import com.zalvotor.android.data.model.AppointmentDocument
import com.zalvotor.android.data.model.AppointmentEligibleAction
import com.zalvotor.android.data.model.AppointmentRegion
import com.zalvotor.android.data.model.AppointmentSchedule
import com.zalvotor.android.data.model.AppointmentService
import com.zalvotor.android.data.model.AppointmentSlot
import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.BayanatiAuthorization
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.CaptchaImageModel
import com.zalvotor.android.data.model.Dashboard
import com.zalvotor.android.data.model.DashboardDrivingLicence
import com.zalvotor.android.data.model.DashboardLabourImportations
import com.zalvotor.android.data.model.DashboardPassport
import com.zalvotor.android.data.model.DashboardSponsorees
import com.zalvotor.android.data.model.DashboardTrafficViolations
import com.zalvotor.android.data.model.DashboardTravelPermitStatus
import com.zalvotor.android.data.model.DashboardVehicle
import com.zalvotor.android.data.model.DashboardVisitVisas
import com.zalvotor.android.data.model.DeliveryDocument
import com.zalvotor.android.data.model.DeliveryDocumentServiceType
import com.zalvotor.android.data.model.DeliveryDocumentType
import com.zalvotor.android.data.model.DeliveryRequestSummaryModel
import com.zalvotor.android.data.model.DeliveryRequestsList
import com.zalvotor.android.data.model.DependentPreference
import com.zalvotor.android.data.model.DigitalCardSummaryModel
import com.zalvotor.android.data.model.DigitalCardType
import com.zalvotor.android.data.model.DigitalDrivingLicenseCard
import com.zalvotor.android.data.model.DigitalIqamaIdCard
import com.zalvotor.android.data.model.DigitalNationalIdCard
import com.zalvotor.android.data.model.DisputeStatus
import com.zalvotor.android.data.model.DisputeSummary
import com.zalvotor.android.data.model.DocumentDeliveryListModel
import com.zalvotor.android.data.model.DocumentReplacementModel
import com.zalvotor.android.data.model.DrivingLicense
import com.zalvotor.android.data.model.DrivingLicenseStatus
import com.zalvotor.android.data.model.DrivingLicenseTransactionModel
import com.zalvotor.android.data.model.DualDate
import com.zalvotor.android.data.model.DualDateStrings
import com.zalvotor.android.data.model.EService
import com.zalvotor.android.data.model.EjarContractDetails
import com.zalvotor.android.data.model.EjarContractSummaryModel
import com.zalvotor.android.data.model.Family
import com.zalvotor.android.data.model.FamilyCardPreInfo
import com.zalvotor.android.data.model.FamilyCardPreInfoDependentSummary
import com.zalvotor.android.data.model.FurijatBill
import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.IqamaDetailsInfo
import com.zalvotor.android.data.model.LabourImportationsDetailSummary
import com.zalvotor.android.data.model.LabourImportationsDetailsInfo
import com.zalvotor.android.data.model.LabourImportationsSummary
import com.zalvotor.android.data.model.Lookup
import com.zalvotor.android.data.model.MapCoordinates
import com.zalvotor.android.data.model.MinorPassport
import com.zalvotor.android.data.model.MoneyBalance
import com.zalvotor.android.data.model.Muqeem
import com.zalvotor.android.data.model.MyDonations
import com.zalvotor.android.data.model.NationalAddress
import com.zalvotor.android.data.model.NewbornRegistration
import com.zalvotor.android.data.model.NewbornRegistrationSummary
import com.zalvotor.android.data.model.NewbornRegistrationTransactionData
import com.zalvotor.android.data.model.OtpModel
import com.zalvotor.android.data.model.Passport
import com.zalvotor.android.data.model.PassportPreInfo
import com.zalvotor.android.data.model.PassportRequestPostalDeliveryStatus
import com.zalvotor.android.data.model.PassportRequestStatus
import com.zalvotor.android.data.model.PassportRequestType
import com.zalvotor.android.data.model.PassportsSummary
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.PersonInfo
import com.zalvotor.android.data.model.PersonRole
import com.zalvotor.android.data.model.PrisonAppointment
import com.zalvotor.android.data.model.PrisonAppointmentSchedules
import com.zalvotor.android.data.model.PrisonerAppointmentLocationDetail
import com.zalvotor.android.data.model.PrisonerSummary
import com.zalvotor.android.data.model.QabulAttachmentSummary
import com.zalvotor.android.data.model.QabulRequestDetails
import com.zalvotor.android.data.model.SamisId
import com.zalvotor.android.data.model.SectorService
import com.zalvotor.android.data.model.ServicePreference
import com.zalvotor.android.data.model.ServicePreferenceSpouse
import com.zalvotor.android.data.model.ServicePreferenceSummary
import com.zalvotor.android.data.model.ServicePreferenceType
import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zalvotor.android.data.model.TaqdeerRequestSummaryModel
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.model.TrafficViolationsDisputes
import com.zalvotor.android.data.model.TravelInfo
import com.zalvotor.android.data.model.TravelPermit
import com.zalvotor.android.data.model.TravelPermitDocumentType
import com.zalvotor.android.data.model.TravelPermitType
import com.zalvotor.android.data.model.TravelRecordSummary
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.UserType
import com.zalvotor.android.data.model.Vehicle
import com.zalvotor.android.data.model.VehicleAuthorizationAction
import com.zalvotor.android.data.model.VehicleCoOwnerAuthorization
import com.zalvotor.android.data.model.VehicleCoOwnerAuthorizationSummary
import com.zalvotor.android.data.model.VehicleDetailsInfo
import com.zalvotor.android.data.model.VehicleDriverAuthorization
import com.zalvotor.android.data.model.VehicleDriverAuthorizationSummary
import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.data.model.VehicleInsuranceInfo
import com.zalvotor.android.data.model.VehicleSummary
import com.zalvotor.android.data.model.Verification
import com.zalvotor.android.data.model.VerificationType
import com.zalvotor.android.data.model.ViolationImageSummary
import com.zalvotor.android.data.model.ViolationImagesList
import com.zalvotor.android.data.model.ViolationItem
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.data.model.VisaTransactionType
import com.zalvotor.android.data.model.VisitVisa
import com.zalvotor.android.data.model.VisitVisaSummary
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.network.R
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.model.Gender
import com.zenrenex.data.model.LocalizedValue
import com.zenrenex.network.model.toDate
import com.zenrenex.network.model.toDate as toNetworkDate
import com.zenrenex.network.model.toDomain
import com.zenrenex.network.model.toDomain as toNetworkDomain
import java.util.ArrayList
import java.util.HashSet
import java.util.UUID

/**
 * Builds a sponsorship transfer transaction from a generic transaction response. walletId is left
 * empty and eService is a default EService. The transfer case summary is required: if eserviceData
 * or its sponsorshipTransferCase is null, error() throws IllegalStateException with the given
 * message, so this mapper fits only responses that carry that case.
 */
fun TransactionResponse.toTransferCaseTransaction(
    dateConverter: DateConverter
): SponsorshipTransferTransaction =
    SponsorshipTransferTransaction(
        date = transactionDate.toDate(dateConverter),
        number = transactionNumber.orEmpty(),
        eService = EService(),
        walletId = "",
        transferCaseSummary = eserviceData?.sponsorshipTransferCase?.toDomain(dateConverter)
            ?: error("Make sure the transfer case summary response exists")
    )

/**
 * Has the same shape as the transfer case mapper, but reads the visa from eserviceData and tags it
 * with the caller's visaTransactionType. A missing visa throws IllegalStateException through
 * error(), and a null transactionNumber becomes an empty string.
 */
fun TransactionResponse.toVisaTransaction(
    visaTransactionType: VisaTransactionType,
    dateConverter: DateConverter,
): VisaTransaction =
    VisaTransaction(
        date = transactionDate.toDate(dateConverter),
        number = transactionNumber.orEmpty(),
        eService = EService(),
        walletId = "",
        visa = eserviceData?.visa?.toDomain(dateConverter)
            ?: error("Make sure the visa response exists"),
        visaTransactionType = visaTransactionType
    )

/**
 * Flattens an already mapped UserDetailed into a PERSONAL beneficiary. Identity and birth data
 * come from userBasic and passport data from passportsSummary. A null userBasic therefore leaves
 * idExpiryDate and dateOfBirth null and placeOfBirth empty. The personal-information string
 * resource is used both for the person section title and for the section name.
 */
fun UserDetailed.toBeneficiary(): Beneficiary =
    Beneficiary(
        id = userId,
        idExpiryDate = userBasic?.userIdInfo?.expiryDate,
        photoId = photoId,
        fullName = fullName,
        dateOfBirth = userBasic?.dateOfBirth,
        placeOfBirth = userBasic?.birthCountry.orEmpty(),
        passportExpiryDate = passportsSummary?.expiryDate,
        passportIssueDate = passportsSummary?.issueDate,
        passportNumber = passportsSummary?.number,
        passportIssuanceCity = passportsSummary?.issuanceCity.orEmpty(),
        nationality = nationality.orEmpty(),
        type = BeneficiaryType.PERSONAL,
        occupation = occupation.orEmpty(),
        religion = religion.orEmpty(),
        services = services,
        visa = visa,
        passportInformationSectionTitleRes = R.string.passport_information,
        personInformationSectionTitleRes = R.string.personal_information,
        sectionNameRes = R.string.personal_information,
        allowedPeriodForRenewIqama = allowedPeriodForRenewIqama,
    )

/**
 * Maps the full user response. The separately fetched services are passed only to the userBasic
 * mapper, along with the date converter. Of the passport model, only its summary is mapped. A null
 * numberOfSponsorshipTransfers becomes 0, and a null allowedPeriodForRenewIqama becomes an empty
 * list; otherwise each period goes through toIqamaRenewalPeriod.
 */
fun UserDetailedResponse.toDomain(
    services: ServicesResponse?,
    dateConverter: DateConverter
): UserDetailed =
    UserDetailed(
        education = education.orEmpty(),
        entryDate = entryDate.toDate(dateConverter),
        entryPlace = entryPlace.orEmpty(),
        familyCardInfo = familyCardInfo?.toDomain(dateConverter),
        hajjInfo = hajjInfoModel?.toDomain(),
        healthInfo = healthInfoModel?.toDomain(dateConverter),
        isFingerprintEnrolled = isFingerprintEnrolled,
        nationality = nationality.orEmpty(),
        passportsSummary = passportModel?.summary?.toDomain(dateConverter),
        preSamisInfo = preSamisInfoModel?.toDomain(dateConverter),
        religion = religion.orEmpty(),
        sponsorId = sponsorId.orEmpty(),
        sponsorName = sponsorName.orEmpty(),
        travelStatus = travelStatus.orEmpty(),
        userBasic = userBasicResponse?.toDomain(
            servicesResponse = services, dateConverter = dateConverter
        ),
        visa = visa?.toDomain(dateConverter),
        numberOfSponsorshipTransfers = numberOfSponsorshipTransfers ?: 0,
        workPermitNumber = workPermitNumber.orEmpty(),
        allowedPeriodForRenewIqama = allowedPeriodForRenewIqama?.map { it.toIqamaRenewalPeriod() }
            ?: emptyList()
    )

/**
 * Builds a PERSONAL_AUTHORIZED beneficiary from an authorizer entry. Only the id, name, ID expiry
 * and passport number and expiry are known here. Every Beneficiary parameter not named takes its
 * constructor default, while services and renewal periods are set to empty lists and visa to null.
 */
fun AuthorizerItem.toBeneficiary(): Beneficiary =
    Beneficiary(
        id = userId,
        idExpiryDate = authorizerIdExpiryDate,
        fullName = fullName,
        passportExpiryDate = authorizerPassportExpiryDate,
        passportNumber = authorizerPassportNumber,
        type = BeneficiaryType.PERSONAL_AUTHORIZED,
        services = emptyList(),
        visa = null,
        personInformationSectionTitleRes = R.string.personal_information,
        sectionNameRes = R.string.personal_information,
        passportInformationSectionTitleRes = R.string.passport_information,
        allowedPeriodForRenewIqama = emptyList()
    )

/**
 * Each dashboard section is mapped only when present, so a missing section stays null rather than
 * becoming an empty summary. Only the travel records section needs the date converter.
 */
fun DashboardResponse.toDomain(
    dateConverter: DateConverter
): Dashboard =
    Dashboard(
        dashboardAddress = dashboardAddress?.toDomain(),
        dashboardDependents = dashboardDependents?.toDomain(),
        dashboardSponsorees = dashboardSponsorees?.toDomain(),
        dashboardDrivingLicence = dashboardDrivingLicence?.toDomain(),
        dashboardVehicle = dashboardVehicle?.toDomain(),
        dashboardLabourImportations = dashboardLabourImportations?.toDomain(),
        dashboardPassport = dashboardPassport?.toDomain(),
        dashboardTravelRecords = dashboardTravelRecords?.toDomain(dateConverter),
        dashboardTravelPermitStatus = dashboardTravelPermitStatus?.toDomain(),
        dashboardVisitVisas = dashboardVisitVisas?.toDomain(),
    )

/**
 * Produces the same PERSONAL_AUTHORIZED shape as the authorizer mapper, but filled from IQAMA
 * details. Every person and passport value is read through safe calls. With a null person,
 * Id.create receives null, the dates and name stay null, and the text fields become empty strings.
 */
fun IqamaDetailsInfo.toBeneficiary(): Beneficiary =
    Beneficiary(
        id = Id.create(person?.personId),
        idExpiryDate = person?.idExpiryDate,
        photoId = person?.photoId,
        fullName = person?.fullName,
        dateOfBirth = person?.dobDate,
        placeOfBirth = person?.birthCountry.orEmpty(),
        passportExpiryDate = passport?.passportsSummaryModel?.expiryDate,
        passportIssueDate = passport?.passportsSummaryModel?.issueDate,
        passportNumber = passport?.passportsSummaryModel?.number,
        passportIssuanceCity = passport?.passportsSummaryModel?.issuanceCity.orEmpty(),
        religion = person?.religion.orEmpty(),
        occupation = person?.occupation.orEmpty(),
        nationality = person?.nationality.orEmpty(),
        type = BeneficiaryType.PERSONAL_AUTHORIZED,
        visa = null,
        services = emptyList(),
        personInformationSectionTitleRes = R.string.personal_information,
        sectionNameRes = R.string.personal_information,
        passportInformationSectionTitleRes = R.string.passport_information,
        allowedPeriodForRenewIqama = emptyList()

    )

/**
 * Copies the three visa counters unchanged; no defaults are applied here.
 */
fun DashboardVisitVisasResponse.toDomain() =
    DashboardVisitVisas(
        totalVisas = totalVisas,
        visasExpired = visasExpired,
        visasValid = visasValid,
    )

fun DashboardTravelPermitStatusResponse.toDomain() =
    DashboardTravelPermitStatus(
        travelPermitAvailable = travelPermitAvailable,
        travelPermitAvailableMilitary = travelPermitAvailableMilitary,
    )

/**
 * Only the passport number gets a default (an empty string); the counters and deposited amount are
 * copied as they come.
 */
fun DashboardPassportResponse.toDomain(): DashboardPassport =
    DashboardPassport(
        passportNumber = passportNumber.orEmpty(),
        passportsExpired = passportsExpired,
        passportsMustRenew = passportsMustRenew,
        amountDeposited = amountDeposited
    )

/**
 * The three labour counters are strings that default to empty, and a missing deposited amount
 * counts as 0.0.
 */
fun DashboardLabourImportationsResponse.toDomain(): DashboardLabourImportations =
    DashboardLabourImportations(
        totalFollowups = totalFollowups.orEmpty(),
        totalVisasRequested = totalVisasRequested.orEmpty(),
        underInvestigationByMofa = underInvestigationByMofa.orEmpty(),
        amountDeposited = amountDeposited ?: 0.0
    )

/**
 * Only lastViolationDate is converted, and it stays null when the response has none.
 */
fun DashboardTrafficViolationsResponse.toDomain(
    dateConverter: DateConverter
): DashboardTrafficViolations =
    DashboardTrafficViolations(
        totalViolations = totalViolations,
        totalViolationsAmount = totalViolationsAmount,
        lastViolationDate = lastViolationDate?.toDate(dateConverter)
    )

/**
 * Copies the vehicle counters and deposited amount unchanged.
 */
fun DashboardVehicleResponse.toDomain(): DashboardVehicle =
    DashboardVehicle(
        totalVehicles = totalVehicles,
        vehiclesExpired = vehiclesExpired,
        vehiclesMustRenew = vehiclesMustRenew,
        amountDeposited = amountDeposited,
    )

fun DashboardDrivingLicenceResponse.toDomain(): DashboardDrivingLicence =
    DashboardDrivingLicence(
        totalLicenses = totalLicenses,
        licensesExpired = licensesExpired,
        licensesMustRenew = licensesMustRenew,
        amountDeposited = amountDeposited
    )

fun DashboardSponsoreesResponse.toDomain(): DashboardSponsorees =
    DashboardSponsorees(
        totalSponsorees = totalSponsorees,
        sponsoreesExpired = sponsoreesExpired,
        sponsoreesMustRenew = sponsoreesMustRenew,
        sponsoreesOutside = sponsoreesOutside
    )

/**
 * Arguments are positional (description, then amount), so they must stay in the ViolationItem
 * constructor's order. A missing amount counts as 0.0 and a missing description stays null.
 */
fun ViolationItemResponse.toDomain() = ViolationItem(
    description?.toDomain(),
    amount ?: 0.0
)

/**
 * Each coordinate is parsed on its own, so a bad latitude does not affect the longitude. For
 * example, latitude "24.71" with longitude " " gives (24.71, 0.0), and a null latitude also gives
 * 0.0. The trim is used only for the emptiness test.
 */
fun MapCoordinatesResponse.toDomain(): MapCoordinates {
    // Blank or unparsable coordinates fall back to 0.0
    val lat =
        latitude?.takeUnless { it.trim().isEmpty() }?.let {
            try { it.toDouble() } catch (e: Exception) { 0.0 }
        }
            ?: 0.0

    val long =
        longitude?.takeUnless { it.trim().isEmpty() }?.let {
            try { it.toDouble() } catch (e: Exception) { 0.0 }
        }
            ?: 0.0
    // Positional order is latitude first, then longitude. Both are Doubles, so swapping them would
    // still compile.
    return MapCoordinates(lat, long)
}

/**
 * Every text field falls back to an empty string when null, and registrationDate stays null when
 * absent, so the summary is always built even from an empty response.
 */
fun VehicleSummaryModelResponse.toDomain(dateConverter: DateConverter) = VehicleSummary(
    id = vehicleId ?: "",
    plateNumber = vehiclePlateNumber ?: "",
    status = vehicleStatus ?: "",
    brand = vehicleBrand ?: "",
    model = vehicleModel ?: "",
    year = vehicleYear ?: "",
    color = vehicleColor ?: "",
    type = vehicleType ?: "",
    registration = vehicleRegistration ?: "",
    sequenceNumber = vehicleSequenceNumber ?: "",
    registrationDate = vehicleRegistrationDate?.toDate(dateConverter)
)

/**
 * The domain renewDate is filled from the response's renewalDate. All three dates stay null when
 * absent, and text fields default to empty strings.
 */
fun PassportsSummaryResponse.toDomain(dateConverter: DateConverter) = PassportsSummary(
    number = number ?: "",
    type = type ?: "",
    positioning = positioning ?: "",
    issueDate = issueDate?.toDate(dateConverter),
    renewDate = renewalDate?.toDate(dateConverter),
    expiryDate = expiryDate?.toDate(dateConverter),
    issuanceCity = issuanceCity ?: "",
    issuancePeriod = issuancePeriod ?: "",
    status = status ?: "",
)

fun FamilyMemberListResponse.toDomain(dateConverter: DateConverter): Family {
    // Arguments are positional, so their order must match the Family constructor. When two
    // dependent entries share a type, only the later entry's list is kept. Entries whose type
    // matches no constant are skipped.
    return Family(
        totalDependentCount,
        dependentsInsideKingdom,
        dependentsOutsideKingdom,
        dependentList?.mapNotNull { depType ->
            val dependentType = try {
                // valueOf matches the constant name exactly and case-sensitively. A mismatch
                // throws IllegalArgumentException, which the catch turns into a labelled return of
                // null so that mapNotNull drops the entry.
                Family.Type.valueOf(depType.type)
            } catch (e: IllegalArgumentException) {
                return@mapNotNull null
            }
            // A known dependent type whose list is null still gets a map key, holding an empty
            // list. For example, an entry with a known type and no list gives that type mapped to
            // an empty list.
            val list =
                depType.dependentList?.map { it.toDomain(dateConverter) }
                    ?: emptyList()
            dependentType to list
        }?.toMap()
            ?: emptyMap()
    )
}

/**
 * The license name is the localized license type. expired defaults to false and
 * yearsAllowedForRenewal to an empty list, so callers never see null for these.
 */
fun DrivingLicenseSummaryResponse.toDomain(dateConverter: DateConverter) = DrivingLicense(
    licenseId = licenseId ?: "",
    licenseName = licenseType?.toDomain(),
    licenseStatus = licenseStatus ?: "",
    licenseIssueDate = licenseIssueDate?.toDate(dateConverter),
    licenseExpiryDate = licenseExpiryDate?.toDate(dateConverter),
    expired = expired ?: false,
    yearsAllowedForRenewal = yearsAllowedForRenewal ?: listOf(),
)

/**
 * A null summary list gives an empty list of licenses rather than null.
 */
fun DrivingLicenseListResponse.toDomain(dateConverter: DateConverter): List<DrivingLicense> =
    drivingLicenseSummaryResponses?.map { it.toDomain(dateConverter) } ?: emptyList()

/**
 * Builds person details for the caller's role. Fields of person are read without safe calls, so
 * person must be non-null, while the outer sections are optional. The whole passport response is
 * mapped, but only its summary is kept. Service names go through IndividualService.valueOfService,
 * and a missing services response gives an empty list.
 */
fun PersonDetailResponse.toDomain(role: PersonRole, dateConverter: DateConverter) = PersonDetails(
    type = UserType.valueOfType(
        person.type,
        person.id
    ),
    id = Id.create(person.id),
    fullName = person.fullName?.toDomain(),
    splitName = person.splitName?.toDomain(),
    photoId = person.photoId ?: "",
    sponsorId = person.sponsorId ?: "",
    sponsorName = person.sponsorName ?: "",
    gender = person.gender.toGender(),
    dateOfBirth = person.dateOfBirth?.toDate(dateConverter),
    birthCity = person.birthCity ?: "",
    birthCountry = person.birthCountry ?: "",
    idIssueDate = person.idIssueDate?.toDate(dateConverter),
    idExpiryDate = person.idExpiryDate?.toDate(dateConverter),
    isIdExpired = person.isIdExpired ?: false,
    idVersionNumber = person.idVersionNumber ?: 0,
    idIssuancePlace = person.idIssuancePlace ?: "",
    religion = person.religion ?: "",
    nationality = person.nationality ?: "",
    travelInfo = person.travelInfo?.toDomain(dateConverter),
    isFingerprintEnrolled = person.isFingerprintEnrolled ?: false,
    maritalStatus = person.maritalStatus ?: "",
    occupation = person.occupation ?: "",
    jobCategory = person.jobCategory ?: "",
    moneyBalance = moneyBalance?.toDomain(),
    passportSummary = passport?.toDomain(dateConverter)?.passportsSummaryModel,
    visa = visa?.toDomain(dateConverter),
    healthInfo = healthInfo?.toDomain(dateConverter),
    hajjInfo = hajjInfo?.toDomain(),
    numberOfSponsorshipTransfers = numberOfSponsorshipTransfers ?: 0,
    dependents = dependents?.toDomain(dateConverter),
    summary = sponsoredPersonSummary?.toDomain(dateConverter),
    relation = relation?.toDomain(),
    hasValidTravelPermit = hasValidTravelPermit ?: false,
    hasSmartCard = hasSmartCard ?: false,
    entryPlace = entryPlace ?: "",
    entryDate = entryDate?.toDate(dateConverter),
    services = servicesResponse?.services?.map { IndividualService.valueOfService(it) }
        ?: emptyList(),
    role = role,
    dependentType = Family.Type.from(dependentType),
    hohId = hohId ?: "",
    hohName = hohName.toDomain(),
    allowedPeriodForRenewIqama = allowedPeriodForRenewIqama?.map { it.toIqamaRenewalPeriod() }
        ?: emptyList()
)

/**
 * Arguments are positional in this order: passport, vehicle, driving license, sponsored person,
 * labour, violation. All are Doubles that default to 0.0 when null, so reordering the constructor
 * would compile and silently move amounts between categories.
 */
fun MoneyBalanceResponse.toDomain() = MoneyBalance(
    passportAmountDeposited ?: 0.0,
    vehicleAmountDeposited ?: 0.0,
    drivingLicenseAmountDeposited ?: 0.0,
    sponsoredPersonAmountDeposited ?: 0.0,
    labourAmountDeposited ?: 0.0,
    violationAmountDeposited ?: 0.0
)

/**
 * Mapping happens in two passes. First, the country and carrier image maps are each turned into a
 * set of key and bytes pairs, with an empty set when a map is null. Then each record looks up its
 * four images by key.
 */
fun TravellingRecordsResponse.toDomain(dateConverter: DateConverter): List<TravelRecordSummary> {
    // Each pair holds a ByteArray, and arrays compare by reference, so two entries with the same
    // key and equal bytes both stay in the set.
    val countryImages = this.countryImageMap?.map {
        it.toDomain()
    }?.toHashSet() ?: HashSet()
    val carrierImages = this.carrierImageMap?.map {
        it.toDomain()
    }?.toHashSet() ?: HashSet()
    // travelRecordsSummaryModel is mapped without a null check. Each record makes four lookups:
    // from-country and to-country in the country set, and from-carrier and to-carrier in the
    // carrier set.
    return this.travelRecordsSummaryModel.map {
        it.toDomain(
            countryFromImage = countryImages.getValue(it.countryFromImageKey),
            countryToImage = countryImages.getValue(it.countryToImageKey),
            carrierFromImage = carrierImages.getValue(it.carrierFromImageKey),
            carrierToImage = carrierImages.getValue(it.carrierToImageKey),
            dateConverter = dateConverter
        )
    }
}


/**
 * Receives its images already resolved by the list mapper. Dates stay null when absent, text
 * fields default to empty strings, and the image arrays are passed through unchanged.
 */
fun TravelRecordsSummaryModelResponse.toDomain(
    countryFromImage: ByteArray?,
    countryToImage: ByteArray?,
    carrierFromImage: ByteArray?,
    carrierToImage: ByteArray?,
    dateConverter: DateConverter
): TravelRecordSummary {
    return TravelRecordSummary(
        travelDate = this.travelDate?.toDate(dateConverter),
        exitFrom = this.exitFrom.orEmpty(),
        exitTo = this.exitTo.orEmpty(),
        carrierTo = this.carrierTo.orEmpty(),
        checkInDate = this.checkInDate?.toDate(dateConverter),
        arrivalFrom = this.arrivalFrom.orEmpty(),
        arrivalTo = this.arrivalTo.orEmpty(),
        carrierFrom = this.carrierFrom.orEmpty(),
        countryFromImage = countryFromImage,
        countryToImage = countryToImage,
        carrierFromImage = carrierFromImage,
        carrierToImage = carrierToImage
    )
}

/**
 * Follows the same two passes as the travel records mapper, with a single image per vehicle looked
 * up by its vehicleImageKey.
 */
fun MyVehiclesListResponse.toDomain(dateConverter: DateConverter): List<Vehicle> {
    val vehicleImages = this.vehicleImageMap?.map {
        it.toDomain()
    }?.toHashSet() ?: HashSet()
    return this.vehicleSummaryModel.map {
        it.toDomain(vehicleImages.getValue(it.vehicleImageKey), dateConverter = dateConverter)
    }
}

/**
 * A null key becomes an empty string. The image string is turned into its UTF-8 bytes as received,
 * with no Base64 decoding, unlike the passport PDF below. A null imageBytes gives a null array.
 */
fun ImageMapResponse.toDomain(): Pair<String, ByteArray?> {
    return this.imageKey.orEmpty() to this.imageBytes?.toByteArray(Charsets.UTF_8)
}

/**
 * The fifteen arguments are positional and must follow the Vehicle constructor's order. Most are
 * Strings, so a swap would compile and show values under the wrong labels. isRegistrationRenewable
 * defaults to false, and both dates stay null when absent.
 */
fun VehicleSummaryModel.toDomain(image: ByteArray?, dateConverter: DateConverter): Vehicle {
    return Vehicle(
        vehicleBrand.orEmpty(),
        vehicleColor.orEmpty(),
        vehicleId.orEmpty(),
        vehicleIdNumber.orEmpty(),
        vehicleModel.orEmpty(),
        vehiclePlateNumber.orEmpty(),
        vehicleRegistration.orEmpty(),
        vehicleRegistrationDate?.toDate(dateConverter),
        vehicleRegistrationExpiryDate?.toDate(dateConverter),
        vehicleSequenceNumber.orEmpty(),
        vehicleStatus.orEmpty(),
        vehicleType.orEmpty(),
        vehicleYear.orEmpty(),
        image,
        isRegistrationRenewable ?: false,
    )
}

/**
 * The vehicle image comes from the UTF-8 bytes of vehicleImageBytes. A null vehicleSummaryModel
 * gives a null vehicle, but VehicleDetailsInfo is always built, with empty-string defaults, so it
 * is never null. A null authorizationIds gives an empty list.
 */
fun VehicleDetailsResponse.toDomain(dateConverter: DateConverter): VehicleInfo {
    val vehicle = vehicleSummaryModel?.toDomain(
        vehicleImageBytes?.toByteArray(Charsets.UTF_8),
        dateConverter = dateConverter
    )
    return VehicleInfo(
        vehicle = vehicle,
        vehicleInsuranceInfo = vehicleInsuranceInfoModel?.toDomain(dateConverter),
        vehicleDetailsInfo = VehicleDetailsInfo(
            capacity = capacity.orEmpty(),
            coOwnerName = coOwnerName.orEmpty(),
            customCard = customCard.orEmpty(),
            engineNumber = engineNumber.orEmpty(),
            entryDate = entryDate?.toDate(dateConverter = dateConverter),
            entryPlace = entryPlace.orEmpty(),
            minorColor = minorColor.orEmpty(),
            ownerAddress = ownerAddress.orEmpty(),
            ownerName = ownerName.orEmpty(),
            ownerSponsorName = ownerSponsorName.orEmpty(),
            registerLocation = registerLocation.orEmpty(),
            registrationDesc = registrationDesc.orEmpty(),
            vehicleEntryDate = vehicleEntryDate?.toDate(dateConverter = dateConverter),
            vehicleMobileNumber = vehicleMobileNumber.orEmpty(),
            weight = weight.orEmpty(),
            deliveryDocumentId = deliveryDocumentId.orEmpty(),
            referenceNumber = referenceNumber.orEmpty()
        ),
        driverAuthorizationIds = authorizationIds?.list ?: emptyList(),
        allowedAuthAction = if (allowedAuthorizationActions?.isNotEmpty() == true) {
            // Only the first allowed action is considered: for ["A", "B"], only "A" is looked up.
            // A null or empty list skips the lookup, and a name that matches no constant exactly
            // makes valueOf throw, so both cases give NONE.
            try {
                VehicleAuthorizationAction.valueOf(allowedAuthorizationActions.first())
            } catch (e: Exception) {
                VehicleAuthorizationAction.NONE
            }
        } else VehicleAuthorizationAction.NONE
    )
}

/**
 * Insurance dates stay null when absent, and the company and status default to empty strings.
 */
fun VehicleInsuranceInfoModel.toDomain(dateConverter: DateConverter): VehicleInsuranceInfo {
    return VehicleInsuranceInfo(
        insuranceCompany = insuranceCompany.orEmpty(),
        insuranceExpiryDate = insuranceExpiryDate?.toDate(dateConverter),
        insuranceIssueDate = insuranceIssueDate?.toDate(dateConverter),
        insuranceStatus = insuranceStatus.orEmpty()
    )
}

/**
 * deliveryRequestSummaryModelList is mapped without a null check, one domain summary per element,
 * in the same order.
 */
fun DeliveryRequestsResponse.toDomain(dateConverter: DateConverter): DeliveryRequestsList {
    return DeliveryRequestsList(
        deliveryRequests = deliveryRequestSummaryModelList.map {
            it.toDomain(dateConverter = dateConverter)
        }
    )
}

/**
 * The second argument is passed by position between named ones, so it must stay second in the
 * constructor. The request status is decoded by toDeliveryRequestStatus, and both dates stay null
 * when absent.
 */
fun DeliveryRequestSummaryModelResponse.toDomain(dateConverter: DateConverter): DeliveryRequestSummaryModel {
    return DeliveryRequestSummaryModel(
        deliveryRequestId = deliveryRequestId,
        requestStatus.toDeliveryRequestStatus(),
        requestDateTime = requestDateTime?.toDate(dateConverter = dateConverter),
        paymentDate = paymentDate?.toDate(dateConverter = dateConverter),
        trackingNumber = trackingNumber.orEmpty(),
        sadadBillNumber = sadadBillNumber.orEmpty(),
        sponsorId = sponsorId.orEmpty(),
        sponsorFullName = sponsorFullName?.toDomain(),
        deliveryDocument = deliveryDocumentModel?.toDomain()
    )
}

/**
 * Delegates to the summary mapper, so only deliveryDocumentSummaryModel contributes to the result.
 */
fun DeliveryDocumentModelResponse.toDomain(): DeliveryDocument {
    return deliveryDocumentSummaryModel.toDomain()
}

/**
 * count is copied as sent and is not recomputed from the mapped documents.
 */
fun DocumentDeliveryListResponse.toDomain(): DocumentDeliveryListModel {
    return DocumentDeliveryListModel(
        count = count,
        documents = list.map {
            it.toDomain()
        }
    )
}


/**
 * Each document keeps both a localized description and a decoded enum code. The document type and
 * service type are decoded independently, so one unknown code does not affect the other.
 */
fun DeliveryDocumentSummaryModelResponse.toDomain(): DeliveryDocument {
    return DeliveryDocument(
        documentId = deliveryDocumentId,
        documentTypeDesc = documentType?.toDomain(),
        documentType = try {
            // Any Exception from valueOf, such as a code with no matching constant, gives
            // DeliveryDocumentType.UNKNOWN instead of failing the whole document.
            DeliveryDocumentType.valueOf(documentTypeCode)
        } catch (e: Exception) {
            DeliveryDocumentType.UNKNOWN
        },
        documentNumber = deliveryDocumentNumber.orEmpty(),
        holderId = documentHolderId.orEmpty(),
        holderName = documentHolderName?.toDomain(),
        serviceTypeDesc = serviceType?.toDomain(),
        serviceType = try {
            // Uses the same fallback for the service code: an unmatched code gives
            // DeliveryDocumentServiceType.UNKNOWN.
            DeliveryDocumentServiceType.valueOf(serviceTypeCode)
        } catch (e: Exception) {
            DeliveryDocumentServiceType.UNKNOWN
        }
    )
}

/* VISIT VISA */
fun VisitVisaResponse.toDomain(dateConverter: DateConverter): VisitVisa =
    VisitVisa(
        dateOfEntry = dateOfEntry.orEmpty(),
        nationality = nationality.orEmpty(),
        passportExpiryDate = passportExpiryDate?.toDate(dateConverter),
        passportIssueDate = passportIssueDate?.toDate(dateConverter),
        passportIssuePlace = passportIssuePlace.orEmpty(),
        religion = religion.orEmpty(),
        visaIssueDate = visaIssueDate?.toDate(dateConverter),
        visitVisasSummaryModel = visitVisasSummaryModel?.toDomain(dateConverter)
    )

/**
 * A null summary list gives an empty list through orEmpty.
 */
fun VisitVisasResponse.toDomain(dateConverter: DateConverter): List<VisitVisaSummary> =
    visitVisasSummaryModel?.map { it.toDomain(dateConverter) }.orEmpty()

/**
 * Entry and expiry dates are converted with toDate, and text fields default to empty strings.
 */
fun VisitVisaSummaryModelResponse.toDomain(dateConverter: DateConverter): VisitVisaSummary =
    VisitVisaSummary(
        borderId = borderId.orEmpty(),
        entryDate = entryDate.toDate(dateConverter),
        expiryDate = expiryDate.toDate(dateConverter),
        fullName = fullName?.toDomain(),
        passportNumber = passportNumber.orEmpty(),
        visaNumber = visaNumber.orEmpty(),
        visaStatus = visaStatus.orEmpty()
    )

/**
 * dateOfEntry is the summary's raw entryDate string, not converted, and empty when the summary is
 * absent. This differs from the VisitVisaResponse mapper, which reads its own dateOfEntry field.
 */
fun VisitVisaDetailsResponse.toDomain(dateConverter: DateConverter): VisitVisa =
    VisitVisa(
        dateOfEntry = visitVisasSummaryModel?.entryDate.orEmpty(),
        nationality = nationality.orEmpty(),
        passportExpiryDate = passportExpiryDate?.toDate(dateConverter),
        passportIssueDate = passportIssueDate?.toDate(dateConverter),
        passportIssuePlace = passportIssuePlace.orEmpty(),
        religion = religion.orEmpty(),
        visaIssueDate = visaIssueDate?.toDate(dateConverter),
        visitVisasSummaryModel = visitVisasSummaryModel?.toDomain(dateConverter)
    )

/* PERSON */
fun TravelInfoResponse.toDomain(dateConverter: DateConverter): TravelInfo =
    TravelInfo(
        lastTravelDate = lastTravelDate.toNetworkDate(dateConverter),
        lastTravelDestination = lastTravelDestination.orEmpty(),
        travelStatus = travelStatus.orEmpty()
    )

/**
 * The response id is used twice: wrapped by Id.create for id, and passed raw as personId.
 * personType is also passed raw. All three dates go through toNetworkDate, and missing text fields
 * default to empty strings.
 */
fun PersonResponse.toDomain(dateConverter: DateConverter): PersonInfo =
    PersonInfo(
        id = Id.create(id),
        birthCity = birthCity.orEmpty(),
        birthCountry = birthCountry.orEmpty(),
        dobDate = dateOfBirth.toNetworkDate(dateConverter),
        fullName = fullName?.toDomain(),
        gender = gender.toGender(),
        idExpiryDate = idExpiryDate.toNetworkDate(dateConverter),
        idIssuancePlace = idIssuancePlace.orEmpty(),
        idIssueDate = idIssueDate.toNetworkDate(dateConverter),
        idVersionNumber = idVersionNumber ?: 0,
        isFingerprintEnrolled = isFingerprintEnrolled ?: false,
        isIdExpired = isIdExpired ?: false,
        maritalStatus = maritalStatus.orEmpty(),
        nationality = nationality.orEmpty(),
        occupation = occupation.orEmpty(),
        personId = id,
        personType = type,
        photoId = photoId.orEmpty(),
        religion = religion.orEmpty(),
        splittedName = splitName.toNetworkDomain(),
        sponsorId = sponsorId.orEmpty(),
        sponsorName = sponsorName.orEmpty(),
        travelInfo = travelInfo?.toDomain(dateConverter)
    )

/**
 * A null summary list gives an empty list.
 */
fun LabourImportationsResponse.toDomain(dateConverter: DateConverter): List<LabourImportationsSummary> =
    labourImportationsSummaryResponse?.map { it.toDomain(dateConverter) }.orEmpty()

fun LabourImportationsSummaryResponse.toDomain(dateConverter: DateConverter): LabourImportationsSummary =
    LabourImportationsSummary(
        requestDate = requestDate.toNetworkDate(dateConverter),
        requestId = requestId.orEmpty(),
        requestIssueLocation = requestIssueLocation.orEmpty(),
        requestNumber = requestNumber.orEmpty(),
        requestType = requestType.orEmpty()
    )

/**
 * gender, nationality and occupation are supplied by the parent mapper rather than read from this
 * entry. noOfDependents defaults to 0.
 */
fun LabourImportationsDetailResponse.toDomain(
    gender: Gender,
    nationalityRequested: String?,
    occupationRequested: String?,
    dateConverter: DateConverter
): LabourImportationsDetailSummary =
    LabourImportationsDetailSummary(
        gender = gender,
        nationalityRequested = nationalityRequested.orEmpty(),
        occupationRequested = occupationRequested.orEmpty(),
        arrivalDate = arrivalDate.toNetworkDate(dateConverter),
        arrivalPlace = arrivalPlace.orEmpty(),
        borderId = borderId.orEmpty(),
        fullName = fullName.orEmpty(),
        noOfDependents = noOfDependents ?: 0,
        personId = Id.create(personId),
        requestStatus = requestStatus.orEmpty(),
        visaIssueDate = visaIssueDate.toNetworkDate(dateConverter),
        visaIssuePlace = visaIssuePlace.orEmpty(),
        visaNumber = visaNumber.orEmpty()
    )

/**
 * Each detail entry receives the parent's converted gender and requested nationality and
 * occupation, so all entries of one request share those values. A null detail list gives an empty
 * list, and noOfVisaRequested defaults to 0.
 */
fun LabourImportationsDetailsResponse.toDomain(dateConverter: DateConverter): LabourImportationsDetailsInfo =
    LabourImportationsDetailsInfo(
        gender = gender.toGender(),
        labourImportationsDetailModel = labourImportationsDetailResponse?.map { it.toDomain(gender.toGender(), nationalityRequested, occupationRequested, dateConverter) }.orEmpty(),
        labourImportationsSummaryModel = labourImportationsSummaryModel?.toDomain(dateConverter),
        nationalityRequested = nationalityRequested.orEmpty(),
        noOfVisaRequested = noOfVisaRequested ?: 0,
        occupationRequested = occupationRequested.orEmpty(),
        requestReason = requestReason.orEmpty()
    )

/* IQAMA */
fun IqamaDetailsResponse.toDomain(dateConverter: DateConverter): IqamaDetailsInfo =
    IqamaDetailsInfo(
        deliveryDocumentId = deliveryDocumentId.orEmpty(),
        passport = passportModel?.toDomain(dateConverter),
        person = personModel?.toDomain(dateConverter),
        referenceNumber = referenceNumber.orEmpty()
    )

/* NATIONAL ADDRESS */
fun NationalAddressListResponse.toDomain(): List<NationalAddress> =
    list.map { it.toDomain() }

/**
 * id is passed as received, and all address parts default to empty strings.
 */
fun NationalAddressResponse.toDomain(): NationalAddress =
    NationalAddress(
        id = id,
        city = city.orEmpty(),
        district = district.orEmpty(),
        street = street.orEmpty(),
        buildingNumber = buildingNumber.orEmpty(),
        unitNumber = unitNumber.orEmpty(),
        additionalNumber = additionalNumber.orEmpty(),
        zipCode = zipCode.orEmpty()
    )

/* DOCUMENT REPLACEMENT */
fun DocumentReplacementModelResponse.toDomain(): DocumentReplacementModel =
    DocumentReplacementModel(
        documentType = documentReplacementType.orEmpty(),
        documentNumber = documentNumber.orEmpty(),
        documentVersion = documentVersion.orEmpty()
    )

/* MUQEEM */
fun MuqeemResponse.toDomain(personRole: PersonRole, dateConverter: DateConverter): Muqeem =
    Muqeem(
        number = referenceNumber,
        creationDate = requestCreationDate.toDate(dateConverter),
        expiryDate = requestExpiryDate.toDate(dateConverter),
        personDetails = sponsoredPersonModel?.toDomain(personRole, dateConverter)
    )

/* DRIVING LICENSE */
fun DrivingLicenseTransactionResponse.toDomain(dateConverter: DateConverter): DrivingLicenseTransactionModel =
    DrivingLicenseTransactionModel(
        referenceNumber = referenceNumber.orEmpty(),
        licenseYears = licenseYears.orEmpty(),
        deliveryDocumentId = deliveryDocumentId.orEmpty(),
        drivingLicense = drivingLicenseSummaryResponses.toDomain(dateConverter)
    )

/**
 * Maps each lookup in order; the list itself is read without a null check.
 */
internal fun LookupListResponse.toDomain(): List<Lookup> = list.map { lookup -> lookup.toDomain() }

/**
 * A null code becomes an empty string, and value is converted without a safe call, so it must be
 * present.
 */
internal fun LookupResponse.toDomain(): Lookup =
    Lookup(
        id = id,
        code = code ?: "",
        name = this.value.toDomain()
    )


/**
 * Of the pre-info response, only the amount is returned.
 */
internal fun VisaPreInfoResponse.toDomain(): Double = amount

/**
 * Text fields default to empty strings, and isAddressWithingCoverage defaults to false.
 * oldPassportNumber, hohId and both periods are passed unchanged, and requestProcessingDateTime
 * and passportRenewalDate are converted with toDate.
 */
internal fun PassportResponse.toDomain(dateConverter: DateConverter): Passport =
    Passport(
        applicantId = applicantId ?: "",
        billingNumber = billingNumber ?: "",
        deliveryAddressId = deliveryAddressId ?: "",
        documentTrackingNumber = documentTrackingNumber ?: "",
        passportsSummaryModel = summary?.toDomain(dateConverter),
        pdfContent = pdfContent?.let {
            // The PDF arrives as a Base64 string. Its bytes are decoded with Base64.DEFAULT and
            // wrapped with a fixed file name. Malformed Base64 makes Base64.decode throw
            // IllegalArgumentException, which is not caught here, so the whole passport mapping
            // fails.
            PdfDownloadResponse(
                bytes = Base64.decode(it.toByteArray(), Base64.DEFAULT),
                fileName = "passport.pdf"
            )
        },
        branchName = branchName ?: "",
        isAddressWithingCoverage = isAddressWithingCoverage ?: false,
        oldPassportNumber = oldPassportNumber,
        hohId = hohId,
        hohName = hohName?.toDomain(),
        beneficiary = beneficiary?.toDomain(),
        passportRenewalPeriod = passportRenewalPeriod,
        passportIssuancePeriod = passportIssuancePeriod,
        requestProcessingDateTime = requestProcessingDateTime.toDate(dateConverter),
        passportRenewalDate = this.passportRenewalDate.toDate(dateConverter)
    )


/**
 * The identity verification id comes from the caller, not from the response, so it must be the id
 * that produced this lookup.
 */
internal fun SamisIdResponse.toDomain(identityVerificationId: String): SamisId =
    SamisId(
        userId = Id.create(userId),
        fullName = fullName?.toDomain(),
        splitName = splitName.toDomain(),
        identityVerificationId = identityVerificationId
    )



internal fun PassportPreInfoResponse.toDomain(): PassportPreInfo = PassportPreInfo(
    passportImage = passportImage
        ?.let {
            // Keeps only the text after the first comma. For "ab,cd", indexOf gives 2, the start
            // index is 3, and the result is "cd". With no comma, indexOf gives -1, the start index
            // is 0, and the whole string is kept.
            val imagePrefix = ","
            val startIndex = it.indexOf(imagePrefix) + imagePrefix.length
            it.substring(startIndex)
        }
        ?.toByteArray()
)

/**
 * Each service carries its document names. A null services list or a null document list gives an
 * empty list, and a missing name stays null.
 */
internal fun AppointmentRequirements.ServiceListResponse.toDomain(): List<AppointmentService> =
    services?.map { service ->
        AppointmentService(
            id = service.id,
            name = service.name?.toDomain(),
            documents = service
                .documents
                ?.map { document ->
                    AppointmentDocument(
                        name = document.name?.toDomain()
                    )
                }
                ?: emptyList()
        )
    } ?: emptyList()

/**
 * Maps only document names; a null documents list gives an empty list.
 */
internal fun AppointmentRequirements.DocumentListResponse.toDomain(): List<AppointmentDocument> =
    documents?.map { document ->
        AppointmentDocument(
            name = document.name?.toDomain()
        )
    } ?: emptyList()

/**
 * A missing region name becomes an empty LocalizedValue rather than null.
 */
internal fun AppointmentRequirements.RegionSummaryListResponse.toDomain(): List<com.zalvotor.android.data.model.AppointmentRegion> =
    regions?.map { region ->
        AppointmentRegion(
            id = region.id,
            regionName = region.name?.toDomain() ?: LocalizedValue()
        )
    } ?: emptyList()

/**
 * Missing branch and city names become empty LocalizedValues.
 */
internal fun AppointmentRequirements.BranchSummaryListResponse.toDomain(): List<AppointmentBranchSummary> =
    branches?.map { branch ->
        AppointmentBranchSummary(
            id = branch.id,
            name = branch.name?.toDomain() ?: LocalizedValue(),
            city = branch.city?.toDomain() ?: LocalizedValue()
        )
    } ?: emptyList()

/**
 * Each schedule's date stays null when absent. Slots are filtered so that only those with
 * isAvailable == true remain, and a null availability counts as unavailable. For example, slots
 * flagged true, null and false give one slot.
 */
internal fun AppointmentRequirements.ScheduleListResponse.toDomain(dateConverter: DateConverter): List<AppointmentSchedule> =
    schedules
        ?.map { schedule ->
            AppointmentSchedule(
                id = schedule.id,
                date = schedule.date?.toDate(dateConverter),
                slots = schedule
                    .slots
                    ?.mapNotNull { slot ->
                        slot.takeIf { slot.isAvailable == true }?.run {
                            // A kept slot's id and hour default to empty strings.
                            AppointmentSlot(
                                id = id ?: "",
                                hour = hour ?: ""
                            )
                        }
                    }
                    ?: emptyList()
            )
        }
        ?: emptyList()

/**
 * Names default to empty LocalizedValues. Coordinates go through the MapCoordinatesResponse
 * mapper, so blank or unparsable values become 0.0.
 */
internal fun AppointmentRequirements.BranchResponse.toDomain(): AppointmentBranch =
    AppointmentBranch(
        id = id,
        name = name?.toDomain() ?: LocalizedValue(),
        regionId = regionId,
        regionName = regionName?.toDomain() ?: LocalizedValue(),
        cityId = cityId,
        cityName = cityName?.toDomain() ?: LocalizedValue(),
        address = address ?: "",
        mapCoordinates = mapCoordinates?.toDomain()
    )


/**
 * The sector comes from the caller rather than the response. Each eligible action name is decoded
 * by valueOfAction, and a null list gives an empty list.
 */
internal fun AppointmentSummaryResponse.toDomain(sector: Sector, dateConverter: DateConverter): AppointmentSummary =
    AppointmentSummary(
        id = id,
        referenceNumber = referenceNumber ?: "",
        date = date?.toDate(dateConverter),
        type = sector,
        eligibleActions = eligibleActions?.map { action ->
            AppointmentEligibleAction.valueOfAction(action)
        } ?: emptyList()
    )

/**
 * The summary is mapped with the same sector and converter. Branch details and services use the
 * appointment requirement mappers, a null services section gives an empty list, and
 * transactionCount defaults to 0.
 */
internal fun AppointmentResponse.toDomain(sector: Sector, dateConverter: DateConverter): Appointment = Appointment(
    summary = summary?.toDomain(
        sector = sector,
        dateConverter = dateConverter
    ),
    barcode = barcode ?: "",
    userId = userId ?: "",
    fullName = fullName?.toDomain(),
    branchDetails = branchDetails?.toDomain(),
    services = services?.toDomain() ?: emptyList(),
    transactionCount = transactionCount ?: 0,
    scheduleId = scheduleId,
    timeSlotId = timeSlotId
)

/**
 * Every item is tagged with the same caller-supplied sector; items is read without a null check.
 */
internal fun AppointmentSummaryListResponse.toDomain(sector: Sector, dateConverter: DateConverter): List<AppointmentSummary> =
    items.map { appointmentSummary ->
        appointmentSummary.toDomain(
            sector = sector,
            dateConverter = dateConverter
        )
    }

/**
 * requestDetails and termsAndConditions are passed unchanged, and a null attachments list gives an
 * empty list.
 */
internal fun QabulRequestSummaryResponse.toDomain(dateConverter: DateConverter): QabulRequestDetails = QabulRequestDetails(
    qabulRequest = qabulRequest.toDomain(dateConverter),
    requestDetails = requestDetails,
    termsAndConditions = termsAndConditions,
    attachments = attachments?.map { it.toDomain() } ?: emptyList()
)

/**
 * displayName is converted without a safe call, so it must be present.
 */
internal fun QabulAttachmentSummaryResponse.toDomain(): QabulAttachmentSummary = QabulAttachmentSummary(
    id = id,
    name = displayName.toDomain()
)

internal fun QabulRequestSummaryListResponse.toDomain(dateConverter: DateConverter) =
    items?.map { it.toDomain(dateConverter) } ?: emptyList()

/**
 * Flags default to false and text fields to empty strings, so the contract summary is always
 * complete.
 */
internal fun EjarContractSummaryModelResponse.toDomain() = EjarContractSummaryModel(
        canAcceptOrRejectContract = canAcceptOrRejectContract ?: false,
        contractId = contractId ?: "",
        contractNumber = contractNumber ?: "",
        contractStatus = contractStatus ?: "",
        isAgreementDisclaimerRequired = isAgreementDisclaimerRequired ?: false,
        lessorName = lessorName ?: "",
        neighborhood = neighborhood ?: "",
        tenantName = tenantName ?: ""
)

/**
 * A null summary list gives an empty list.
 */
internal fun EjarContractSummaryListResponse.toDomain() = ejarContractSummaryModel?.map {
    it.toDomain()
} ?: emptyList()


/**
 * The five arguments are positional and must follow the EjarContractDetails constructor's order.
 * The three strings default to empty, so a reordering among them would compile silently.
 */
internal fun EjarContractDetailsResponse.toDomain() = EjarContractDetails(
        ejarContractSummaryModel?.toDomain(),
        ibanNumber ?: "",
        lessorMobileNumber ?: "",
        tenancyFeePaidBy?.toDomain(),
        tenantMobileNumber ?: ""
)

/**
 * Maps each authorization in order; list is read without a null check.
 */
internal fun BayanatiListResponse.toDomain(dateConverter: DateConverter): List<BayanatiAuthorization> {
    return list.map {
        it.toDomain(dateConverter)
    }
}

/**
 * Both dates go through toDate, and citizenFullName is converted without a safe call.
 */
internal fun BayanatiResponse.toDomain(dateConverter: DateConverter): BayanatiAuthorization {
    return BayanatiAuthorization(
            referenceNumber = referenceNumber ?: "",
            sectorName = sectorName ?: "",
            ministryName = ministryName ?: "",
            issueDate = issueDate.toDate(dateConverter),
            expiryDate = expiryDate.toDate(dateConverter),
            citizenFullName = citizenFullName.toDomain(),
            citizenId = citizenId ?: ""
    )
}

/**
 * Maps each sector in the list in order.
 */
internal fun SectorVisitModelResponse.toDomain() = list.map { it.toDomain() }

/**
 * Written with its full name because Sector in this file refers to the imported repository
 * appointment Sector. Arguments are positional: name, id (an empty string when null), then the
 * mapped services list.
 */
internal fun SectorResponse.toDomain() = com.zalvotor.android.data.model.Sector(name?.toDomain(), id
        ?: "", servicesList.map { it.toDomain() })

/**
 * Positional order is name, id, authorizationLimit, authorizationDuration, isApprovalRequired.
 * Limit and duration default to 0 and isApprovalRequired to false. The two numbers share a
 * default, so swapping them would compile silently.
 */
internal fun SectorServiceResponse.toDomain() = SectorService(name?.toDomain(), id
        ?: "", authorizationLimit ?: 0, authorizationDuration
        ?: 0, isApprovalRequired ?: false)

/**
 * prisonerName is converted without a safe call, and the other fields default to empty strings.
 */
internal fun PrisonerSummaryModelResponse.toDomain() = PrisonerSummary(
        prisonerId = prisonerId ?: "",
        prisonerName = prisonerName.toDomain(),
        prisonCity = prisonCity ?: "",
        prisonName = prisonName ?: ""
)

/**
 * A null prisoner list gives an empty list.
 */
internal fun PrisonerSummaryModelListResponse.toDomain() = prisonerSummaryModelList?.map {
    it.toDomain()
} ?: emptyList()

/**
 * The address defaults to an empty string, and city, region and coordinates stay null when absent.
 */
internal fun PrisonerAppointmentLocationDetailModel.toDomain() = PrisonerAppointmentLocationDetail(
        address = address ?: "",
        cityName = cityName?.toDomain(),
        regionName = regionName?.toDomain(),
        mapCoordinates = mapCoordinates?.toDomain()
)

/**
 * schedules reuses the appointment schedule mapper, so only available slots remain. Unlike most
 * lists here, it stays null when absent.
 */
internal fun PrisonAppointmentSchedulesResponse.toDomain(dateConverter: DateConverter) =
        PrisonAppointmentSchedules(
                prisonerAppointmentDetailModel = prisonerAppointmentLocationDetailModel?.toDomain(),
                prisonerId = prisonerId ?: "",
                prisonerName = prisonerName.toDomain(),
                schedules = schedules?.toDomain(dateConverter),
                visitorId = visitorId ?: "",
                visitorName = visitorName.toDomain()
        )

/**
 * The caller's sector is passed to the summary mapper. Visitor and prisoner data default to empty
 * values, and the location stays null when absent.
 */
internal fun PrisonAppointmentDetailsResponse.toDomain(sector: Sector, dateConverter: DateConverter) =
        PrisonAppointment(
                appointmentSummaryModel = appointmentSummaryModel?.toDomain(sector, dateConverter),
                barcode = barcode ?: "",
                prisonerSummary = prisonerSummaryModel?.toDomain(),
                visitorId = visitorId ?: "",
                visitorName = visitorName.toDomain(),
                locationDetail = prisonerAppointmentLocationDetailModel?.toDomain()
        )

/**
 * The type is always Sector.PRISON_VISIT, whatever the caller's context, and prisonerId is copied
 * into the summary. Eligible action names go through valueOfAction.
 */
internal fun PrisonerAppointmentSummaryResponse.toDomain(dateConverter: DateConverter) = AppointmentSummary(
        id = appointmentId,
        referenceNumber = referenceNumber ?: "",
        date = appointmentDateTime?.toDate(dateConverter),
        type = Sector.PRISON_VISIT,
        prisonerId = prisonerId,
        eligibleActions = eligibleActions?.map {
            AppointmentEligibleAction.valueOfAction(it)
        } ?: emptyList()
)

/**
 * A null summary list gives an empty list.
 */
internal fun PrisonerAppointmentSummaryListResponse.toDomain(dateConverter: DateConverter) = prisonerAppointmentSummaryListModel?.map { it.toDomain(dateConverter) }
        ?: emptyList()

// Summaries without a type or with an unknown type are skipped.
internal fun TimelineListResponse.toDomain(dateConverter: DateConverter) = items?.mapNotNull { timelineSummaryResponse ->
    timelineSummaryResponse.type?.let { type ->
        try {
            // The try covers the whole inner mapping. An IllegalArgumentException thrown anywhere
            // inside, not only by valueOf, drops every entry of that summary. A summary with a
            // known type but null detailItems contributes an empty list.
            TimelineEntry.Type.valueOf(type)?.let { type ->
                timelineSummaryResponse.detailItems?.map {
                    // Each detail item becomes one entry with the summary's type. A missing
                    // description becomes LocalizedValue("", ""), and a null service name is
                    // passed to valueOfService as an empty string.
                    TimelineEntry(
                            type = type,
                            id = it.id ?: "",
                            description = it.description?.toDomain() ?: LocalizedValue("", ""),
                            dateTime = it.dateTime.toDate(dateConverter),
                            link = it.link ?: "",
                            evdaraService = IndividualService.valueOfService(it.evdaraService
                                    ?: "")
                    )
                } ?: emptyList()
            }
        } catch (e: IllegalArgumentException) {
            // After the stack trace is printed, null makes mapNotNull skip the summary, and
            // flatten then joins the remaining lists. For example, a summary with two items, one
            // without a type, and one with three items give five entries.
            e.printStackTrace()
            null
        }
    }
}?.flatten() ?: emptyList<TimelineEntry>()

/**
 * A null dispute list gives an empty list.
 */
internal fun TrafficViolationsDisputesResponse.toDomain(dateConverter: DateConverter) =
        TrafficViolationsDisputes(
                disputes = trafficViolationDisputeSummaryModelList?.map {
                    it.toDomain(dateConverter)
                } ?: emptyList()
        )

/**
 * A null status is decoded from an empty string by valueOfStatus. The dispute date goes through
 * toDate, and text fields default to empty strings.
 */
internal fun DisputeSummaryResponse.toDomain(dateConverter: DateConverter) =
        DisputeSummary(
                referenceNumber = referenceNumber ?: "",
                disputeReason = disputeReason?.toDomain(),
                disputeAdditionalInfo = disputeAdditionalInfo ?: "",
                disputeDateTime = disputeDateTime.toDate(dateConverter),
                disputeStatus = DisputeStatus.valueOfStatus(disputeStatus ?: ""),
                disputeStatusDesc = disputeStatusDesc?.toDomain(),
                violationId = violationId ?: "",
                violationNumber = violationNumber ?: ""
        )

/**
 * A missing URL becomes an empty string.
 */
internal fun ViolationImageSummaryResponse.toDomain() = ViolationImageSummary(url ?: "")

/**
 * A null image list gives an empty list.
 */
fun ViolationImagesResponse.toDomain(): ViolationImagesList {
    return ViolationImagesList(trafficViolationImageSummaryModelList?.map { it.toDomain() } ?: emptyList())
}

/**
 * requestDateTime stays a raw string and is not converted to a date, while services defaults to an
 * empty list.
 */
fun TaqdeerRequestSummaryResponse.toDomain(): TaqdeerRequestSummaryModel {
    return TaqdeerRequestSummaryModel(
        applicantAge = applicantAge ?: "",
        city = city?.toDomain(),
        location = location ?: "",
        mobileNumber = mobileNumber ?: "",
        referenceNumber = referenceNumber ?: "",
        region = region?.toDomain(),
        requestDateTime = requestDateTime ?: "",
        requestStatus = requestStatus ?: "",
        services = services ?: emptyList()
    )
}

/**
 * A null summary list gives an empty list.
 */
fun TaqdeerRequestListResponse.toDomain(): List<TaqdeerRequestSummaryModel> {
    return taqdeerRequestSummaryModelList?.map { it.toDomain() } ?: emptyList()
}

/**
 * Follows the same two passes as the vehicle list: it builds key and image pairs from
 * vehicleImageMap, then gives each authorization the image found by its vehicleImageKey. A null
 * list gives an empty result.
 */
fun VehicleCoOwnerAuthorizationListResponse.toDomain(): List<VehicleCoOwnerAuthorizationSummary> {
    val vehicleImagesMap: HashSet<Pair<String, ByteArray?>> =
        vehicleImageMap?.map { it.toDomain() }?.toHashSet()
            ?: hashSetOf<Pair<String, ByteArray?>>()
    return list?.map {
        it.toDomain(
            vehicleImagesMap.getValue(it.vehicleImageKey)
        )
    } ?: emptyList()
}

/**
 * yearOfManufacture is turned into a string, so a null year gives an empty string. The status is
 * decoded by valueOfStatus, and both names are converted without safe calls.
 */
fun VehicleCoOwnerAuthorizationSummaryResponse.toDomain(image: ByteArray?): VehicleCoOwnerAuthorizationSummary {
    return VehicleCoOwnerAuthorizationSummary(
        vehicleId = this.vehicleId ?: "",
        vehicleCoOwnerAuthorizationId = vehicleCoOwnerAuthorizationId ?: "",
        coOwnerId = coOwnerId ?: "",
        coOwnerName = coOwnerName.toDomain(),
        ownerId = ownerId ?: "",
        ownerName = ownerName.toDomain(),
        authorizationNo = authorizationNo ?: "",
        plateNumber = plateNumber ?: "",
        make = make ?: "",
        model = model ?: "",
        yearOfManufacture = yearOfManufacture?.toString() ?: "",
        color = color ?: "",
        authorizationStatus =
        VehicleCoOwnerAuthorizationSummary.AuthorizationStatus.valueOfStatus(
            authorizationStatus
        ),
        vehicleImage = image
    )
}

/**
 * The summary gets the UTF-8 bytes of vehicleImageBytes as its image and stays null when absent.
 * Both authorization dates go through toDate.
 */
fun VehicleCoOwnerAuthorizationResponse.toDomain(dateConverter: DateConverter): VehicleCoOwnerAuthorization {
    return VehicleCoOwnerAuthorization(
        summary = summary?.let {
            val imageData: ByteArray? = vehicleImageBytes?.toByteArray(Charsets.UTF_8)
            it.toDomain(imageData)
        },
        coOwnerMobileNumber = coOwnerMobileNumber ?: "",
        ownerMobileNumber = ownerMobileNumber ?: "",
        authorizationStartDate = authorizationStartDate.toDate(dateConverter),
        authorizationEndDate = authorizationEndDate.toDate(dateConverter)
    )
}

/**
 * A null spouse list gives an empty list.
 */
fun ServicesPreferencesResponse.toDomain(): List<ServicePreferenceSpouse> {
    return spouses?.map { it.toDomain() } ?: emptyList()
}

/**
 * Builds a spouse's dependent preferences from the flat list of summaries. Only dependents with at
 * least two different preferences end up in dependentsPreferences.
 */
fun ServicePreferenceSpouseResponse.toDomain(): ServicePreferenceSpouse {
    // The list is both the result and the record of which dependents are already paired.
    val pendingApprovalList: ArrayList<DependentPreference> = ArrayList()
    val summaries = servicePreferencesSummaries?.map { it.toDomain() } ?: emptyList()
    // Pairs two different service preferences of the same dependent, once per dependent
    summaries.forEach { summary ->
        val summaryList = pendingApprovalList.map { it.dependentId }
        // For each summary, takes the first other summary with the same dependent and a different
        // preference id, unless that dependent is already paired. Example: entries for dependent
        // D1 with P1 and P2 and for D2 with P3 give D1 paired as [P1, P2]. The P2 pass is skipped
        // because D1 is already paired, and D2 has no partner. With three preferences P1, P2 and
        // P3, only [P1, P2] is kept.
        val validTransferServices = summaries.firstOrNull {
            (summary.dependentId == it.dependentId) && (summary.servicePreferenceId != it.servicePreferenceId) && !summaryList.contains(
                summary.dependentId
            )
        }
        // The current summary goes first and its partner second, so the order follows the
        // response.
        validTransferServices?.let {
            val servicePreferenceList = arrayListOf(
                ServicePreference(
                    servicePreferenceId = summary.servicePreferenceId,
                    serviceType = summary.serviceType,
                    serviceTypeDesc = summary.serviceTypeDesc,
                    isApprovalRequired = summary.isApprovalRequired
                ),
                ServicePreference(
                    servicePreferenceId = it.servicePreferenceId,
                    serviceType = it.serviceType,
                    serviceTypeDesc = it.serviceTypeDesc,
                    isApprovalRequired = it.isApprovalRequired
                )
            )
            pendingApprovalList.add(
                DependentPreference(
                    dependentId = summary.dependentId,
                    dependentFullName = summary.dependentFullName,
                    services = servicePreferenceList
                )
            )
        }
    }
    return ServicePreferenceSpouse(
        spouseId = spouseId ?: "",
        spouseFullName = spouseFullName?.toDomain(),
        isSpouseEligible = isSpouseEligible ?: false,
        dependentsPreferences = pendingApprovalList
    )
}

/**
 * The service type is decoded by valueOfType, and a null isApprovalRequired counts as false.
 */
fun ServicePreferenceSummaryResponse.toDomain(): ServicePreferenceSummary {
    return ServicePreferenceSummary(
        servicePreferenceId = servicePreferenceId ?: "",
        dependentId = dependentId ?: "",
        dependentFullName = dependentFullName?.toDomain(),
        serviceType = ServicePreferenceType.valueOfType(serviceType),
        serviceTypeDesc = serviceTypeDesc?.toDomain(),
        isApprovalRequired = isApprovalRequired ?: false
    )
}

/**
 * Postal delivery status, request status and request type are each decoded by their own
 * valueOfStatus. Reject reasons default to an empty list, and both timestamps stay null when
 * absent.
 */
fun MinorPassportResponse.toDomain(dateConverter: DateConverter): MinorPassport {
    return MinorPassport(
        billingNumber = billingNumber ?: "",
        branchName = branchName?.toDomain(),
        createdAt = createdAt?.toDate(dateConverter),
        documentTrackingNumber = documentTrackingNumber ?: "",
        passportPeriod = passportPeriod ?: "",
        passportModel = passportSummaryModel?.toDomain(dateConverter),
        postalDeliveryStatus = PassportRequestPostalDeliveryStatus.valueOfStatus(postalDeliveryStatus),
        referenceNumber = referenceNumber ?: "",
        rejectReasons = rejectReasons?.map { it.toDomain() } ?: emptyList(),
        requestStatus = PassportRequestStatus.valueOfStatus(requestStatus),
        requestType = PassportRequestType.valueOfStatus(requestType),
        updatedAt = updatedAt?.toDate(dateConverter)
    )
}

/**
 * A null document type or permit type is decoded from an empty string. The three dates go through
 * toDate, and canBeCancelled defaults to false.
 */
fun TravelPermitResponse.toDomain(dateConverter: DateConverter): TravelPermit {
    return TravelPermit(
        referenceNumber = referenceNumber ?: "",
        permitNumber = permitNumber ?: "",
        documentType = TravelPermitDocumentType.valueOfType(referenceDocumentType ?: ""),
        referenceDocumentTypeDesc = referenceDocumentTypeDesc?.toDomain(),
        type = TravelPermitType.valueOfType(type ?: ""),
        typeDesc = typeDesc?.toDomain(),
        permittedCountries = permittedCountries?.toDomain(),
        startDate = startDate.toDate(dateConverter),
        endDate = endDate.toDate(dateConverter),
        issueDate = issueDate.toDate(dateConverter),
        canBeCancelled = canBeCancelled ?: false
    )
}

/**
 * A missing id or image becomes an empty string; the image string is not decoded here.
 */
fun CaptchaImageResponse.toDomain(): CaptchaImageModel {
    return CaptchaImageModel(captchaId = captchaId ?: "", imageData = imageData ?: "")
}

/**
 * fullName is converted without a safe call, and missing id and mobile number become empty
 * strings.
 */
fun OtpModelResponse.toDomain(): OtpModel {
    return OtpModel(userId = userId ?: "", fullName = fullName.toDomain(), mobileNumber = mobileNumber ?: "")
}

/**
 * The verification type is decoded by valueOfType, and the OTP and captcha parts stay null when
 * absent.
 */
fun VerificationResponse.toDomain(): Verification {
    return Verification(
        type = VerificationType.valueOfType(this.verificationType),
        otpModel = this.otpModel?.toDomain(),
        captchaImageModel = this.captchaImageModel?.toDomain()
    )
}

/**
 * The image comes from the caller's key lookup. Both names are converted without safe calls, and
 * the text fields default to empty strings.
 */
fun VehicleDriverAuthorizationSummaryResponse.toDomain(image: ByteArray?): VehicleDriverAuthorizationSummary {
    return VehicleDriverAuthorizationSummary(
        vehicleId = vehicleId ?: "",
        authorizationId = authorizationId ?: "",
        driverId = driverId ?: "",
        driverName = driverName.toDomain(),
        ownerId = ownerId ?: "",
        ownerName = ownerName.toDomain(),
        authNumber = authNumber ?: "",
        plateNumber = plateNumber ?: "",
        make = make ?: "",
        model = model ?: "",
        vehicleImage = image
    )
}

/**
 * The image bytes are the UTF-8 bytes of vehicleImageBytes, converted once for the summary and
 * again for vehicleImage, so the two fields hold separate arrays with equal content. A missing
 * type becomes an empty LocalizedValue.
 */
fun VehicleDriverAuthorizationResponse.toDomain(dateConverter: DateConverter): VehicleDriverAuthorization {
    val summary = summary?.toDomain(this.vehicleImageBytes?.toByteArray())
    return VehicleDriverAuthorization(
        summary = summary,
        startDate = startDate.toDate(dateConverter),
        endDate = endDate.toDate(dateConverter),
        model = model ?: "",
        color = color ?: "",
        yearOfManufacture = yearOfManufacture ?: "",
        driverMobileNumber = driverMobileNumber ?: "",
        type = type?.toDomain() ?: LocalizedValue(),
        countries = countries ?: "",
        allowedAuthAction = if (allowedAuthorizationActions.isNullOrEmpty()) {
            VehicleAuthorizationAction.NONE
        } else {
            try {
                // Only the first allowed action is looked up. A null or empty list, or a name with
                // no exact constant, gives NONE.
                VehicleAuthorizationAction.valueOf(allowedAuthorizationActions.first())
            } catch (ignored: Exception) {
                VehicleAuthorizationAction.NONE
            }
        },
        vehicleImage = this.vehicleImageBytes?.toByteArray()
    )
}

/**
 * A null summary list gives an empty list, and a null image map gives an empty set.
 */
fun VehicleAuthorizationSummaryListResponse.toDomain(): List<VehicleDriverAuthorizationSummary> {
    // Map each Response into Domain and keep them in a HashSet
    val imagesMap = vehicleImageMap?.map { it.toDomain() }?.toHashSet() ?: hashSetOf()
    // For each summary, find its associated image using the vehicleImageKey
    return list?.map { domainSummary ->
        domainSummary.toDomain(imagesMap.getValue(domainSummary.vehicleImageKey))
    } ?: emptyList()
}

/**
 * A missing version number becomes 0, and a null dependent list at either level gives an empty
 * list.
 */
fun FamilyCardPreInfoResponse.toDomain(): FamilyCardPreInfo {
    return FamilyCardPreInfo(
        cardVersionNumber = cardVersionNumber?.toInt() ?: 0,
        cardHolderName = cardHolderName ?: "",
        familyCardPreInfoDependentSummaryList = dependentListResponse?.dependentSummaryList?.map { it.toDomain() } ?: listOf()
    )
}

/**
 * All fields, including dateOfBirth, stay raw strings, with empty strings for nulls.
 */
fun FamilyCardPreInfoDependentSummaryResponse.toDomain(): FamilyCardPreInfoDependentSummary {
    return FamilyCardPreInfoDependentSummary(
        dependentId = dependentId ?: "",
        dependentName = dependentName ?: "",
        dateOfBirth = dateOfBirth ?: "",
        birthPlace = birthPlace ?: "",
        relation = relation ?: ""
    )
}

/**
 * A null list gives an empty list.
 */
fun NewbornRegistrationSummaryListResponse.toDomain(dateConverter: DateConverter): List<NewbornRegistrationSummary> {
    return list?.map { it.toDomain(dateConverter) } ?: listOf()
}

fun NewbornRegistrationSummaryResponse.toDomain(dateConverter: DateConverter): NewbornRegistrationSummary {
    val gender = try {
        // The name must match a Gender constant exactly and case-sensitively. A null gender is
        // tried as an empty string, and it or any mismatch throws, which the catch turns into
        // UNSPECIFIED.
        Gender.valueOf(newbornGender ?: "")
    } catch (ex: Exception) {
        Gender.UNSPECIFIED
    }

    // The date of birth goes through toDate, and canBeRegistered defaults to false.
    return NewbornRegistrationSummary(
        newbornGender = gender,
        newbornId = Id.create(newbornId),
        newbornName = newbornName ?: "",
        motherFullName = motherFullName.toDomain(),
        newbornRegistrationCaseId = newbornRegistrationCaseId ?: "",
        newbornDateOfBirth = newbornDateOfBirth.toDate(dateConverter),
        placeOfBirth = placeOfBirth ?: "",
        canBeRegistered = canBeRegistered ?: false
    )
}

/**
 * Both parent ids are wrapped by Id.create, and the summary stays null when absent.
 */
fun NewbornRegistrationResponse.toDomain(dateConverter: DateConverter): NewbornRegistration {
    return NewbornRegistration(
        newbornRegistrationSummary = newbornRegistrationSummary?.toDomain(dateConverter),
        motherId = Id.create(motherId),
        fatherId = Id.create(fatherId),
        fatherFullName = fatherFullName.toDomain(),
        hospitalName = hospitalName ?: ""
    )
}

/**
 * Missing delivery id and reference number become empty strings.
 */
fun NewbornRegistrationTransactionDataResponse.toDomain(dateConverter: DateConverter): NewbornRegistrationTransactionData {
    return NewbornRegistrationTransactionData(
        newbornRegistrationSummary = newbornRegistrationSummary?.toDomain(dateConverter),
        docDeliveryId = docDeliveryId ?: "",
        referenceNumber = referenceNumber ?: ""
    )
}

/**
 * A missing licenseId is replaced by a random UUID, so the same response mapped twice gets two
 * different ids. The date of birth is kept as hijri and gregorian strings, while the expiry and
 * issue dates are converted. The gregorian expiry is converted once for gregorianLicenseExpiryDate
 * and again inside licenseExpiryDate.
 */
fun DigitalDrivingLicenseCardResponse.toDomain(dateConverter: DateConverter): DigitalDrivingLicenseCard {
    return DigitalDrivingLicenseCard(
        licenseId = this.licenseId ?: UUID.randomUUID().toString(),
        fullName = this.fullName?.toDomain(),
        bloodType = this.bloodType ?: "",
        dateOfBirth = DualDateStrings(
            this.dateOfBirth?.hijriDate, this.dateOfBirth?.gregorianDate
        ),
        gregorianLicenseExpiryDate = dateConverter.convertFromGregorian(this.licenseExpiryDate?.gregorianDate),
        licenseExpiryDate = DualDate(
            hijri = dateConverter.convertFromHijri(this.licenseExpiryDate?.hijriDate),
            gregorian = dateConverter.convertFromGregorian(this.licenseExpiryDate?.gregorianDate)
        ),
        licenseIssueDate = DualDate(
            hijri = dateConverter.convertFromHijri(this.licenseIssueDate?.hijriDate),
            gregorian = dateConverter.convertFromGregorian(this.licenseIssueDate?.gregorianDate)
        ),
        licenseTypeDesc = this.licenseTypeDesc?.toDomain(),
        nationality = this.nationality?.toDomain(),
        userId = this.userId ?: "",
        licenseStatus = DrivingLicenseStatus.valueOfEnum(this.licenseStatus),
        licenseStatusDesc = this.licenseStatusDesc?.toDomain()
    )
}

/**
 * Only the gregorian expiry is converted to a date. The date of birth and the expiry are also kept
 * as hijri and gregorian strings. A missing version number becomes 0.
 */
fun DigitalIqamaIdCardResponse.toDomain(dateConverter: DateConverter): DigitalIqamaIdCard {
    return DigitalIqamaIdCard(
        dateOfBirth = DualDateStrings(
            gregorian = this.dateOfBirth?.gregorianDate, hijri = this.dateOfBirth?.hijriDate
        ),
        fullName = this.fullName?.toDomain(),
        gregorianIdExpiryDate = dateConverter.convertFromGregorian(this.idExpiryDate?.gregorianDate),
        idExpiryDate = DualDateStrings(
            gregorian = this.idExpiryDate?.gregorianDate, hijri = this.idExpiryDate?.hijriDate
        ),
        idVersionNumber = this.idVersionNumber?.toInt() ?: 0,
        issuingPlace = this.issuingPlace?.toDomain(),
        nationality = this.nationality?.toDomain(),
        occupation = this.occupation?.toDomain(),
        placeOfBirth = this.placeOfBirth?.toDomain(),
        religion = this.religion?.toDomain(),
        sponsorId = this.sponsorId ?: "",
        sponsorName = this.sponsorName?.toDomain(),
        userId = this.userId ?: ""
    )
}

/**
 * Follows the IQAMA card pattern: the gregorian expiry is converted, both dates are kept as
 * strings, and a null version number becomes 0.
 */
fun DigitalNationalIdCardResponse.toDomain(dateConverter: DateConverter): DigitalNationalIdCard {
    return DigitalNationalIdCard(
        dateOfBirth = DualDateStrings(
            gregorian = dateOfBirth?.gregorianDate,
            hijri = dateOfBirth?.hijriDate,
        ),
        gregorianIdExpiryDate = dateConverter.convertFromGregorian(idExpiryDate?.gregorianDate),
        fullName = fullName?.toDomain(),
        idExpiryDate = DualDateStrings(
            gregorian = idExpiryDate?.gregorianDate,
            hijri = idExpiryDate?.hijriDate,
        ),
        idVersionNumber = idVersionNumber ?: 0,
        issuingPlace = issuingPlace?.toDomain(),
        longTitle = longTitle?.toDomain(),
        placeOfBirth = placeOfBirth?.toDomain(),
        shortTitle = shortTitle?.toDomain(),
        userId = userId ?: "",
    )
}

/**
 * The card type tag is decoded by valueOfEnum, independently of which card payloads are present.
 * Each present card is mapped, and absent ones stay null.
 */
fun DigitalCardSummaryModelResponse.toDomain(dateConverter: DateConverter): DigitalCardSummaryModel {
    return DigitalCardSummaryModel(
        digitalCardType = DigitalCardType.valueOfEnum(digitalCardType),
        digitalDrivingLicenseCard = digitalDrivingLicenseCard?.toDomain(dateConverter),
        digitalIqamaIdCard = digitalIqamaIdCard?.toDomain(dateConverter),
        digitalNationalIdCard = digitalNationalIdCard?.toDomain(dateConverter),
    )
}

/**
 * A null card list gives an empty list.
 */
fun DigitalCardsResponse.toDomain(dateConverter: DateConverter): List<DigitalCardSummaryModel> {
    return digitalCardSummaryModelList?.map { it.toDomain(dateConverter) }.orEmpty()
}

/**
 * The payment percentage and remaining amount default to 0.0, and the duration stays null when
 * absent.
 */
fun FurijatCasesSummaryModelResponse.toDomain(): FurijatCasesSummaryModel {
    return FurijatCasesSummaryModel(
        billNumber = billNumber ?: "",
        caseDescription = caseDescription ?: "",
        duration = duration?.toDomain(),
        paymentPercentage = paymentPercentage ?: 0.0,
        prisonerId = prisonerId ?: "",
        remainingAmount = remainingAmount ?: 0.0,
    )
}

/**
 * A null case list gives an empty list.
 */
fun FurijatCasesResponse.toDomain(): List<FurijatCasesSummaryModel> {
    return furijatCasesSummaryModelList?.map { it.toDomain() }.orEmpty()
}

/**
 * Amounts default to 0.0 and ids to empty strings.
 */
fun FurijatBillResponse.toDomain(): FurijatBill {
    return FurijatBill(
        billNumber = billNumber ?: "",
        paymentPercentage = paymentPercentage ?: 0.0,
        prisonerId = prisonerId ?: "",
        remainingAmount = remainingAmount ?: 0.0,
    )
}

/**
 * The donated amount and bill count are strings that default to empty.
 */
fun MyDonationsResponse.toDomain(): MyDonations {
    return MyDonations(
        amountDonated = amountDonated ?: "",
        billsDonated = billsDonated ?: "",
    )
}

/**
 * Maps a plain list of alert responses one by one, keeping their order.
 */
fun List<AlertResponse>.toDomain(): List<Alert> = map { it.toDomain() }
