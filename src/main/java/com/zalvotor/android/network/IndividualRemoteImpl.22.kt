package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.DrivingLicenseRenewalTransaction
import com.zalvotor.android.data.model.IqamaServiceType
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PassportTransactionType
import com.zalvotor.android.data.model.RenewPassportData
import com.zalvotor.android.network.models.RenewIqamaBody
import com.zalvotor.android.network.models.toDomain
import com.zalvotor.android.network.models.toIqamaTransaction
import com.zalvotor.android.network.models.toPassportTransaction
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource
import com.zenrenex.network.extractLastToken
import com.zenrenex.network.extractTransactionId

/**
 * [IndividualRemote] implementation that makes network calls using Retrofit.
 */
internal class IndividualRemoteImpl(
    private val dataSource: NetworkDataSource<EvdaraIndividualService>,
    private val dateConverter: DateConverter,
    private val dateFormatter: DateFormatter,
    private val baseUrl: String,
) : IndividualRemote {

    /**
     * Written only when renewDependentPassport gets a 303. It lives on this instance, so each
     * later 303 overwrites it.
     */
    private var lastToken: String? = null

    /**
     * A successful renewal leads to a second request that loads the licence from the redirect
     * location, and that outcome becomes the result. The onError given here belongs to the renewal
     * request.
     */
    override suspend fun renewDrivingLicense(
        drivingLicenseId: String,
        renewPeriodValue: Int,
    ): Outcome<DrivingLicenseRenewalTransaction> =
        dataSource.performRequest(
            request = { userId -> renewDrivingLicense(userId, drivingLicenseId, renewPeriodValue).await() },
            onRedirect = { location, _ ->
                // Load the renewed licence from the redirect location.
                dataSource.performRequest(
                    { getDrivingLicense(buildApiPath(location)).await() },
                    { response, _ ->
                        Outcome.success(DrivingLicenseRenewalTransaction(response.toDomain(dateConverter)))
                    },
                )
            },
            onError = { it.toException(DrivingLicenseErrorMapping) },
        )

    override suspend fun renewDependentPassport(
        dependentId: String,
        renewData: RenewPassportData,
    ): Outcome<PassportTransaction> {
        // The userId comes from dataSource, not from the caller. renewData becomes the request
        // body inside the request lambda.
        return dataSource.performRequest(
            request = { userId -> renewDependentPassport(userId, dependentId, renewData.body()).await() },
            onRedirect = { location, statusCode ->
                // On 303 keep the last token of the location and return an empty outcome.
                if (statusCode == 303) {
                    lastToken = location.extractLastToken()
                    Outcome.empty()
                } else {
                    // Any redirect status other than 303 is taken to name a transaction. Its id is
                    // read from the location and that transaction is fetched.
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
            onError = { it.toException(PassportTransactionErrorMapper) },
        )
    }

    override suspend fun renewIqama(
        personId: String,
        renewIqamaPeriod: String,
        beneficiaryType: BeneficiaryType,
    ): Outcome<IqamaTransaction> {
        // Only the period goes in the body. personId and beneficiaryType are passed as call
        // arguments.
        val body = RenewIqamaBody(
            renewIqamaPeriod,
        )

        return dataSource.performRequest(
            request = { userId -> renewIqama(userId, personId, beneficiaryType, body).await() },
            onRedirect = { location, _ ->
                fetchTransaction(location.extractTransactionId()) { response ->
                    Outcome.success(response.toIqamaTransaction(IqamaServiceType.RENEW, dateConverter))
                }
            },
            onError = { it.toException(IqamaTransactionErrorMapper) },
        )
    }

    /**
     * This differs from renewIqama only by authorizationId. Both use the same redirect handling
     * and error mapper.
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
                renewAuthorizedIqama(userId, personId, beneficiaryType, authorizationId, body).await()
            },
            onRedirect = { location, _ ->
                fetchTransaction(location.extractTransactionId()) {
                    // Authorized renewals map to IqamaServiceType.RENEW just like plain ones, so
                    // the result does not tell the two apart.
                    Outcome.success(it.toIqamaTransaction(IqamaServiceType.RENEW, dateConverter))
                }
            },
            onError = { it.toException(IqamaTransactionErrorMapper) },
        )
    }

}
