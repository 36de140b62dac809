package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.BayanatiAuthorization
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.model.Visa
import com.zalvotor.android.data.model.VisaRequest
import com.zalvotor.android.network.models.toAuthorizer
import com.zalvotor.android.network.models.toDomain
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource
import com.zenrenex.network.extractLastToken

/**
 * Wraps EvdaraIndividualService calls in dataSource.performRequest, which passes the current user
 * id to each request and maps the response into an Outcome.
 */
class IndividualRemoteImpl(private val dataSource: NetworkDataSource<EvdaraIndividualService>,
                           private val dateConverter: DateConverter,
                           private val dateFormatter: DateFormatter,
                           private val baseUrl: String
) : IndividualRemote {

    private var lastToken: String = ""

    override suspend fun getAuthorizedVisaDetails(
        sponsoreeId: String,
        visaId: String,
        type: BeneficiaryType
    ): Outcome<Visa> {
        return dataSource.performRequest({ userId ->
            when(type){
                // Only USER and SPONSOREE have an endpoint; any other type throws inside the
                // request instead of calling the service.
                BeneficiaryType.USER -> getAuthorizedUserVisa(userId, visaId).await()
                BeneficiaryType.SPONSOREE -> getAuthorizedSponsoreeVisa(userId, visaId, sponsoreeId).await()
                else -> throw IllegalAccessException(baseUrl)
            }
        }, { response, _ ->
            Outcome.success(response.toDomain(dateConverter))
        })
    }

    override suspend fun getAuthorizedVisaQuote(
        sponsoreeId: String,
        visaId: String,
        request: VisaRequest,
        type: BeneficiaryType,
        isForIssuance: Boolean
    ): Outcome<Double> {
        // The quote value is not read from a response body; it comes from a second fetch that
        // follows the returned location.
        return dataSource.performRequest({ userId ->
            when (type) {
                BeneficiaryType.USER -> createAuthorizedUserVisaQuote(
                    userId,
                    visaId,
                    toVisaBodyRequest(request, isForIssuance)
                ).await()
                BeneficiaryType.SPONSOREE -> createAuthorizedVisaQuote(
                    userId,
                    visaId,
                    sponsoreeId,
                    toVisaBodyRequest(request, isForIssuance)
                ).await()
                else -> throw IllegalAccessException(baseUrl)
            }
        }, locationHandler = { location, code ->
            // The created quote is fetched by the id at the end of the returned location
            fetchAuthorizedVisaQuote(sponsoreeId, visaId, location.extractLastToken(), type)
        })
    }

    override suspend fun getAuthorizerSponsorees(authorizationId: String): Outcome<List<PersonSummary>> {
        // Any failure becomes an empty list, so callers cannot tell an error from having no
        // sponsorees.
        return dataSource.performRequest(
            { userId -> getAuthorizerSponsorees(userId, authorizationId).await() },
            { response, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = { Outcome.success(emptyList()) }
        )
    }

    override suspend fun getAuthorizers(): Outcome<List<AuthorizerItem>> {
        // Set to the current user's id by the request, so authorizations the user sent are left out
        var token = ""
        return dataSource.performRequest({ userId ->
            token = userId
            // token is set here before the await, so the response mapper that runs after it
            // filters by this user id.
            getServiceAuthorizations(userId).await()
        }, { response, _ ->
            Outcome.success(response.toDomain(dateConverter).filterNot { it.isSent(token) }.map { it.toAuthorizer() })
        }, errorMapper = { Outcome.success(emptyList()) })
    }


    override suspend fun getBayanatiAuthorization(referenceNumber: String): Outcome<BayanatiAuthorization?> {
        return dataSource.performRequest({ userId ->
            getBayanatiAuthorization(userId, referenceNumber).await()
        }, { response, _ ->
            Outcome.success(response.toDomain(dateConverter))
        })
    }

    /**
     * As with authorizers, errors become an empty list rather than a failure.
     */
    override suspend fun getBayanatiAuthorizations(): Outcome<List<BayanatiAuthorization>> {
        return dataSource.performRequest({ userId ->
            getBayanatiAuthorizations(userId).await()
        }, { response, _ ->
            Outcome.success(response.toDomain(dateConverter))
        }, errorMapper = { Outcome.success(emptyList()) })
    }

    /**
     * The request ignores the user id, and on error the caller's saved or default map is returned
     * unchanged as a success.
     */
    override suspend fun getConfigurations(lastSavedOrDefaultsConfigurations: Map<ConfigurationKey, String>): Outcome<Map<ConfigurationKey, String>> {
        return dataSource.performRequest({ getConfigurations().await() }, { response, _ ->
            Outcome.success(response.toDomain())
        }, errorMapper = { Outcome.success(lastSavedOrDefaultsConfigurations) })
    }

}
