package com.zalvotor.android.network.models

import android.location.Address
import com.zalvotor.android.data.model.AbsentCaseTransaction
import com.zalvotor.android.data.model.AllowedPeriodForRenewIqama
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.DeliveryRequestStatus
import com.zalvotor.android.data.model.DeliveryRequestTransaction
import com.zalvotor.android.data.model.DocumentReplacementTransaction
import com.zalvotor.android.data.model.EService
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.IqamaServiceType
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.data.model.NewPassportDetails
import com.zalvotor.android.data.model.NewbornRegistrationTransaction
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PassportTransactionType
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.PersonRole
import com.zalvotor.android.data.model.UserBasic
import com.zalvotor.android.data.model.UserType
import com.zalvotor.android.data.model.VisaClass
import com.zalvotor.android.network.R
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.model.Gender
import com.zenrenex.network.model.toDate
import com.zenrenex.network.model.toDomain

/**
 * Map the response from API into domain
 * Parse the gender from API into domain
 */
fun String?.toGender(): Gender {
    return this?.let {
        // Only null falls back to UNSPECIFIED. Any other text, the empty string included, must
        // match a Gender constant name exactly, or valueOf throws IllegalArgumentException.
        Gender.valueOf(it)
    } ?: Gender.UNSPECIFIED
}

/**
 * Concatenate the address from [Address] model
 */
fun Address.getAddress(): String {
    // Each present part is followed by ", ", so the result keeps a trailing separator. For
    // example, locality "A" and countryName "B" give "A, B, ". When every part is null the result
    // is "".
    return buildString {
        append(this@getAddress.featureName?.let { "$it, " }.orEmpty())
        append(this@getAddress.thoroughfare?.let { "$it, " }.orEmpty())
        append(this@getAddress.locality?.let { "$it, " }.orEmpty())
        append(this@getAddress.postalCode?.let { "$it, " }.orEmpty())
        append(this@getAddress.countryName?.let { "$it, " }.orEmpty())
    }
}

// Returns the bytes paired with [key], or null when the key is null, empty or not present.
fun HashSet<Pair<String, ByteArray>>.getValue(key: String?): ByteArray? {
    // Check if the key is empty or null
    if (key.isNullOrEmpty()) {
        return null
    }

    // ByteArray equality is by identity, so the set can hold several pairs with the same key. In
    // that case the pair returned is the first one in the set's iteration order, which is
    // unspecified.
    return find { it.first == key }?.second
}

/**
 * A non-null name that matches no VisaClass constant makes valueOf throw instead of returning
 * null.
 */
fun getVisaClassOrNull(visaClass: String?): VisaClass? =
    if (visaClass == null) null else VisaClass.valueOf(visaClass)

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
        serviceAuthorizerType = serviceAuthorizerType,
        personalServices = personalServices,
        authorizerIdExpiryDate = authorizerIdExpiryDate,
        authorizerPassportExpiryDate = authorizerPassportExpiryDate,
        authorizerPassportNumber = authorizerPassportNumber
    )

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
        beneficiaryType = role.toBeneficiaryType(),
        nationality = nationality,
        religion = religion,
        occupation = occupation,
        services = services,
        visaNumber = visa,
        beneficiaryName = fullName,
        travellingInformationLabel = R.string.passport_information,
        beneficiaryInformationLabel = R.string.beneficiary_information,
        personalInformationLabel = R.string.beneficiary_information,
        allowedPeriodForRenewIqama = allowedPeriodForRenewIqama
    )

/**
 * This when has no else branch, so adding a PersonRole constant stops this from compiling until it
 * is mapped here.
 */
fun PersonRole.toBeneficiaryType(): BeneficiaryType = when (this) {
    PersonRole.DEPENDENT ->
        BeneficiaryType.DEPENDANT
    PersonRole.SPONSOREE ->
        BeneficiaryType.SPONSOREE
    PersonRole.SPONSOREE_AUTHORIZED ->
        BeneficiaryType.SPONSOREE_AUTHORIZED
}

fun String?.toDate(dateConverter: DateConverter) =
    dateConverter.convertFromGregorian(this)

fun String?.toDeliveryRequestStatus(): DeliveryRequestStatus {
    // Only null maps to EMPTY. The empty string is still passed to valueOfStatus.
    return this?.let { dr -> DeliveryRequestStatus.valueOfStatus(dr) }
        ?: DeliveryRequestStatus.EMPTY
}

fun DeliveryRequestSummaryModelResponse.toDeliveryRequestTransaction(dateConverter: DateConverter): DeliveryRequestTransaction {
    return DeliveryRequestTransaction(
        toDomain(dateConverter)
    )
}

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

fun UserBasicResponse.toDomain(
    servicesResponse: ServicesResponse?,
    dateConverter: DateConverter
): UserBasic {
    // Missing flags default to false, and missing alerts or services become empty lists. Other
    // text fields become "".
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

fun String?.toIqamaRenewalPeriod(): AllowedPeriodForRenewIqama {
    // Null and the empty string both map to UNKNOWN without reaching valueOfPeriod.
    return this?.takeIf { it.isNotEmpty() }?.let {
        AllowedPeriodForRenewIqama.valueOfPeriod(it)
    } ?: AllowedPeriodForRenewIqama.UNKNOWN
}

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

fun TransactionResponse.toNewbornRegistrationTransaction(dateConverter: DateConverter) =
    NewbornRegistrationTransaction(
        transactionDate.toDate(dateConverter),
        transactionNumber.orEmpty(),
        EService(),
        "",
        eserviceData?.newbornRegistrationResponse?.toDomain(dateConverter)
    )

/**
 * The country and city show "-" when passportDetails is omitted. Because dateConverter follows a
 * defaulted parameter, callers that skip passportDetails must pass dateConverter by name.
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
