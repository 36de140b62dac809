/*
 * Sends authorized-service requests to the remote source, tagging each one with the authorization
 * id of the authorizer the user is acting for. Two mutable slots hold the current personal and
 * sponsoree authorizers. Each request reads its id from them when it is made, so they should be
 * set before any call. An unset slot gives an empty id instead of an error. Sponsored-person
 * lookups check local caches first and store successful network results, while every other call
 * goes straight to the remote.
 */
package com.zalvotor.android.data.repository

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.Muqeem
import com.zalvotor.android.data.model.MuqeemPrintTransaction
import com.zalvotor.android.data.model.NonIqamaWorkerData
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.model.VisaRequest
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess

class AuthorizationRepository constructor(
    private val individualRemote: IndividualRemote,
    private val sponsoredPersonCache: LocalDataSource<PersonDetails>,
    private val sponsoredPersonsCache: LocalDataSource<List<PersonSummary>>,
    private val authorizersCache: LocalDataSource<List<AuthorizerItem>>
) {
    /**
     * When null, the user is not acting for a personal authorizer. It is read by
     * personalAuthorizationId, isOnBehalfOfAuthorizer and canPerformAuthorizedPersonalServices.
     */
    var personalAuthorizer: AuthorizerItem? = null
    /**
     * The sponsoree counterpart of personalAuthorizer, read by sponsoreeAuthorizationId and
     * isOnBehalfOfAuthorizer.
     */
    var sponsoreesAuthorizer: AuthorizerItem? = null

    /**
     * Returns "" when no personal authorizer is set, so callers still send a request rather than
     * failing here.
     */
    fun personalAuthorizationId(): String = personalAuthorizer?.authorizationId ?: ""

    fun sponsoreeAuthorizationId(): String = sponsoreesAuthorizer?.authorizationId ?: ""

    /**
     * Maps the two authorized beneficiary types to their slot ids. Any other type throws
     * IllegalAccessException, so every method below that uses this rejects such types before the
     * remote is called. For example, SPONSOREE_AUTHORIZED with no sponsoree authorizer set returns
     * "".
     */
    fun authorizationIdFor(beneficiaryType: BeneficiaryType): String =
        when (beneficiaryType) {
            BeneficiaryType.PERSONAL_AUTHORIZED -> personalAuthorizationId()
            BeneficiaryType.SPONSOREE_AUTHORIZED -> sponsoreeAuthorizationId()
            else -> throw IllegalAccessException(" this service can be done only for PERSONAL_AUTHORIZED and SPONSOREE_AUTHORIZED")
        }


    /**
     * Same mapping as authorizationIdFor, but any other beneficiary type gives false instead of
     * throwing.
     */
    fun isOnBehalfOfAuthorizer(beneficiaryType: BeneficiaryType) =
        when (beneficiaryType) {
            BeneficiaryType.PERSONAL_AUTHORIZED -> personalAuthorizer != null
            BeneficiaryType.SPONSOREE_AUTHORIZED -> sponsoreesAuthorizer != null
            else -> false
        }

    /**
     * The comparison with true makes a null authorizer count as false.
     */
    fun canPerformAuthorizedPersonalServices() =
        personalAuthorizer?.canPerformPersonalServices() == true


    /**
     * Clears only the authorizers list cache. Both authorizer slots and the sponsored-person
     * caches stay as they are.
     */
    fun updatePersonalAuthorizationDetails() {
        authorizersCache.clear()
    }

    /**
     * Resets both slots so the id getters return "", but leaves every cache untouched.
     */
    fun clear() {
        sponsoreesAuthorizer = null
        personalAuthorizer = null
    }

    suspend fun getAuthorizerSponsoredPerson(
        sponsoredPersonId: String,
        fetchFromServer: Boolean
    ): Outcome<PersonDetails> {
        // This cache is keyed by sponsoredPersonId alone. The lambda supplies the network result
        // when the cache is bypassed or has no entry, and fetchFromServer is passed through to the
        // cache.
        return sponsoredPersonCache.getCachedOrNetwork(
            id = sponsoredPersonId,
            fetchFromServer = fetchFromServer
        ) {
            // The sponsoree id is read when the lambda runs, not when the method is entered. Only
            // a successful result is stored.
            individualRemote.getAuthorizedSponsoredPerson(
                sponsoredPersonId,
                sponsoreeAuthorizationId()
            ).doOnSuccess { sponsoree ->
                sponsoredPersonCache.store(
                    sponsoredPersonId,
                    sponsoree
                )
            }
        }
    }

    suspend fun getAuthorizerSponsoredPersons(fetchFromServer: Boolean): Outcome<List<PersonSummary>> {
        // Keyed by the sponsoree authorization id, so each authorizer gets its own cached list.
        // The id is read once, so the entry goes under the authorizer the request was made for.
        val authorizationId = sponsoreeAuthorizationId()
        return sponsoredPersonsCache.getCachedOrNetwork(id = authorizationId,
            fetchFromServer = fetchFromServer) {
            individualRemote.getAuthorizerSponsorees(
                authorizationId
            ).doOnSuccess { sponsorees ->
                sponsoredPersonsCache.store(
                    authorizationId,
                    sponsorees
                )
            }
        }
    }
    /**
     * This always uses the personal authorization id, whatever the beneficiary type of the
     * request.
     */
    suspend fun getAuthorizedDeliveryRequestDetails(requestId: String) =
        individualRemote.getAuthorizedDeliveryRequestDetails(requestId, personalAuthorizationId())

    /**
     * Acts for either authorizer through authorizationIdFor, so any other beneficiary type throws
     * before the remote is reached.
     */
    suspend fun getAuthorizedDocumentsAvailableForDelivery(
        beneficiaryType: BeneficiaryType
    ) =
        individualRemote.getAuthorizedDocumentsAvailableForDelivery(
            authorizationId = authorizationIdFor(beneficiaryType)
        )

    suspend fun getAuthorizedDeliveryDocumentById(
        deliveryDocumentId: String,
        beneficiaryType: BeneficiaryType
    ) =
        individualRemote.getAuthorizedDeliveryDocumentById(
            deliveryDocumentId = deliveryDocumentId,
            authorizationId = authorizationIdFor(beneficiaryType)
        )

    /**
     * The beneficiary type is passed both to choose the id and as a request argument of its own.
     */
    suspend fun getAuthorizedIqamaInformation(
        personId: String,
        beneficiaryType: BeneficiaryType
    ) =
        individualRemote.getAuthorizedIqamaInformation(
            sponsoredPersonId = personId,
            authorizationId = authorizationIdFor(beneficiaryType),
            beneficiaryType = beneficiaryType
        )


    suspend fun getAuthorizedVisaDetails(personId: String, beneficiaryType: BeneficiaryType) =
        individualRemote.getAuthorizedVisaDetails(personId, authorizationIdFor(beneficiaryType), beneficiaryType)

    /**
     * isForIssuance is passed through unchanged. The arguments follow the positional order of the
     * remote method, which differs from this method's own order.
     */
    suspend fun getAuthorizedVisaQuote(
        personId: String,
        visaRequest: VisaRequest,
        beneficiaryType: BeneficiaryType,
        isForIssuance: Boolean
    ) =
        individualRemote.getAuthorizedVisaQuote(
            personId,
            authorizationIdFor(beneficiaryType),
            visaRequest,
            beneficiaryType,
            isForIssuance
        )

    /**
     * This forwards visaRequest after beneficiaryType, the reverse of the order
     * getAuthorizedVisaQuote uses for the same remote side.
     */
    suspend fun createAuthorizedVisa(
        personId: String,
        beneficiaryType: BeneficiaryType,
        visaRequest: VisaRequest,
        isForIssuance: Boolean
    ) =
        individualRemote.createAuthorizedVisa(
            personId,
            authorizationIdFor(beneficiaryType),
            beneficiaryType,
            visaRequest,
            isForIssuance
        )

    suspend fun downloadAuthorizedVisaConfirmation(
        visaTransaction: String,
        beneficiaryType: BeneficiaryType
    ) =
        individualRemote.downloadAuthorizedVisaConfirmation(
            visaTransaction,
            authorizationIdFor(beneficiaryType),
            beneficiaryType
        )


    /**
     * The visa id is passed to the remote as its personId argument.
     */
    suspend fun cancelAuthorizedVisa(visaId: String, beneficiaryType: BeneficiaryType) =
        individualRemote.cancelAuthorizedVisa(
            personId = visaId,
            authorizationId = authorizationIdFor(beneficiaryType),
            beneficiaryType = beneficiaryType
        )

    /**
     * Only deliveryDocumentId, contact details and the resolved id are forwarded. beneficiaryType
     * is used only to choose the id.
     */
    suspend fun createAuthorizedDocumentRequest(
        deliveryDocumentId: String,
        nationalAddressId: String,
        mobileNumber: String,
        email: String,
        beneficiaryType: BeneficiaryType
    ) =
        individualRemote.createAuthorizedDocumentRequest(
            deliveryDocumentId = deliveryDocumentId,
            nationalAddressId = nationalAddressId,
            mobileNumber = mobileNumber,
            email = email,
            authorizationId = authorizationIdFor(beneficiaryType)
        )


    suspend fun getAuthorizedNationalAddresses(beneficiaryType: BeneficiaryType) =
        individualRemote.getAuthorizedNationalAddresses(authorizationIdFor(beneficiaryType=beneficiaryType))

    /**
     * Like getAuthorizedDeliveryRequestDetails, this is fixed to the personal authorizer.
     */
    suspend fun getAuthorizedDeliveryRequests() =
        individualRemote.getAuthorizedDeliveryRequests(personalAuthorizationId())


    /**
     * This and the other Muqeem calls always use the sponsoree id and take no beneficiary type.
     */
    suspend fun canAuthorizedPrintMuqeem(personId: String): Outcome<Muqeem> =
        individualRemote.canAuthorizedPrintMuqeem(
            personId = personId,
            authorizationId = sponsoreeAuthorizationId()
        )

    suspend fun createAuthorizedMuqeemPrint(personId: String)
            : Outcome<MuqeemPrintTransaction> =
        individualRemote.createAuthorizedMuqeemPrint(
            sponsoredPersonId = personId,
            authorizationId = sponsoreeAuthorizationId()
        )

    suspend fun downloadAuthorizedMuqeem(muqeemNumber: String): Outcome<PdfDownloadResponse> =
        individualRemote.downloadAuthorizedMuqeem(
            personId = muqeemNumber,
            authorizationId = sponsoreeAuthorizationId()
        )


    /**
     * Issuance is fixed to the sponsoree id, while renewal below chooses its id by beneficiary
     * type.
     */
    suspend fun issueAuthorizedIqama(borderId: String, iqamaData: NonIqamaWorkerData) =
        individualRemote.issueAuthorizedIqama(
            borderId = borderId,
            iqamaData = iqamaData,
            authorizationId = sponsoreeAuthorizationId()
        )

    /**
     * Named and positional arguments are mixed here, so renewIqamaPeriod and beneficiaryType
     * depend on their positions in the remote method's signature.
     */
    suspend fun renewAuthorizedIqama(
        sponsoredPersonId: String,
        renewIqamaPeriod: String,
        beneficiaryType: BeneficiaryType
    ) =
        individualRemote.renewAuthorizedIqama(
            personId = sponsoredPersonId,
            renewIqamaPeriod,
            authorizationId = authorizationIdFor(beneficiaryType),
            beneficiaryType
        )

}
