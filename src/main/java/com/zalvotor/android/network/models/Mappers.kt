package com.zalvotor.android.network.models

import android.location.Address
import com.zalvotor.android.data.model.AbsentCaseTransaction
import com.zalvotor.android.data.model.Alert
import com.zalvotor.android.data.model.AllowedPeriodForRenewIqama
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.Attachment
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.AuthorizationService
import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.DashboardAddress
import com.zalvotor.android.data.model.DashboardDependents
import com.zalvotor.android.data.model.DeliveryRequestStatus
import com.zalvotor.android.data.model.DeliveryRequestTransaction
import com.zalvotor.android.data.model.DisputeEligibilityStatus
import com.zalvotor.android.data.model.DisputeStatus
import com.zalvotor.android.data.model.DocumentReplacementTransaction
import com.zalvotor.android.data.model.DualDate
import com.zalvotor.android.data.model.EService
import com.zalvotor.android.data.model.HajjInfo
import com.zalvotor.android.data.model.HealthInfo
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.IqamaServiceType
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.data.model.MissingDocumentReport
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.NewPassportDetails
import com.zalvotor.android.data.model.NewbornRegistrationTransaction
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PassportTransactionType
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.PersonRole
import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.model.PreSamisInfo
import com.zalvotor.android.data.model.QabulAttachment
import com.zalvotor.android.data.model.QabulRejectReason
import com.zalvotor.android.data.model.QabulRequest
import com.zalvotor.android.data.model.ReleaseStatus
import com.zalvotor.android.data.model.SectorVisitAuthorization
import com.zalvotor.android.data.model.ServiceAuthorizerType
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.data.model.TrafficViolationDetails
import com.zalvotor.android.data.model.TrafficViolationSummary
import com.zalvotor.android.data.model.TrafficViolationsList
import com.zalvotor.android.data.model.UserBasic
import com.zalvotor.android.data.model.UserIdInfo
import com.zalvotor.android.data.model.UserType
import com.zalvotor.android.data.model.VehicleRegistrationPreInfo
import com.zalvotor.android.data.model.ViolationSourceType
import com.zalvotor.android.data.model.ViolationTypeStatusFilter
import com.zalvotor.android.data.model.Visa
import com.zalvotor.android.data.model.VisaClass
import com.zalvotor.android.network.R
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.model.Gender
import com.zenrenex.data.model.LocalizedValue
import com.zenrenex.network.model.FullNameResponse
import com.zenrenex.network.model.toDate
import com.zenrenex.network.model.toDomain
import java.util.Calendar

/**
 * Map the response from API into domain
 * Parse the gender from API into domain
 */
fun String?.toGender(): Gender {
    // A null string gives Gender.UNSPECIFIED. Any non-null text goes straight to Gender.valueOf
    // with no trimming or case change, so the result for that text depends entirely on valueOf.
    return this?.let {
        Gender.valueOf(it)
    } ?: Gender.UNSPECIFIED
}

/**
 * Concatenate the address from [Address] model
 */
fun Address.getAddress(): String {
    // Appends featureName, thoroughfare, locality, postalCode and countryName in that order, skips
    // the null ones and gives each present part a trailing ", ". For example, featureName "12",
    // locality "Riyadh" and countryName "Saudi Arabia", with the rest null, produce "12, Riyadh,
    // Saudi Arabia, " with the separator left at the end. When all five fields are null the
    // builder stays empty.
    return buildString {
        append(this@getAddress.featureName?.let { "$it, " }.orEmpty())
        append(this@getAddress.thoroughfare?.let { "$it, " }.orEmpty())
        append(this@getAddress.locality?.let { "$it, " }.orEmpty())
        append(this@getAddress.postalCode?.let { "$it, " }.orEmpty())
        append(this@getAddress.countryName?.let { "$it, " }.orEmpty())
    }
}

// Returns the bytes paired with [key], or null when the key is null, empty or not present.
fun HashSet<Pair<String, ByteArray?>>.getValue(key: String?): ByteArray? {
    // Check if the key is empty or null
    if (key.isNullOrEmpty()) {
        // The early return means an empty key never matches a pair whose first element is also
        // empty.
        return null
    }

    // find scans the set linearly and stops at the first pair whose first equals key. Pair
    // equality also compares the ByteArray by identity, so the set can hold several pairs with the
    // same key, and the one returned then depends on the set's iteration order. A matched pair
    // whose second is null also returns null, which looks the same as a miss.
    return find { it.first == key }?.second
}

/**
 * Null maps to null. Any other text is handed unchanged to VisaClass.valueOf, so this function
 * adds no fallback of its own for text it does not recognize.
 */
fun getVisaClassOrNull(visaClass: String?): VisaClass? =
    if (visaClass == null) null else VisaClass.valueOf(visaClass)

/**
 * Builds the transaction from the converted date, the number (empty when null), a default EService
 * and an empty string in the fourth position. The reference number comes from
 * eserviceData.absentSponsoree and becomes empty if either link in that chain is null.
 */
fun TransactionResponse.toAbsentCaseTransaction(dateConverter: DateConverter): AbsentCaseTransaction =
    AbsentCaseTransaction(
        transactionDate.toDate(dateConverter),
        transactionNumber.orEmpty(),
        EService(),
        "",
        eserviceData?.absentSponsoree?.referenceNumber.orEmpty()
    )

fun Authorization.ServiceAuthorization.toAuthorizer(): AuthorizerItem =
    AuthorizerItem(
        serviceAuthorizerId,
        authorizerId,
        authorizerName,
        services,
        type = serviceAuthorizerType,
        personalServices = personalServices,
        authorizerIdExpiryDate = authorizerIdExpiryDate,
        authorizerPassportExpiryDate = authorizerPassportExpiryDate,
        authorizerPassportNumber = authorizerPassportNumber
    )

/**
 * Passport expiry, issue date and number stay null when passportSummary is null; only the issuance
 * city is defaulted, to an empty string. birthCountry fills placeOfBirth and the role is
 * translated through toBeneficiaryType. The same beneficiary_information string resource serves as
 * both the person section title and the section name.
 */
fun PersonDetails.toBeneficiary(): Beneficiary =
    Beneficiary(
        id = id,
        photoId = photoId,
        idExpiryDate = idExpiryDate,
        dateOfBirth = dateOfBirth,
        placeOfBirth = birthCountry,
        passportExpiryDate = passportSummary?.expiryDate,
        passportIssueDate = passportSummary?.issueDate,
        passportNumber = passportSummary?.number,
        passportIssuanceCity = passportSummary?.issuanceCity.orEmpty(),
        type = role.toBeneficiaryType(),
        nationality = nationality,
        religion = religion,
        occupation = occupation,
        services = services,
        visa = visa,
        fullName = fullName,
        passportInformationSectionTitleRes = R.string.passport_information,
        personInformationSectionTitleRes = R.string.beneficiary_information,
        sectionNameRes = R.string.beneficiary_information,
        allowedPeriodForRenewIqama = allowedPeriodForRenewIqama
    )

/**
 * The when is an expression with no else branch, so it must cover every PersonRole. Adding a role
 * constant stops this from compiling until a matching BeneficiaryType branch is added.
 */
fun PersonRole.toBeneficiaryType(): BeneficiaryType = when (this) {
    PersonRole.DEPENDENT ->
        BeneficiaryType.DEPENDANT
    PersonRole.SPONSOREE ->
        BeneficiaryType.SPONSOREE
    PersonRole.SPONSOREE_AUTHORIZED ->
        BeneficiaryType.SPONSOREE_AUTHORIZED
}

/**
 * Passes the receiver, null included, straight to convertFromGregorian, so null handling is
 * whatever that converter does. When this function is called through ?., a null value skips the
 * converter and the whole expression is null.
 */
fun String?.toDate(dateConverter: DateConverter) =
    dateConverter.convertFromGregorian(this)

/**
 * A null status gives DeliveryRequestStatus.EMPTY without calling valueOfStatus. Any non-null
 * text, blank included, is resolved by valueOfStatus.
 */
fun String?.toDeliveryRequestStatus(): DeliveryRequestStatus {
    return this?.let { dr -> DeliveryRequestStatus.valueOfStatus(dr) }
        ?: DeliveryRequestStatus.EMPTY
}

fun DeliveryRequestSummaryModelResponse.toDeliveryRequestTransaction(dateConverter: DateConverter): DeliveryRequestTransaction {
    return DeliveryRequestTransaction(
        toDomain(dateConverter)
    )
}

/**
 * The document list is required. If eserviceData or its documentReplacementModelList is null, the
 * function throws IllegalStateException instead of building a transaction. An empty list passes
 * the check and gives an empty document list. The appointment is passed through from the caller
 * unchanged.
 */
fun TransactionResponse.toDocumentReplacementTransaction(
    appointment: Appointment,
    dateConverter: DateConverter
): DocumentReplacementTransaction {
    return DocumentReplacementTransaction(
        transactionDate.toDate(dateConverter),
        transactionNumber.orEmpty(),
        EService(),
        "",
        appointment,
        eserviceData?.documentReplacementModelList
            ?.toModelDomain()
            ?: throw IllegalStateException("make sure a document is provided"),
    )
}

/**
 * Arguments are positional, so their order must match the UserBasic constructor exactly; swapping
 * two neighbouring String fields such as mobileNumber and email would still compile. The raw id
 * feeds both Id.create and UserType.valueOfType. Nullable text defaults to empty and the two
 * booleans default to false. A null servicesResponse or services list gives an empty service list;
 * otherwise each entry is resolved by IndividualService.valueOfService.
 */
fun UserBasicResponse.toDomain(
    servicesResponse: ServicesResponse?,
    dateConverter: DateConverter
): UserBasic {
    return UserBasic(
        Id.create(id),
        UserType.valueOfType(type, id),
        isIdExpired,
        userIdInfo?.toDomain(dateConverter),
        shortTitle?.toDomain(),
        longTitle?.toDomain(),
        fullName?.toDomain(),
        splitName?.toDomain(),
        photoId.orEmpty(),
        gender.orEmpty(),
        dateOfBirth?.toDate(dateConverter),
        birthCountry.orEmpty(),
        birthCity.orEmpty(),
        mobileNumber.orEmpty(),
        email.orEmpty(),
        maritalStatus.orEmpty(),
        jobCategory.orEmpty(),
        occupation.orEmpty(),
        isAdult ?: false,
        alerts?.toDomain().orEmpty(),
        moneyBalance?.toDomain(),
        servicesResponse?.services?.map { IndividualService.valueOfService(it) }
            .orEmpty(),
        hasActiveAuthorizations ?: false
    )
}

/**
 * Both null and "" map to UNKNOWN before valueOfPeriod is reached. Any other string, blank text
 * such as " " included, is looked up by valueOfPeriod.
 */
fun String?.toIqamaRenewalPeriod(): AllowedPeriodForRenewIqama {
    return this?.takeIf { it.isNotEmpty() }?.let {
        AllowedPeriodForRenewIqama.valueOfPeriod(it)
    } ?: AllowedPeriodForRenewIqama.UNKNOWN
}

/**
 * Uses the same envelope as the other transaction mappers: converted date, number defaulting to an
 * empty string, default EService and an empty string. The iqama detail stays null when
 * eserviceData or iqama is missing, and the service type comes from the caller.
 */
fun TransactionResponse.toIqamaTransaction(
    iqamaServiceType: IqamaServiceType,
    dateConverter: DateConverter
) =
    IqamaTransaction(
        transactionDate.toDate(dateConverter),
        transactionNumber.orEmpty(),
        EService(),
        "",
        eserviceData?.iqama?.toDomain(dateConverter),
        iqamaServiceType
    )

fun List<DocumentReplacementModelResponse>.toModelDomain() = map {
    it.toDomain()
}

/**
 * The newborn registration detail is null when eserviceData or newbornRegistrationResponse is
 * absent; no exception is raised.
 */
fun TransactionResponse.toNewbornRegistrationTransaction(dateConverter: DateConverter) =
    NewbornRegistrationTransaction(
        transactionDate.toDate(dateConverter),
        transactionNumber.orEmpty(),
        EService(),
        "",
        eserviceData?.newbornRegistrationResponse?.toDomain(dateConverter)
    )

/**
 * passportDetails has a default and comes before dateConverter, so a caller that omits it must
 * pass dateConverter by name. The fifth constructor argument is always null. Country and city fall
 * back to "-" whenever passportDetails or the matching name is null.
 */
fun TransactionResponse.toPassportTransaction(
    passportTransactionType: PassportTransactionType, passportDetails: NewPassportDetails? = null,
    dateConverter: DateConverter
) =
    PassportTransaction(
        transactionDate.toDate(dateConverter),
        transactionNumber.orEmpty(),
        EService(),
        eserviceData?.passports?.toDomain(dateConverter),
        null,
        passportTransactionType,
        passportDetails?.countryName ?: "-",
        passportDetails?.cityName ?: "-"
    )

/**
 * Copies the three dependent counts unchanged with no defaults, so their nullability matches the
 * response.
 */
fun DashboardDependentsResponse.toDomain() = DashboardDependents(
    totalDependents = totalDependents,
    dependentsInside = dependentsInside,
    dependentsOutside = dependentsOutside
)

/**
 * Each missing part becomes an empty string.
 */
fun DashboardAddressResponse.toDomain() = DashboardAddress(
    city = city. orEmpty(),
    postalCode = postalCode.orEmpty(),
    poBox = poBox.orEmpty()
)

/**
 * Eligibility is copied as is; only the last Hajj year gets an empty-string default.
 */
fun HajjInfoResponse.toDomain() = HajjInfo(
    isEligibleForHajj = this.isEligibleForHajj,
    lastHajjYear = this. lastHajjYear.orEmpty()
)

/**
 * Each date stays null when absent instead of going through the converter. A missing blood group
 * becomes "".
 */
fun HealthInfoResponse. toDomain(dateConverter: DateConverter) = HealthInfo(
    healthInsuranceIssueDate = healthInsuranceIssueDate?.toDate(dateConverter),
    healthInsuranceExpiryDate = healthInsuranceExpiryDate?.toDate(dateConverter),
    bloodGroup = bloodGroup ?: ""
)

/**
 * The domain idExpiryDate is filled from the response's passportExpiryDate, and issuingDate and
 * lastExitDate are always null. Optional dates stay null rather than reaching the converter. A
 * null visaClass stays null through getVisaClassOrNull, and a null pdfContent leaves the byte
 * array null.
 */
fun VisaResponse.toDomain(dateConverter: DateConverter) = Visa(
    idExpiryDate = passportExpiryDate?. toDate(dateConverter),
    passportNumber = passportNumber ?: "",
    visaClass = getVisaClassOrNull(visaClass),
    visaNumber = visaNumber ?: "",
    durationInDays = duration,
    visaIssuancePlace = visaIssuancePlace ?: "",
    issuingDate = null,
    exitBeforeDate = exitBeforeDate?. toDate(dateConverter),
    lastExitDate = null,
    returnBeforeDate = returnBeforeDate?.toDate(dateConverter),
    dependentIncludedCount = dependentIncludedCount,
    pdfContent = pdfContent?. toByteArray()
)

/**
 * A missing number or place becomes an empty string; a missing issue date stays null.
 */
fun PreSamisInfoResponse.toDomain(dateConverter: DateConverter) = PreSamisInfo(
    preSamisNumber = preSamisNumber ?: "",
    issueDate = issueDate?.toDate(dateConverter),
    issuancePlace = issuancePlace ?: ""
)

/**
 * expiryDualDate is built from the two calendar parts of expiryDate: hijriDate goes through
 * convertFromHijri and gregorianDate through convertFromGregorian. When expiryDate is null, both
 * converters receive null, so this field is still constructed, while expiryDate itself stays null.
 */
fun UserIdInfoResponse.toDomain(dateConverter: DateConverter) = UserIdInfo(
    issueDate = issueDate?.toDate(dateConverter),
    expiryDate = expiryDate?.toDate(dateConverter),
    expiryDualDate = DualDate(
        hijri = dateConverter. convertFromHijri(expiryDate?.hijriDate),
        gregorian = dateConverter. convertFromGregorian(expiryDate?.gregorianDate)
    ),
    versionNumber = versionNumber,
    issuancePlace = issuancePlace ?: ""
)

/**
 * Each missing text field becomes empty.
 */
fun AlertResponse.toDomain() = Alert(
    alertType = this. alertType.orEmpty(),
    group = this.group. orEmpty(),
    text = this. text. orEmpty()
)

/**
 * Maps every item with the single-summary mapper below and keeps their order.
 */
fun SponsoredPersonSummaryListResponse.toDomain(dateConverter: DateConverter) = items.map { it.toDomain(dateConverter) }

/**
 * The raw id feeds both UserType.valueOfType and Id.create. Gender text goes through toGender, so
 * null becomes UNSPECIFIED, and a missing isOutsideKingdom counts as false.
 */
fun PersonSummaryResponse.toDomain(dateConverter: DateConverter) = PersonSummary(
    personType = UserType.valueOfType(personType, id),
    id = Id. create(id),
    fullName = fullName?.toDomain(),
    photoId = photoId. orEmpty(),
    gender = gender.toGender(),
    nationality = nationality. orEmpty(),
    maritalStatus = maritalStatus.orEmpty(),
    occupation = occupation.orEmpty(),
    residencyExpiryDate = residencyExpiryDate?.toDate(dateConverter),
    visaNumber = visaNumber.orEmpty(),
    dateOfBirth = dateOfBirth?.toDate(dateConverter),
    isOutsideKingdom = isOutsideKingdom ?: false
)

/**
 * Maps each case summary with the mapper below and keeps their order.
 */
fun SponsorshipTransferCaseSummaryListResponse. toDomain(dateConverter: DateConverter) =
    items.map { it. toDomain(dateConverter) }

/**
 * releaseStatus goes to ReleaseStatus.valueOf with no default, while the string fields around it
 * fall back to "". sponsoredPersonId goes to Id.create as received, and names stay null when
 * absent.
 */
fun SponsorshipTransferCaseSummaryResponse.toDomain(dateConverter: DateConverter) = SponsorshipTransferCaseSummary(
    releaseNumber = releaseNumber ?: "",
    releaseExpiryDate = releaseExpiryDate?.toDate(dateConverter),
    releaseStatus = ReleaseStatus.valueOf(releaseStatus),
    newSponsorFullName = newSponsorFullName?.toDomain(),
    newSponsorId = newSponsorId ?: "",
    oldSponsorFullName = oldSponsorFullName?.toDomain(),
    oldSponsorId = oldSponsorId ?: "",
    sponsoredPersonId = Id.create(sponsoredPersonId),
    sponsoredPersonIdExpiryDate = sponsoredPersonIdExpiryDate?.toDate(dateConverter),
    sponsoredPersonFullName = sponsoredPersonFullName?. toDomain(),
    deliveryDocumentId = deliveryDocumentId ?: ""
)

/**
 * Wraps the per-summary mapping of every entry in trafficViolationsSummaryModel and keeps their
 * order.
 */
fun TrafficViolationsResponse.toDomain(dateConverter: DateConverter) = TrafficViolationsList (
    trafficViolationsSummaryModel.map { it. toDomain(dateConverter) }
)

/**
 * Each status string is replaced by "" when null before its valueOfStatus lookup, so those lookups
 * decide what a missing status means. Localized descriptions and the violation date stay null when
 * absent.
 */
fun TrafficViolationsSummaryResponse.toDomain(dateConverter: DateConverter) = TrafficViolationSummary(
    violationId = violationId,
    violationNumber = violationNumber ?: "",
    violationCity = violationCity ?: "",
    violationStatusDesc = violationStatusDesc?.toDomain(),
    disputeEligibilityStatusDesc = disputeEligibilityStatusDesc?.toDomain(),
    disputeStatusDesc = disputeStatusDesc?.toDomain(),
    violationDateTime = violationDateTime?. toDate(dateConverter),
    violationStatus = ViolationTypeStatusFilter.valueOfStatus(violationStatus ?: ""),
    disputeEligibilityStatus = DisputeEligibilityStatus.valueOfStatus(disputeEligibilityStatus ?: ""),
    disputeStatus = DisputeStatus. valueOfStatus(disputeStatus ?: "")
)

/**
 * vehicleOwnerId comes from the caller, not from the response. Missing violation items give an
 * empty list and a missing total gives 0.0, while speedLimit and vehicleSpeed are copied
 * unchanged. sourceType, like the statuses above, is looked up with "" when null. paymentDate is
 * passed to toDate without ?., so a null value follows the converter's null handling.
 */
fun TrafficViolationDetailsResponse.toDomain(dateConverter: DateConverter, vehicleOwnerId: String) =
    TrafficViolationDetails(
        vehicleOwnerId = vehicleOwnerId,
        violationSummary = trafficViolationsSummaryModel?.toDomain(dateConverter),
        sourceType = ViolationSourceType.valueOfType(sourceType ?: ""),
        sourceTypeDesc = sourceTypeDesc?.toDomain(),
        violationItems = violationItemList?. map { it.toDomain() } ?: listOf(),
        totalAmount = totalAmount ?: 0.0,
        streetName = streetName ?: "",
        speedLimit = speedLimit,
        vehicleSpeed = vehicleSpeed,
        paymentDate = paymentDate.toDate(dateConverter),
        vehiclePlateNumber = vehiclePlateNumber ?: "",
        vehicleTypeDesc = vehicleTypeDesc?.toDomain(),
        vehicleBrand = vehicleBrand ?: "",
        vehicleModel = vehicleModel ?: "",
        mapCoordinates = mapCoordinates?.toDomain(),
        disputeSummary = disputeSummaryModel?.toDomain(dateConverter)
    )

/*** Attachment Models ***/

fun QabulAttachmentResponse.toDomain() = QabulAttachment(
    summary = this.attachmentSummary.toDomain(),
    attachment = this.attachment.toDomain()
)

/**
 * Copies the three fields unchanged with no defaults.
 */
fun AttachmentResponse.toDomain() = Attachment(
    fileName = this.fileName,
    content = this.content,
    type = this.type
)

/*** Qabul Request Models ***/

fun QabulRequestResponse.toDomain(dateConverter: DateConverter): QabulRequest = QabulRequest(
    requestId = this.requestId ?: "",
    clientName = this.clientName?.toDomain() ?: LocalizedValue(),
    purpose = this.purpose ?: "",
    requestNumber = this.requestNumber ?: "",
    expiryDateTime = this.expiryDateTime.toDate(dateConverter),
    requestProcessedDateTime = this.requestProcessedDateTime.toDate(dateConverter),
    requestStatus = this.requestStatus
)

/**
 * Maps each reason item in order through the mapper below.
 */
fun QabulRejectReasonsResponse.toDomain(): List<QabulRejectReason> = this.items.map { it.toDomain() }

/**
 * Copies the reason text and its id unchanged.
 */
fun QabulRejectReasonModel.toDomain(): QabulRejectReason =
    QabulRejectReason(qabulRejectReason = this.qabulRejectReason, rejectReasonId = this.rejectReasonId)

/**
 * A null response or a null name gives an empty LocalizedValue instead of null; otherwise arSA
 * fills valueAr and enUs fills valueEn. Because the receiver is nullable, a plain call on a
 * missing name through this function still gives a LocalizedValue, while a ?. call gives null.
 */
fun FullNameResponse?.toDomain() =
    this?.name?.let { LocalizedValue(valueAr = it.arSA, valueEn = it.enUs) } ?: LocalizedValue()

/*** Missing Document Report Models ***/

fun MissingDocumentReportResponse.toDomain(dateConverter: DateConverter): MissingDocumentReport =
    MissingDocumentReport(
        cityOfMissing = this.cityOfMissing ?: "",
        countryOfMissing = this.countryOfMissing ?: "",
        documentHolderId = this.documentHolderId ?: "",
        documentHolderName = this.documentHolderName?.name?.toDomain() ?: LocalizedValue(),
        documentVersion = this.documentVersion ?: "",
        informerId = this.informerId ?: "",
        informerName = this.informerName?.name?.toDomain() ?: LocalizedValue(),
        missingDocumentDate = this.missingDocumentDate.toDate(dateConverter),
        missingDocumentName = this.missingDocumentName ?: "",
        missingDocumentReason = this.missingDocumentReason ?: "",
        referenceNumber = this.referenceNumber ?: ""
    )

/**
 * Strings default to "", documentVersion to 0 and services to an empty list. documentHolderName is
 * mapped with a plain call but informerName with ?., so a missing informer name can stay null. The
 * comment field is read from missingDocumentComments.
 */
fun MissingDocumentSummaryModelResponse.toDomain(dateConverter: DateConverter): MissingDocumentSummary =
    MissingDocumentSummary(
        referenceNumber = this.referenceNumber ?: "",
        documentHolderId = this.documentHolderId ?: "",
        documentHolderName = this.documentHolderName.toDomain(),
        documentId = this.documentId ?: "",
        documentNumber = this.documentNumber ?: "",
        documentType = this.documentType ?: "",
        documentVersion = this.documentVersion ?: 0,
        informerId = this.informerId ?: "",
        informerName = this.informerName?.toDomain(),
        missingDocumentCity = this.missingDocumentCity ?: "",
        missingDocumentComment = this.missingDocumentComments ?: "",
        missingDocumentCountry = this.missingDocumentCountry ?: "",
        missingDocumentDate = this.missingDocumentDate.toDate(dateConverter),
        missingDocumentReason = this.missingDocumentReason ?: "",
        requestDateTime = this.requestDateTime?.toDate(dateConverter),
        services = this.services ?: listOf()
    )

/**
 * A null summary list gives an empty list instead of null.
 */
fun MissingDocumentSummaryResponse.toDomain(dateConverter: DateConverter): List<MissingDocumentSummary> =
    this.missingDocumentSummaryModel?.map { it.toDomain(dateConverter) } ?: listOf()

/*** Vehicle Registration Pre Info Models ***/

fun VehiclePreInfoResponse.toDomain(dateConverter: DateConverter): VehicleRegistrationPreInfo =
    VehicleRegistrationPreInfo(
        registrationId = this.vehicleRegistrationId,
        expiryDate = this.vehicleRegistrationExpiryDate?.toDate(dateConverter)
    )

/*** Authorization Requests Models ***/

fun SectorVisitAuthorizationModelResponse.toDomain(dateConverter: DateConverter): List<Authorization.SectorVisitSummaryAuthorization> =
    this.list.map { it.toDomain(dateConverter) }

/**
 * Both dates are passed to toDate without ?., so their null handling follows the converter.
 * Authorizer and authorized names are mapped with plain calls, while sector and service names use
 * ?. and can stay null. Both ids go to Id.create unchanged, and a missing record id becomes "".
 */
fun SectorVisitAuthorizationSummaryResponse.toDomain(dateConverter: DateConverter): Authorization.SectorVisitSummaryAuthorization =
    Authorization.SectorVisitSummaryAuthorization(
        id = id ?: "",
        issueDate = issueDateTime.toDate(dateConverter),
        expiryDate = expiryDateTime.toDate(dateConverter),
        sectorName = sectorName?.toDomain(),
        serviceName = sectorServiceName?.toDomain(),
        authorizerId = Id.create(authorizerId),
        authorizerName = authorizerName.toDomain(),
        authorizedId = Id.create(authorizedId),
        authorizedName = authorizedName.toDomain()
    )

/**
 * Id, names, sector, service, issue date and expiry date all come from the nested summary, which
 * is read without a null check, and mirror the summary mapper above. The accept, cancel and reject
 * flags default to false, and their dates are passed to toDate without ?.. Reference number and
 * details default to "".
 */
fun SectorVisitAuthorizationResponse.toDomain(dateConverter: DateConverter): SectorVisitAuthorization =
    SectorVisitAuthorization(
        id = this.summary.id ?: "",
        authorizerId = Id.create(this.summary.authorizerId),
        authorizerName = this.summary.authorizerName.toDomain(),
        authorizedId = Id.create(this.summary.authorizedId),
        authorizedName = this.summary.authorizedName.toDomain(),
        isAccepted = this.isAccepted ?: false,
        acceptedDate = this.acceptedDate.toDate(dateConverter),
        isCancelled = this.isCancelled ?: false,
        cancelledDate = this.cancelledDate.toDate(dateConverter),
        isRejected = this.isRejected ?: false,
        rejectedDate = this.rejectedDate.toDate(dateConverter),
        issueDate = this.summary.issueDateTime.toDate(dateConverter),
        sectorName = this.summary.sectorName?.toDomain(),
        serviceName = this.summary.sectorServiceName?.toDomain(),
        expiryDate = this.summary.expiryDateTime.toDate(dateConverter),
        isAutoAccepted = this.isAutoAccepted ?: false,
        referenceNumber = this.referenceNumber ?: "",
        details = this.details ?: ""
    )

/**
 * Maps each list entry through the single-authorization mapper and keeps their order.
 */
fun ServiceAuthorizationSummaryResponse.toDomain(dateConverter: DateConverter): List<Authorization.ServiceAuthorization> =
    this.list.map { it.toDomain(dateConverter) }

fun ServiceAuthorizationModelResponse.toDomain(dateConverter: DateConverter): Authorization.ServiceAuthorization =
    this.model.toDomain(dateConverter)

/**
 * Ids go through Id.create unchanged and the flags default to false. Missing service names become
 * "" before AuthorizationService.Type.valueOfService. A null authorizedServiceList or list, or a
 * null evdaraServicesListModel or services, gives an empty list. The end date is moved to the last
 * second of its day in the device's default time zone, so a converted 00:00:00 end becomes
 * 23:59:59 on the same day; milliseconds are not reset.
 */
fun ServiceAuthorizationResponse.toDomain(dateConverter: DateConverter): Authorization.ServiceAuthorization =
    Authorization.ServiceAuthorization(
        id = this.id,
        authorizerId = Id.create(this.authorizerId),
        authorizerName = this.authorizerName.toDomain(),
        createdDate = this.createdDate?.toDate(dateConverter),
        endDate = this.endDate?.toDate(dateConverter)?.let { date ->
            val calendar = Calendar.getInstance().apply {
                // time must be assigned before the hour, minute and second fields are set.
                // Assigning it afterwards would overwrite them with the original clock time.
                time = date
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
            }
            // Returns a new Date read from the adjusted calendar; the converted date object itself
            // is not changed.
            calendar.time
        },
        authorizedId = Id.create(this.authorizedId),
        authorizedName = this.authorizedName.toDomain(),
        isAccepted = this.isAccepted ?: false,
        acceptedDate = this.acceptedDate?.toDate(dateConverter),
        isCancelled = this.isCancelled ?: false,
        cancelledDate = this.cancelledDate?.toDate(dateConverter),
        isRejected = this.isRejected ?: false,
        rejectedDate = this.rejectedDate?.toDate(dateConverter),
        services = this.authorizedServiceList?.list?.map { AuthorizationService.Type.valueOfService(it.service ?: "") }
            ?: listOf(),
        personalServices = this.evdaraServicesListModel?.services?.map { IndividualService.valueOfService(it) }
            ?: listOf(),
        serviceAuthorizerType = ServiceAuthorizerType.valueOfType(this.serviceAuthorizerType ?: ""),
        serviceAuthorizerId = this.serviceAuthorizerId ?: "",
        authorizerIdExpiryDate = this.authorizerIdExpiryDate.toDate(dateConverter),
        authorizerPassportExpiryDate = this.authorizerPassportExpiryDate.toDate(dateConverter),
        authorizerPassportNumber = this.authorizerPassportNumber ?: ""
    )
