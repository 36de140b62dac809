package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.VisaDetails
import com.zalvotor.android.data.model.VisaRequest
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.data.model.VisitVisaTransaction
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.network.models.VisaBodyRequest
import com.zalvotor.android.network.models.toDomain
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource
import com.zenrenex.network.extractTransactionId

class IndividualRemoteImpl(
    private val dataSource: NetworkDataSource<EvdaraIndividualService>,
    private val dateConverter: DateConverter,
    private val dateFormatter: DateFormatter,
    private val baseUrl: String,
) : IndividualRemote {

    private var lastToken = ""

    /**
     * The extension reply is not the result; the transaction id taken from its location is fetched
     * again under the transaction type of the visa class.
     */
    override suspend fun extendSponsoreeExitReEntryVisa(
        visaDetails: VisaDetails,
        personId: String,
    ): Outcome<VisaTransaction> =
        dataSource.performRequest({ userId ->
            extendSponsoreeExitReEntryVisa(
                userId,
                personId,
                buildExtendVisaBody(buildVisaBody(visaDetails, null))
            ).await()
        }, locationMapper = { location, _ ->
            return@performRequest fetchVisaTransaction(
                location.extractTransactionId(),
                visaDetails.visaClass.toTransactionType()
            )
        })

    /**
     * Two requests in sequence: the location returned by the extension is turned into an API path
     * and fetched, and only that second response becomes the result.
     */
    override suspend fun extendVisitVisa(borderId: String): Outcome<VisitVisaTransaction> =
        dataSource.performRequest(ExtendVisitVisaRequest(borderId), locationMapper = { location, _ ->
            return@performRequest dataSource.performRequest({
                getVisitVisa(buildApiPath(location)).await()
            }, { response, _ ->
                return@performRequest Outcome.success(
                    VisitVisaTransaction(visitVisa = toDomain(response, dateConverter))
                )
            })
        }, errorContent = VisitVisaErrorMapper.instance())

    /**
     * Exactly one body is filled: visaDetails when present, otherwise the non-Iqama worker body
     * built from the whole request.
     */
    fun toVisaBodyRequest(visaRequest: VisaRequest, isForIssuance: Boolean?) = visaRequest.visaDetails?.let {
        VisaBodyRequest(visaBody = buildVisaBody(it, isForIssuance))
    } ?: VisaBodyRequest(
        finalVisaNonIqamaWorkerBody = buildNonIqamaWorkerBody(visaRequest)
    )

    suspend fun fetchAuthorizedVisaQuote(
        beneficiaryId: String,
        vendor: String,
        destination: String,
        beneficiaryType: BeneficiaryType,
    ): Outcome<Double> = dataSource.performRequest(getVisaAuthorizedQuote@{ userId ->
        return@getVisaAuthorizedQuote when (beneficiaryType) {
            BeneficiaryType.EVDARA -> getAuthorizedVisaQuote(
                userId, vendor, beneficiaryId, destination
            ).await()

            // This endpoint ignores beneficiaryId; only EVDARA sends it. Any other beneficiary
            // type throws before a service call.
            BeneficiaryType.NATIONAL_ID -> getAuthorizedUserVisaQuoteById(
                userId, vendor, destination
            ).await()

            else -> throw IllegalAccessException(baseUrl)
        }
    }, simpleSuccessMapper = VisaPreInfoMapper())

    /**
     * sector.name goes into both requests, so renaming a Sector constant changes the value sent.
     */
    override suspend fun getAppointment(
        sector: Sector,
        isCheckedAnonymously: Boolean,
        appointmentId: String,
    ): Outcome<Appointment> =
        dataSource.performRequest({ userId ->
            awaitAnonymousOrUser(isCheckedAnonymously,
                { getAnonymousAppointment(userId, sector.name, appointmentId) },
                { getAppointment(userId, sector.name, appointmentId) })
        }, { response, _ ->
            return@performRequest Outcome.success(toDomain(response, sector, dateConverter))
        })
}
