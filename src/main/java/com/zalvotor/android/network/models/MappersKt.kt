package com.zalvotor.android.network.models

import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.Dashboard
import com.zalvotor.android.data.model.DashboardDrivingLicence
import com.zalvotor.android.data.model.DashboardLabourImportations
import com.zalvotor.android.data.model.DashboardPassport
import com.zalvotor.android.data.model.DashboardSponsorees
import com.zalvotor.android.data.model.DashboardTrafficViolations
import com.zalvotor.android.data.model.DashboardTravelPermitStatus
import com.zalvotor.android.data.model.DashboardVehicle
import com.zalvotor.android.data.model.DashboardVisitVisas
import com.zalvotor.android.data.model.EService
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.IqamaDetailsInfo
import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.data.model.VisaTransactionType
import com.zalvotor.android.network.R
import com.zenrenex.data.date.DateConverter
import com.zenrenex.network.model.toDate

/**
 * Throws IllegalStateException when eserviceData or its sponsorshipTransferCase is null, so
 * callers must only pass responses of a sponsorship-transfer service. The service is always a
 * default EService and requestType is always empty; a null transaction number becomes an empty
 * string.
 */
fun TransactionResponse.toTransferCaseTransaction(
    dateConverter: DateConverter
): SponsorshipTransferTransaction =
    SponsorshipTransferTransaction(
        transactionDate = transactionDate.toDate(dateConverter),
        transactionNumber = transactionNumber.orEmpty(),
        service = EService(),
        requestType = "",
        transferCaseSummary = eserviceData?.sponsorshipTransferCase?.toDomain(dateConverter)
            ?: error("Make sure the transfer case summary response exists")
    )

/**
 * Throws IllegalStateException when eserviceData or its visa is null. The visa type is not read
 * from the response; the caller's value is stored as given. The service and requestType are filled
 * the same way as for transfer transactions.
 */
fun TransactionResponse.toVisaTransaction(
    visaTransactionType: VisaTransactionType,
    dateConverter: DateConverter,
): VisaTransaction =
    VisaTransaction(
        transactionDate = transactionDate.toDate(dateConverter),
        transactionNumber = transactionNumber.orEmpty(),
        service = EService(),
        requestType = "",
        visa = eserviceData?.visa?.toDomain(dateConverter)
            ?: error("Make sure the visa response exists"),
        visaTransactionType = visaTransactionType
    )

/**
 * Always builds a PERSONAL beneficiary with no attachments. Passport and ID fields stay null when
 * the user has no basic details or passport summary, but the birth country and issuance city fall
 * back to empty strings.
 */
fun UserDetailed.toBeneficiary(): Beneficiary =
    Beneficiary(
        applicantId = userId,
        iqamaExpiryDate = userBasic?.userIdInfo?.expiryDate,
        photoId = photoId,
        fullName = fullName,
        dobDate = userBasic?.dateOfBirth,
        birthCountry = userBasic?.birthCountry.orEmpty(),
        passportExpiryDate = passportsSummary?.expiryDate,
        passportIssueDate = passportsSummary?.issueDate,
        passportNumber = passportsSummary?.number,
        passportIssuanceCity = passportsSummary?.issuanceCity.orEmpty(),
        nationality = nationality.orEmpty(),
        beneficiaryType = BeneficiaryType.PERSONAL,
        occupation = occupation.orEmpty(),
        religion = religion.orEmpty(),
        linkTo = services,
        visa = visa,
        passportInfoTitle = R.string.passport_information,
        personalInfoTitle = R.string.personal_information,
        idInfoTitle = R.string.personal_information,
        attachments = emptyList(),
    )

/**
 * Missing text fields become empty strings and a missing transfer count becomes 0, while absent
 * nested sections stay null. The services response is only used for the basic user details.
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
        hajjInfoModel = hajjInfoModel?.toDomain(),
        healthInfoModel = healthInfoModel?.toDomain(dateConverter),
        isFingerprintEnrolled = isFingerprintEnrolled,
        nationality = nationality.orEmpty(),
        passportsSummary = passportModel?.summary?.toDomain(dateConverter),
        preSamisInfoModel = preSamisInfoModel?.toDomain(dateConverter),
        religion = religion.orEmpty(),
        sponsorId = sponsorId.orEmpty(),
        sponsorName = sponsorName.orEmpty(),
        travelStatus = travelStatus.orEmpty(),
        userBasic = userBasicResponse?.toDomain(
            servicesResponse = services, dateConverter = dateConverter
        ),
        visa = visa?.toDomain(dateConverter),
        numberOfSponsorshipTransfers = numberOfSponsorshipTransfers ?: 0,
        workPermitNumber = workPermitNumber.orEmpty()
    )

/**
 * Always builds a PERSONAL_AUTHORIZED beneficiary from the fields an authorizer carries. Photo,
 * birth date and passport issue details are left unset, and visa, links and attachments are always
 * empty.
 */
fun AuthorizerItem.toBeneficiary(): Beneficiary =
    Beneficiary(
        applicantId = userId,
        iqamaExpiryDate = authorizerIdExpiryDate,
        fullName = fullName,
        passportExpiryDate = authorizerPassportExpiryDate,
        passportNumber = authorizerPassportNumber,
        beneficiaryType = BeneficiaryType.PERSONAL_AUTHORIZED,
        linkTo = emptyList(),
        visa = null,
        personalInfoTitle = R.string.personal_information,
        idInfoTitle = R.string.personal_information,
        passportInfoTitle = R.string.passport_information,
        attachments = emptyList()
    )

/**
 * Each dashboard section stays null when the response omits it. Only the travel records need the
 * date converter.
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
 * Always builds a PERSONAL_AUTHORIZED beneficiary with no visa, links or attachments. Every person
 * and passport field tolerates a missing section: dates and numbers stay null and text becomes
 * empty.
 */
fun IqamaDetailsInfo.toBeneficiary(): Beneficiary =
    Beneficiary(
        applicantId = Id.create(person?.personId),
        iqamaExpiryDate = person?.idExpiryDate,
        photoId = person?.photoId,
        fullName = person?.fullName,
        dobDate = person?.dobDate,
        birthCountry = person?.birthCountry.orEmpty(),
        passportExpiryDate = passport?.passportsSummaryModel?.expiryDate,
        passportIssueDate = passport?.passportsSummaryModel?.issueDate,
        passportNumber = passport?.passportsSummaryModel?.number,
        passportIssuanceCity = passport?.passportsSummaryModel?.issuanceCity.orEmpty(),
        religion = person?.religion.orEmpty(),
        occupation = person?.occupation.orEmpty(),
        nationality = person?.nationality.orEmpty(),
        beneficiaryType = BeneficiaryType.PERSONAL_AUTHORIZED,
        visa = null,
        linkTo = emptyList(),
        personalInfoTitle = R.string.personal_information,
        idInfoTitle = R.string.personal_information,
        passportInfoTitle = R.string.passport_information,
        attachments = emptyList()

    )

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
 * A missing passport number becomes an empty string; the other values are passed through
 * unchanged.
 */
fun DashboardPassportResponse.toDomain(): DashboardPassport =
    DashboardPassport(
        passportNumber = passportNumber.orEmpty(),
        passportsExpired = passportsExpired,
        passportsMustRenew = passportsMustRenew,
        amountDeposited = amountDeposited
    )

/**
 * A missing deposit amount becomes 0.0, and missing text counts become empty strings.
 */
fun DashboardLabourImportationsResponse.toDomain(): DashboardLabourImportations =
    DashboardLabourImportations(
        totalFollowups = totalFollowups.orEmpty(),
        totalVisasRequested = totalVisasRequested.orEmpty(),
        underInvestigationByMofa = underInvestigationByMofa.orEmpty(),
        amountDeposited = amountDeposited ?: 0.0
    )

/**
 * The last violation date stays null when the response has none.
 */
fun DashboardTrafficViolationsResponse.toDomain(
    dateConverter: DateConverter
): DashboardTrafficViolations =
    DashboardTrafficViolations(
        totalViolations = totalViolations,
        totalViolationsAmount = totalViolationsAmount,
        lastViolationDate = lastViolationDate?.toDate(dateConverter)
    )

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
