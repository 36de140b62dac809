package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.IssuePassportData
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.MinorPassport
import com.zalvotor.android.data.model.NewPassportDetails
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PassportTransactionType
import com.zalvotor.android.data.model.SamisId
import com.zalvotor.android.data.model.TravelPermit
import com.zalvotor.android.data.model.TravelPermitCreationDetails
import com.zalvotor.android.data.model.VehicleRegistrationPreInfo
import com.zalvotor.android.network.models.AttachmentBody
import com.zalvotor.android.network.models.IssueMinorPassportBody
import com.zalvotor.android.network.models.TransactionResponse
import com.zalvotor.android.network.models.toPassportTransaction
import com.zalvotor.android.network.models.toDomain
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.Transaction
import com.zenrenex.network.NetworkDataSource
import com.zenrenex.network.extractLastToken
import com.zenrenex.network.extractTransactionId

class IndividualRemoteImpl(
    private val dataSource: NetworkDataSource<EvdaraIndividualService>,
    private val dateConverter: DateConverter,
    private val dateFormatter: DateFormatter,
    private val baseUrl: String
) : IndividualRemote {

    /**
     * Shared by all three issue calls. Each 303 overwrites it, so it holds only the token from the
     * most recent redirect.
     */
    private var lastToken: String? = null

    override suspend fun issueMinorDependentPassport(
        personId: String,
        data: IssuePassportData
    ): Outcome<MinorPassport> =
        dataSource.performRequest(
            reqBlock = {
                issueMinorDependentPassport(
                    it, personId,
                    IssueMinorPassportBody(
                        passport = data.body(),
                        attachment = AttachmentBody(
                            byteStream = data.attachmentByteStream,
                            type = data.attachmentType
                        )
                    )
                ).await()
            },
            resOutcomeEmptyMapper = { location, code ->
                // A 303 carries a token in its location instead of a result
                if (code == 303) {
                    lastToken = extractLastToken(location)
                    // On the redirect path the caller gets an empty outcome, not a passport, and
                    // no follow-up request is made.
                    Outcome.empty<MinorPassport>()
                } else {
                    // Any other code costs a second request, so the returned passport is whatever
                    // the server reports for this person afterwards.
                    getMinorDependentPassport(personId)
                }
            },
            isSuccessCode = { code -> code == 303 }
        )


    override suspend fun issuePassport(data: IssuePassportData): Outcome<PassportTransaction> =
        dataSource.performRequest(
            reqBlock = { issuePassport(it, data.body()).await() },
            resOutcomeEmptyMapper = { location, code ->
                // A 303 carries a token in its location instead of a result
                if (code == 303) {
                    lastToken = extractLastToken(location)
                    Outcome.empty()
                } else {
                    // The location names the new transaction; its id drives a separate fetch whose
                    // result is tagged as an ISSUE_PASSPORT transaction.
                    val id = extractTransactionId(location)
                    fetchTransaction(id) {
                        Outcome.success(
                            it.toPassportTransaction(
                                PassportTransactionType.ISSUE_PASSPORT,
                                dateConverter = dateConverter
                            )
                        )
                    }
                }
            },
            isSuccessCode = { code -> code == 303 }
        )

    override suspend fun issueTravelPermit(
        dependentId: String,
        details: TravelPermitCreationDetails
    ): Outcome<TravelPermit> =
        dataSource.performRequest(
            reqBlock = {
                issueTravelPermit(it, dependentId, details.toIssueTravelPermitBody()).await()
            },
            resOutcomeEmptyMapper = { location, code ->
                // A 303 carries a token in its location instead of a result
                if (code == 303) {
                    lastToken = extractLastToken(location)
                    Outcome.empty<TravelPermit>()
                } else {
                    // Like the minor passport path, the permit is read back by dependent id rather
                    // than taken from this response.
                    getTravelPermitDetails(dependentId)
                }
            },
            isSuccessCode = { code -> code == 303 }
        )

    /**
     * Yields the typed city only when the chosen lookup item is the "other_city_id" entry; for a
     * listed city any typed text is dropped as null.
     */
    fun NewPassportDetails.otherCityOf(city: LookupItem): String? =
        if (city.id == "other_city_id") otherCity
        else null

    /**
     * Same rule as otherCityOf, but takes the typed text as an argument instead of reading it from
     * NewPassportDetails.
     */
    fun otherCityOrNull(city: LookupItem, otherCity: String): String? =
        if (city.id == "other_city_id") otherCity
        else null

    suspend fun lookupSamisId(samisId: String): Outcome<SamisId> =
        dataSource.performRequest(
            reqBlock = { getSamisId(it, samisId).await() },
            resMapper = { response, _ -> Outcome.success(response.toDomain(samisId)) }
        )

    /**
     * The caller's mapper decides the Outcome, which lets one request serve any Transaction
     * subtype.
     */
    suspend fun <T : Transaction> fetchTransaction(
        transactionId: String,
        mapper: suspend (TransactionResponse) -> Outcome<T>
    ): Outcome<T> =
        dataSource.performRequest(
            reqBlock = { getTransaction(it, transactionId).await() },
            resMapper = { response, _ -> mapper(response) }
        )

    /**
     * Unlike the lookups above, a 303 here counts as success and the body is still mapped with
     * dateConverter.
     */
    suspend fun getVehicleRegistrationPreInfo(
        vehicleId: String,
        preInfoId: String
    ): Outcome<VehicleRegistrationPreInfo> =
        dataSource.performRequest(
            reqBlock = { getVehicleRegistrationPreInfo(it, vehicleId, preInfoId).await() },
            resMapper = { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
            isSuccessCode = { code -> code == 303 }
        )

}
