package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Dashboard
import com.zalvotor.android.data.model.DeliveryDocument
import com.zalvotor.android.data.model.DeliveryRequestSummaryModel
import com.zalvotor.android.data.model.DeliveryRequestsList
import com.zalvotor.android.data.model.DigitalCardSummaryModel
import com.zalvotor.android.data.model.DocumentDeliveryListModel
import com.zalvotor.android.data.model.DrivingLicense
import com.zalvotor.android.data.model.EjarContractDetails
import com.zalvotor.android.data.model.EjarContractSummaryModel
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.Passport
import com.zalvotor.android.data.model.PassportPreInfo
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.network.models.toDomain
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource
import com.zenrenex.network.model.toGregorianDateDate
import java.util.Date

/**
 * Each method wraps one EvdaraIndividualService call in dataSource.performRequest and maps the
 * response into a data model. Only mappers that read dates receive dateConverter.
 */
internal class IndividualRemoteImpl(
    internal val dataSource: NetworkDataSource<EvdaraIndividualService>,
    internal val dateConverter: DateConverter,
    internal val baseUrl: String
) : IndividualRemote {

    private var lastToken: String? = null

    override suspend fun getDashboard(): Outcome<Dashboard> = dataSource.performRequest(
        request = { getDashboard() },
        responseHandler = { response, _ -> Outcome.success(response.toDomain(dateConverter)) }
    )

    override suspend fun getDeliveryDocumentById(deliveryDocumentId: String): Outcome<DeliveryDocument> = dataSource.performRequest(
        request = { getDeliveryDocumentById(deliveryDocumentId) },
        responseHandler = { response, _ -> Outcome.success(response.toDomain()) },
        errorHandler = { it.toDomain() }
    )

    override suspend fun getDeliveryRequestDetails(
        requestId: String
    ): Outcome<DeliveryRequestSummaryModel> = dataSource.performRequest(
        request = { getDeliveryRequestDetails(requestId) },
        responseHandler = { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
        errorHandler = { it.toDomain() }
    )

    override suspend fun getDeliveryRequests(): Outcome<DeliveryRequestsList> = dataSource.performRequest(
        request = { getDeliveryRequests() },
        responseHandler = { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
        errorHandler = { it.toDomain() }
    )

    override suspend fun getDependentMissingDocumentDetails(
        dependentId: String,
        missingDocumentId: String
    ): Outcome<MissingDocumentSummary> = dataSource.performRequest(
        request = { getDependentMissingDocumentDetails(dependentId, missingDocumentId) },
        responseHandler = { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
        errorHandler = { it.toDomain() }
    )

    override suspend fun getDependentMissingDocuments(dependentId: String): Outcome<List<MissingDocumentSummary>> = dataSource.performRequest(
        request = { getDependentMissingDocuments(dependentId) },
        responseHandler = { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
        errorHandler = { it.toDomain() }
    )

    override suspend fun getDependentPassport(personId: String): Outcome<Passport> = dataSource.performRequest(
        request = { getDependentPassport(personId) },
        responseHandler = { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
        errorHandler = { it.toDomain() }
    )

    /**
     * The service takes isMinor before personId, the reverse of this method's parameters; keep the
     * two orders matched when either signature changes. No errorHandler is given, so failures take
     * the data source's default handling.
     */
    override suspend fun getDependentPassportPdf(
        personId: String,
        isMinor: Boolean
    ): Outcome<PdfDownloadResponse> = dataSource.performRequest(
        request = { getDependentPassportPdf(isMinor, personId) },
        responseHandler = { response, _ -> Outcome.success(response.toDomain()) }
    )

    /**
     * preInfo is forwarded as given. No errorHandler is passed, so failures use the data source
     * default.
     */
    override suspend fun getDependentPassportsPreInfo(
        dependentId: String,
        preInfo: String
    ): Outcome<PassportPreInfo> = dataSource.performRequest(
        request = { getDependentPassportsPreInfo(dependentId, preInfo) },
        responseHandler = { response, _ -> Outcome.success(response.toDomain()) }
    )

    /**
     * Only this call passes a fallbackHandler, and it yields a successful empty list, so that path
     * reads as "no digital cards" rather than a failure. A null digitalCardType is passed to the
     * service unchanged.
     */
    override suspend fun getDigitalCards(digitalCardType: String?): Outcome<List<DigitalCardSummaryModel>> = dataSource.performRequest(
        request = { getDigitalCards(digitalCardType) },
        responseHandler = { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
        errorHandler = { it.toDomain() },
        fallbackHandler = { Outcome.success(emptyList()) }
    )

    override suspend fun getDocumentsAvailableForDelivery(): Outcome<DocumentDeliveryListModel> = dataSource.performRequest(
        request = { getDocumentsAvailableForDelivery() },
        responseHandler = { response, _ -> Outcome.success(response.toDomain()) },
        errorHandler = { it.toDomain() }
    )

    override suspend fun getDrivingLicenses(): Outcome<List<DrivingLicense>> = dataSource.performRequest(
        request = { getDrivingLicenses() },
        responseHandler = { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
        errorHandler = { it.toDomain() }
    )

    /**
     * Both arguments may be null and are forwarded unchanged. No errorHandler is given, so request
     * failures use the default handling, while a missing date in a successful response becomes an
     * empty outcome.
     */
    override suspend fun getDualDate(
        sourceDate: String?,
        sourceDateType: String?
    ): Outcome<Date> = dataSource.performRequest(
        request = { getDualDate(sourceDate, sourceDateType) },
        responseHandler = { response, _ ->
            // An unparseable Gregorian date yields an empty outcome instead of an error
            val date = response.toGregorianDateDate(dateConverter)
            if (date != null) Outcome.success(date) else Outcome.empty()
        }
    )

    override suspend fun getEjarContractDetails(
        contractId: String
    ): Outcome<EjarContractDetails> = dataSource.performRequest(
        request = { getEjarContractDetails(contractId) },
        responseHandler = { response, _ -> Outcome.success(response.toDomain()) },
        errorHandler = { it.toDomain() }
    )

    /**
     * Like the passport PDF call, no errorHandler is passed, so failures use the data source
     * default.
     */
    override suspend fun getEjarContractPdf(
        contractId: String
    ): Outcome<PdfDownloadResponse> = dataSource.performRequest(
        request = { getEjarContractPdf(contractId) },
        responseHandler = { response, _ -> Outcome.success(response.toDomain()) }
    )

    override suspend fun getEjarContractsList(): Outcome<List<EjarContractSummaryModel>> = dataSource.performRequest(
        request = { getEjarContractsList() },
        responseHandler = { response, _ -> Outcome.success(response.toDomain()) },
        errorHandler = { it.toDomain() }
    )
}
