package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.DocumentReplacementTransaction
import com.zalvotor.android.data.model.MinorPassport
import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PassportTransactionType
import com.zalvotor.android.data.model.RenewPassportData
import com.zalvotor.android.data.model.VehicleRegistrationTransaction
import com.zalvotor.android.network.models.AttachmentBody
import com.zalvotor.android.network.models.RenewMinorPassportBody
import com.zalvotor.android.network.models.body
import com.zalvotor.android.network.models.toPassportTransaction
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource
import com.zenrenex.network.extractLastToken
import com.zenrenex.network.extractTransactionId

/**
 * Each call sends a request through dataSource, then turns the location and status code into a
 * follow-up lookup. Every error maps to an empty outcome rather than a failure.
 */
class IndividualRemoteImpl(
    private val dataSource: NetworkDataSource<EvdaraIndividualService>,
    private val dateConverter: DateConverter,
    private val dateFormatter: DateFormatter,
    private val baseUrl: String,
) : IndividualRemote {
    // Last token taken from a 303 redirect location
    private lateinit var lastToken: String

    override suspend fun renewMinorDependentPassport(dependentId: String, data: RenewPassportData): Outcome<MinorPassport> =
        dataSource.performRequest({ userId ->
            val body = RenewMinorPassportBody(data.body(), AttachmentBody(data.attachmentByteStream, data.attachmentType))
            renewMinorDependentPassport(userId, dependentId, body).await()
        }, map = { location, statusCode ->
            when (statusCode) {
                // A 303 keeps the redirect token and returns empty; any other status goes on to
                // load the minor's passport.
                303 -> {
                    lastToken = extractLastToken(location)
                    Outcome.empty()
                }
                else -> getMinorDependentPassport(dependentId)
            }
        }, errorMapper = { Outcome.empty() })

    override suspend fun renewPassport(data: RenewPassportData): Outcome<PassportTransaction> =
        dataSource.performRequest({ userId ->
            renewPassport(userId, data.body()).await()
        }, map = { location, statusCode ->
            when (statusCode) {
                // Same 303 handling as the other renewals; otherwise the transaction id is taken
                // from the location.
                303 -> {
                    lastToken = extractLastToken(location)
                    Outcome.empty()
                }
                else -> transactionOutcome(extractTransactionId(location)) { response ->
                    val transaction = response.toPassportTransaction(PassportTransactionType.RENEW_PASSPORT, dateConverter = dateConverter)
                    Outcome.success(transaction)
                }
            }
        }, errorMapper = { Outcome.empty() })

    override suspend fun renewVehicleRegistration(vehicleId: String): Outcome<VehicleRegistrationTransaction> {
        // Filled by the request lambda from the response body and read later in map, so the order
        // matters; a null body leaves it empty.
        var token = ""
        return dataSource.performRequest(
            { userId ->
                renewVehicleRegistration(userId, vehicleId).await().also { response ->
                    token = response.body().orEmpty()
                }
            }, map = { location, statusCode ->
                when (statusCode) {
                    // A 303 only stores the redirect token and yields an empty outcome; the
                    // transaction is not fetched.
                    303 -> {
                        lastToken = extractLastToken(location)
                        Outcome.empty()
                    }
                    else -> transactionOutcome(token) { response ->
                        Outcome.success(response.toVehicleTransaction())
                    }
                }
            }, errorMapper = { Outcome.empty() }
        )
    }

    /**
     * The status code is ignored here: the last token of the location is always used as the
     * missing-document id.
     */
    override suspend fun reportDependentMissingDocument(dependentId: String, data: MissingDocumentData): Outcome<MissingDocumentSummary> {
        return dataSource.performRequest({ userId ->
            reportDependentMissingDocument(userId, dependentId, data.body(dateFormatter)).await()
        }, map = { location, _ ->
            val missingDocumentId = extractLastToken(location)
            getDependentMissingDocumentDetails(dependentId, missingDocumentId)
        }, errorMapper = { Outcome.empty() })
    }

    override suspend fun reportMissingDocument(data: MissingDocumentData): Outcome<MissingDocumentSummary> {
        return dataSource.performRequest({ userId ->
            reportMissingDocument(userId, data.body(dateFormatter)).await()
        }, map = { location, _ ->
            val missingDocumentId = extractLastToken(location)
            getMissingDocumentDetails(missingDocumentId)
        }, errorMapper = { Outcome.empty() })
    }

    override suspend fun requestDocumentReplacement(
        documentsIds: List<String>,
        appointment: Appointment
    ): Outcome<DocumentReplacementTransaction> {
        // The transaction id comes from the location, not from the response body.
        return dataSource.performRequest({ userId ->
            requestDocumentReplacement(userId, DocumentReplacementBody.build(appointment, documentsIds)).await()
        }, map = { location, _ ->
            transactionOutcome(extractTransactionId(location)) { response ->
                val isSuccessful = response.status.value == 1
                val transactionId = OpaqueId(response.bookPortalTransactionId)
                val transaction = DocumentReplacementTransaction(isSuccessful, transactionId)
                Outcome.success(transaction)
            }
        }, errorMapper = { Outcome.empty() })
    }
}
