package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.DeliveryRequestTransaction
import com.zalvotor.android.data.model.IqamaServiceType
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.NonIqamaWorkerData
import com.zalvotor.android.data.model.Passport
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.model.VisaRequest
import com.zalvotor.android.data.model.VisitVisa
import com.zalvotor.android.data.model.VisitVisaSummary
import com.zalvotor.android.network.models.DeliveryRequestSummaryModelResponse
import com.zalvotor.android.network.models.PassportResponse
import com.zalvotor.android.network.models.TransactionResponse
import com.zalvotor.android.network.models.VisitVisaDetailsResponse
import com.zalvotor.android.network.models.VisitVisasResponse
import com.zalvotor.android.network.models.toDeliveryRequestTransaction
import com.zalvotor.android.network.models.toDomain
import com.zalvotor.android.network.models.toIqamaTransaction
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource
import com.zenrenex.network.extractLastToken
import com.zenrenex.network.extractTransactionId

/**
 * Every call goes through dataSource.performRequest, which hands each service call the user id.
 * Dates in responses are mapped with dateConverter.
 */
internal class IndividualRemoteImpl(
    private val dataSource: NetworkDataSource<EvdaraIndividualService>,
    private val dateConverter: DateConverter,
    private val dateFormatter: DateFormatter,
    private val baseUrl: String
) : IndividualRemote {

    private lateinit var lastToken: String

    /**
     * The quote does not come from the request's own response. performRequest gets the amount
     * through onNavigation, which reads it from the last token of the redirect location. Only
     * MYSELF, WORKER and DEPENDENT are handled; any other beneficiary type throws inside the
     * request lambda, so no service call is made for it.
     */
    override suspend fun getVisaQuote(
        city: String,
        serviceBeneficiary: VisaRequest,
        beneficiaryType: BeneficiaryType,
        isForIssuance: Boolean
    ): Outcome<Double> {
        return dataSource.performRequest(
            request = { userId ->
                when (beneficiaryType) {
                    // The user's own quote takes no city. Worker and dependent quotes pass the
                    // city through, and all three build the body the same way from
                    // serviceBeneficiary and isForIssuance.
                    BeneficiaryType.MYSELF -> createUserVisaQuote(
                        userId,
                        createVisaBodyRequest(serviceBeneficiary, isForIssuance)
                    ).await()
                    BeneficiaryType.WORKER -> createVisaQuote(
                        userId,
                        city,
                        createVisaBodyRequest(serviceBeneficiary, isForIssuance)
                    ).await()
                    BeneficiaryType.DEPENDENT -> createDependentVisaQuote(
                        userId,
                        city,
                        createVisaBodyRequest(serviceBeneficiary, isForIssuance)
                    ).await()
                    else -> throw IllegalAccessException(baseUrl)
                }
            },
            // The quote itself is read from the redirect location's last token
            onNavigation = { location: String, _ ->
                fetchVisaQuote(
                    city,
                    location.extractLastToken(),
                    beneficiaryType
                )
            }
        )
    }

    /**
     * The identity errorMapper passes errors through unchanged.
     */
    override suspend fun getVisitVisaDetails(visitVisaId: String): Outcome<VisitVisa> {
        return dataSource.performRequest(
            request = { userId ->
                getVisitVisaDetails(
                    userId,
                    visitVisaId
                ).await()
            },
            onSuccess = { response: VisitVisaDetailsResponse, _ -> Outcome.success(response.toDomain(dateConverter)) },
            errorMapper = { error -> error }
        )
    }

    override suspend fun getVisitVisas(): Outcome<List<VisitVisaSummary>> {
        return dataSource.performRequest(
            request = { userId -> getVisitVisas(userId).await() },
            onSuccess = { response: VisitVisasResponse, _ -> Outcome.success(response.toDomain(dateConverter)) },
            errorMapper = { error -> error }
        )
    }

    // The "other city" entry carries no real id
    fun cityIdOrNull(city: LookupItem): String? = if (city.id == "other_city_id") null else city.id

    /**
     * Unlike the visit visa calls, no errorMapper is passed here.
     */
    suspend fun fetchDeliveryRequest(deliveryRequestId: String): Outcome<DeliveryRequestTransaction> {
        return dataSource.performRequest(
            request = { userId -> getDeliveryRequestDetails(userId, deliveryRequestId).await() },
            onSuccess = { response: DeliveryRequestSummaryModelResponse, _ -> Outcome.success(response.toDeliveryRequestTransaction(dateConverter)) }
        )
    }

    /**
     * The check is made for the beneficiary's id, and the result is the mapped passport rather
     * than a yes/no flag.
     */
    override suspend fun isUpdatePassportAvailable(serviceBeneficiary: ServiceBeneficiary): Outcome<Passport> {
        return dataSource.performRequest(
            request = { userId ->
                isUpdatePassportAvailable(
                    userId,
                    serviceBeneficiary.id
                ).await()
            },
            onSuccess = { response: PassportResponse, _ -> Outcome.success(response.toDomain(dateConverter)) }
        )
    }

    /**
     * The issue call returns no transaction body. onNavigation takes the transaction id from the
     * redirect location, fetches that transaction and maps it as an ISSUE iqama transaction.
     */
    override suspend fun issueAuthorizedIqama(
        city: String,
        workerData: NonIqamaWorkerData,
        physicalBorderNumber: String
    ): Outcome<IqamaTransaction> {
        return dataSource.performRequest(
            request = { userId ->
                issueAuthorizedIqama(
                    userId,
                    physicalBorderNumber,
                    city,
                    workerData.toIssueIqamaBody()
                ).await()
            },
            // The created transaction is fetched from the id in the redirect location
            onNavigation = { location: String, _ ->
                fetchTransaction(
                    location.extractTransactionId()
                ) { transactionId: TransactionResponse ->
                    Outcome.success(transactionId.toIqamaTransaction(IqamaServiceType.ISSUE, dateConverter))
                }
            },
            errorMapper = { error -> error }
        )
    }
}
