package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.AbsentCaseTransaction
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.NewbornRegistrationTransaction
import com.zalvotor.android.data.model.VisaClass
import com.zalvotor.android.data.model.VisaRequest
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.data.model.VisaTransactionType
import com.zalvotor.android.network.models.TransactionResponse
import com.zalvotor.android.network.models.VerificationResponse
import com.zalvotor.android.network.models.VisaPreInfoResponse
import com.zalvotor.android.network.models.toAbsentCaseTransaction
import com.zalvotor.android.network.models.toNewbornRegistrationTransaction
import com.zalvotor.android.network.models.toVisaTransaction
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource
import com.zenrenex.network.extractLastToken
import com.zenrenex.network.extractTransactionId

class IndividualRemoteImpl(
    private val dataSource: NetworkDataSource<EvdaraIndividualService>,
    private val dateConverter: DateConverter,
    private val dateFormatter: DateFormatter,
    private val baseUrl: String
) : IndividualRemote {

    // Last token taken from a location header; sent along when refreshing the verification.
    private lateinit var lastToken: String

    /**
     * Only VISA, DEPENDENT and SELF are handled; any other beneficiary type throws
     * IllegalAccessException before a request is sent. SELF looks the quote up by visa request
     * alone, so quoteId is unused for it.
     */
    suspend fun getVisaQuoteAmount(
        quoteId: String,
        visaRequestId: String,
        beneficiaryType: BeneficiaryType
    ): Outcome<Double> = dataSource.performRequest(
        call = { service: EvdaraIndividualService, userId: String ->
            when (beneficiaryType) {
                BeneficiaryType.VISA -> service.getVisaQuote(userId, quoteId, visaRequestId).await()
                BeneficiaryType.DEPENDENT ->
                    service.getDependentVisaQuote(userId, quoteId, visaRequestId).await()
                BeneficiaryType.SELF ->
                    service.getUserVisaQuoteById(userId, visaRequestId).await()
                else -> throw IllegalAccessException(baseUrl)
            }
        },
        mapper = { response: VisaPreInfoResponse ->
            Outcome.success(response.amount)
        }
    )

    /**
     * The type is not read from the response, so the caller must supply it, for example from
     * resolveTransactionType.
     */
    suspend fun fetchVisaTransaction(
        transactionId: String,
        transactionType: VisaTransactionType
    ): Outcome<VisaTransaction> = fetchTransaction(transactionId) { transaction ->
        Outcome.success(transaction.toVisaTransaction(transactionType, dateConverter))
    }

    /**
     * Single and multiple exit re-entry both map to the same transaction type.
     */
    fun VisaClass.toTransactionType(): VisaTransactionType = when (this) {
        VisaClass.EXIT_RE_ENTRY, VisaClass.MULTIPLE_EXIT_RE_ENTRY -> VisaTransactionType.EXIT_RE_ENTRY_VISA
        VisaClass.FINAL_EXIT -> VisaTransactionType.FINAL_EXIT_VISA
    }

    /**
     * If visaDetails is present but its visa class is null, this throws instead of falling back to
     * final exit.
     */
    fun resolveTransactionType(visaRequest: VisaRequest): VisaTransactionType {
        // Without visa details the request is a final exit; with details the visa class is required.
        return if (visaRequest.visaDetails != null) {
            visaRequest.visaDetails?.visaClass?.toTransactionType()
                ?: throw IllegalStateException("visaDetails must not be null")
        } else {
            VisaTransactionType.FINAL_EXIT_VISA
        }
    }

    /**
     * lastToken is lateinit and is only assigned in releaseSponsoree, so calling this first throws
     * UninitializedPropertyAccessException. The response body is discarded and success yields an
     * empty outcome.
     */
    override suspend fun refreshVerification(): Outcome<Unit> =
        dataSource.performRequest(
            call = { service: EvdaraIndividualService, userId: String ->
                service.getOrRefreshVerification(
                    userId,
                    lastToken,
                    true
                ).await()
            },
            mapper = { _: VerificationResponse ->
                Outcome.empty()
            }
        )

    override suspend fun registerAsAbsent(personId: String): Outcome<AbsentCaseTransaction> =
        dataSource.performRequest(
            call = { service: EvdaraIndividualService, userId: String ->
                service.registerAsAbsent(userId, personId).await()
            },
            onSuccess = { location: String, _: Int ->
                fetchTransaction(location.extractTransactionId()) { transaction: TransactionResponse ->
                    Outcome.success(transaction.toAbsentCaseTransaction(dateConverter))
                }
            },
            errorMapper = AbsentCaseErrorMapper
        )

    override suspend fun registerNewborn(newbornRegistrationCaseId: String): Outcome<NewbornRegistrationTransaction> =
        dataSource.performRequest(
            call = { service: EvdaraIndividualService, roleId: String ->
                service.registerNewborn(roleId, newbornRegistrationCaseId).await()
            },
            onSuccess = { location: String, _: Int ->
                fetchTransaction(location.extractTransactionId()) { transaction: TransactionResponse ->
                    Outcome.success(transaction.toNewbornRegistrationTransaction(dateConverter))
                }
            }
        )

    override suspend fun rejectQabulRequest(
        requestId: String,
        isAccepted: Boolean,
        rejectReasonId: String
    ): Outcome<Unit> =
        dataSource.performRequest(
            call = { service: EvdaraIndividualService, userId: String ->
                service.rejectQabulRequest(userId, requestId, isAccepted, rejectReasonId).await()
            },
            onSuccess = { _: String, _: Int ->
                Outcome.empty()
            },
            errorMapper = RejectQabulErrorMapper
        )

    override suspend fun rejectTransfer(personId: String): Outcome<Unit> =
        respondToTransfer(personId, false)

    /**
     * The result carries no data; the location header is used only for its token.
     */
    override suspend fun releaseSponsoree(personId: String, samisId: String): Outcome<Unit> {
        return dataSource.performRequest(
            call = { service: EvdaraIndividualService, userId: String ->
                service.handOver(userId, personId, samisId).await()
            },
            onSuccess = { location: String, _: Int ->
                lastToken = location.extractLastToken()
                Outcome.empty()
            },
            transactionMapper = { _: Unit ->
                Outcome.empty()
            }
        )
    }

}
