package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IqamaServiceType
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.data.model.IssuePassportData
import com.zalvotor.android.data.model.NonIqamaWorkerData
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PassportTransactionType
import com.zalvotor.android.data.model.VehicleAuthorizationDetails
import com.zalvotor.android.data.model.VehicleDriverAuthorization
import com.zalvotor.android.network.models.DualDateBody
import com.zalvotor.android.network.models.IssueDriverAuthorizationBody
import com.zalvotor.android.network.models.toIqamaTransaction
import com.zalvotor.android.network.models.toPassportTransaction
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource
import com.zenrenex.network.extractLastToken
import com.zenrenex.network.extractTransactionId
import java.util.Date
import javax.net.ssl.HttpsURLConnection

class IndividualRemoteImpl(
    private val dataSource: NetworkDataSource<EvdaraIndividualService>,
    private val dateConverter: DateConverter,
    private val dateFormatter: DateFormatter,
    private val baseUrl: String,
    ) : IndividualRemote {

    /**
     * Holds the last token taken from a See Other location; each such response overwrites it.
     */
    private var lastToken: String ?= null


    override suspend fun issueDependentPassport(
        dependentNuban: String,
        passportData: IssuePassportData
    ): Outcome<PassportTransaction> = dataSource.performRequest(
        request = { nuban ->
            issueDependentPassport(nuban, dependentNuban, passportData.body()).await()
        },
        handleOther = { location, statusCode ->
            // See Other: remember the last token of the location
            if(statusCode == HttpsURLConnection.HTTP_SEE_OTHER) {
                // A 303 response is not a finished result: only the last token of its location is
                // kept, replacing any earlier value, and the caller gets an empty outcome instead
                // of a transaction.
                lastToken = extractLastToken(location)
                Outcome.empty()
            } else {
                // Any other status is read as a location that carries a transaction id, which is
                // then fetched and mapped.
                val transactionID = extractTransactionId(location)
                transactionID.fetchTransaction { Outcome.success(it.toPassportTransaction(type = PassportTransactionType.ISSUE_PASSPORT,dateConverter = dateConverter)) }
            }
        },
        errorBodyMapper = PassportTransactionErrorMapper
    )

    /**
     * A missing authorization type throws inside the request block, before anything is sent.
     */
    override suspend fun issueDriverAuthorization(vehicleAuthorization: VehicleAuthorizationDetails): Outcome<VehicleDriverAuthorization> = dataSource.performRequest(
        request = { nuban ->
            val vehicleId       = vehicleAuthorization.vehicleInfo.vehicleId
            val samisId         = vehicleAuthorization.samisId()
            val authTypeId      = vehicleAuthorization.vehicleAuthorizationTime.authTypeId ?: throw IllegalStateException("no type provided")
            val startDate       = when {
                // The calendar flag picks which single field of the dual date is filled; a missing
                // start or end date falls back to the current time.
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
        handleOther = { location, statusCode ->
            if(statusCode == HttpsURLConnection.HTTP_SEE_OTHER) {
                lastToken = extractLastToken(location)
                Outcome.empty()
            } else {
                // Unlike the passport flow, the last token of this location is the authorization
                // id, not a transaction id, and it is looked up together with the vehicle id.
                val authorizationId = extractLastToken(location)
                val vehicleID       = vehicleAuthorization.vehicleInfo.vehicleId

                getVehicleDriverAuthorization(authorizationId,vehicleID)
            }
        },
        errorBodyMapper = ErrorOutcomeMapper
    )

    /**
     * Only dependent and self beneficiaries are accepted; any other type throws inside the request
     * block. The status code is not checked here, so every location is read as a transaction id.
     */
    override suspend fun issueIqama(
        iqamaRequesterID: String,
        worker: NonIqamaWorkerData,
        type: BeneficiaryType
    ): Outcome<IqamaTransaction> = dataSource.performRequest(
        request = { nuban ->
            when (type) {
                BeneficiaryType.DEPENDENT -> issueDependentIqama(
                    nuban,
                    iqamaRequesterID,
                    worker.issueIqamaBody()
                ).await()
                BeneficiaryType.SELF -> issueIqama(nuban, iqamaRequesterID, worker.issueIqamaBody())
                    .await()
                else -> throw IllegalAccessException("this services can'nt be done to this beneficiary type")
            }
        },
        handleOther = { location, _ ->
            val transactionID = extractTransactionId(location)
            transactionID.fetchTransaction {
                Outcome.success(
                    it.toIqamaTransaction(
                        type = IqamaServiceType.ISSUE,
                        dateConverter = dateConverter
                    )
                )
            }

        },
        errorBodyMapper = IqamaErrorMapper
    )


}
