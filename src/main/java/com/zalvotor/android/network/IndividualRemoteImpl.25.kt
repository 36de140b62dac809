package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.IssuePassportData
import com.zalvotor.android.data.model.NewPassportDetails
import com.zalvotor.android.data.model.PassportPreInfoData
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PassportTransactionType
import com.zalvotor.android.data.model.ReleaseSponsorshipTransaction
import com.zalvotor.android.data.model.SectorVisitAuthorization
import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zalvotor.android.data.model.TravelPermit
import com.zalvotor.android.data.model.UpdateType
import com.zalvotor.android.data.model.VehicleDriverAuthorization
import com.zalvotor.android.network.models.IssuePassportBody
import com.zalvotor.android.network.models.PassportPreInfoBody
import com.zalvotor.android.network.models.UpdatePassportBody
import com.zalvotor.android.network.models.toTransferCaseTransaction
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource
import com.zenrenex.network.extractLastToken
import com.zenrenex.network.extractToken
import com.zenrenex.network.extractTransactionId
import com.zenrenex.network.model.OtpBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import java.util.Date
import java.util.Objects

/**
 * lastToken is sent with every OTP verification, so all verify* calls share the same token state.
 */
class IndividualRemoteImpl(
    private val dataSource: NetworkDataSource<EvdaraIndividualService>,
    private val dateFormatter: DateFormatter,
    private val dateConverter: DateConverter,
    private var lastToken: String,
    private val baseUrl: String
): IndividualRemote {

    override suspend fun verifyServiceAuthorization(otpValue: String, refreshOtp: Boolean):
            Outcome<Unit> = verifyOtp(req = OtpBody(otpValue, refreshOtp)) {
        Outcome.success(Unit)
    }


    /**
     * The new authorization's id is the last token of the redirect location, and it is fetched
     * again to return the full record.
     */
    override suspend fun verifyServiceAuthorizationCreation(otpValue: String, refreshOtp: Boolean):
            Outcome<Authorization.ServiceAuthorization> =
        verifyOtp(req = OtpBody(otpValue, refreshOtp)) { token ->
            val serviceAuthorizationID = token.extractLastToken()
            getServiceAuthorization(serviceAuthorizationID)
        }

    override suspend fun verifyCancelDriverAuthorization(
        otpValue: String,
        refreshOtp: Boolean
    ): Outcome<Unit> = verifyOtp(req = OtpBody(otpValue, refreshOtp)) {
        Outcome.success(Unit)
    }

    /**
     * vehicleId comes from the caller, because the location yields only the authorization id.
     */
    override suspend fun verifyDriverAuthorization(
        otpValue: String,
        refreshOtp: Boolean,
        vehicleId: String
    ): Outcome<VehicleDriverAuthorization> = verifyOtp(req = OtpBody(otpValue, refreshOtp)) { transaction ->
        val authId = transaction.extractLastToken()
        getVehicleDriverAuthorization(authId, vehicleId)
    }

    override suspend fun verifySectorVisitAuthorizationCreation(
        otpValue: String, refreshOtp: Boolean
    ): Outcome<SectorVisitAuthorization> = verifyOtp(req = OtpBody(otpValue, refreshOtp)) { token ->
        getSectorVisitAuthorization(token.extractLastToken())
    }

    /**
     * Every handler here yields success(Unit), so the caller learns nothing beyond the call
     * completing.
     */
    override suspend fun updateServicePreference(preferenceId: String, enable: Boolean):
            Outcome<Unit> = dataSource.performRequest(
        { userId -> updateServicePreference(userId, preferenceId, enable).await() },
        { Outcome.success(Unit) },
        { Outcome.success(Unit) }
    ) { Outcome.success(Unit) }


    /**
     * Travel permit, sponsorship release and sponsorship change always send refreshOtp = false.
     */
    override suspend fun verifyTravelPermitIssuance(otpValue: String):
            Outcome<TravelPermit> = verifyOtp(req = OtpBody(otpValue, false)) { token ->
        val dependentId = token.extractToken("Dependents")
        // The dependent id is read from the redirect location's "Dependents" token. With an empty
        // location, this lookup gets an empty string.
        return@verifyOtp getTravelPermitDetails(dependentId)
    }

    override suspend fun verifySponsorshipRelease(otpValue: String):
            Outcome<ReleaseSponsorshipTransaction> =
        verifyOtp(req = OtpBody(otpValue, false)) { token ->
            Outcome.success(ReleaseSponsorshipTransaction(token.extractTransactionId()))
        }

    override suspend fun verifySponsorshipChange(otpValue: String):
            Outcome<SponsorshipTransferTransaction> =
        verifyOtp(req = OtpBody(otpValue, false)) { token ->
            val transactionId = token.extractTransactionId()
            // A second request loads the transfer case, whose dates are mapped through
            // dateConverter.
            transfer(transactionId) {
                Outcome.success(it.toTransferCaseTransaction(dateConverter))
            }
        }

    /**
     * The transaction id comes from the location, while type and beneficiaryId come from the
     * caller.
     */
    override suspend fun verifyPassportService(
        otpValue: String,
        refreshOtp: Boolean,
        type: PassportTransactionType,
        beneficiaryId: String
    ): Outcome<PassportTransaction>  = verifyOtp(req = OtpBody(otpValue, refreshOtp)) { token ->
        getPassportTransaction(token.extractLastToken(), type, beneficiaryId)
    }

    /**
     * Sends the OTP for verification and hands the location returned by the server to [redirect].
     */
    suspend fun <T> verifyOtp(
        req: OtpBody,
        redirect: suspend (String) -> Outcome<T>
    ): Outcome<T> = dataSource.performRequest(
        { userId -> doVerification(userId, lastToken, req).await() },
        onCreated = { response -> redirect(response.headers()["Location"].orEmpty()) },
        onAccepted = { response -> redirect(response.headers()["Location"].orEmpty()) }
    )

    fun IssuePassportData.body(): IssuePassportBody = IssuePassportBody(
        deliveryAddressId = deliveryAddressId,
        email = email,
        mobileNumber = mobileNumber,
        passportPeriod = passportPeriod
    )

    /**
     * The request field names differ from the model's: passportRenewCityId becomes renewCityId.
     */
    fun PassportPreInfoData.body(): PassportPreInfoBody = PassportPreInfoBody(
        deliveryAddressId = deliveryAddressId,
        passportPeriod = passportPeriod,
        renewCityId = passportRenewCityId,
        renewCityBranchId = passportRenewCityBranchId
    )

    /**
     * Extended passports send the expiry date as the renewal date, so only that date is required.
     * New passports need both the issue and expiry dates. A missing required date throws
     * NullPointerException with the given message before any request body exists.
     */
    fun toUpdatePassportBody(details: NewPassportDetails) = if (details.type == UpdateType.UPDATE_EXTENDED_PASSPORT)
        UpdatePassportBody.ExtendPassportBody(
            transactionType = details.type.name,
            nationalityId = details.issuingCountry.id,
            branchId = branchId(details.issuingCity),
            branchName = details.branchName(details.issuingCity),
            passportRenewalDate = dateFormatter.toShortGregorianDate(
                Objects.requireNonNull<Date>(details.expiryDate, "no expiry date"))
        ) else UpdatePassportBody.NewPassportBody(
        transactionType = details.type.name,
        passportNumber = details.number,
        ocr = details.ocr,
        issuanceDate = dateFormatter.toShortGregorianDate(
            Objects.requireNonNull<Date>(details.issueDate, "no issue date")),
        expiryDate = dateFormatter.toShortGregorianDate(
            Objects.requireNonNull<Date>(details.expiryDate, "no expiry date")),
        nationalityId = details.issuingCountry.id,
        branchId = branchId(details.issuingCity),
        branchName = details.branchName(details.issuingCity)
    )
}
