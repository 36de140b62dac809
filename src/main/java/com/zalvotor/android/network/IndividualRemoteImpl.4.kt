package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.CreateBayanatiTransaction
import com.zalvotor.android.data.model.DeliveryRequestTransaction
import com.zalvotor.android.data.model.MuqeemPrintTransaction
import com.zalvotor.android.data.model.PersonRole
import com.zalvotor.android.data.model.VisaRequest
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.network.models.toDomain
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
  private var lastToken: String,
  private val baseUrl: String,
) : IndividualRemote {
  override suspend fun createDocumentRequest(
    deliveryDocumentId: String,
    nationalAddressId: String,
    mobileNumber: String,
    email: String,
  ): Outcome<DeliveryRequestTransaction> {
    // The delivery request is fetched by the last path token of the location returned on
    // acceptance.
    return dataSource.performRequest(
      CreateDocumentDeliveryRequest(deliveryDocumentId, nationalAddressId, mobileNumber, email),
      onAccepted = { location, _ -> fetchDeliveryRequest(location.extractLastToken()) }
    )
  }

  override suspend fun createAuthorizedVisa(
    sponsoreeId: String,
    personId: String,
    beneficiaryType: BeneficiaryType,
    visaRequest: VisaRequest,
    isForIssuance: Boolean
  ): Outcome<VisaTransaction> {
    // On acceptance, the transaction id taken from the location is fetched with a type resolved
    // from the visa request. Failures go through VisaTransactionErrorMapper.
    return dataSource.performRequest(
      { service, userId ->
        val bodyRequest = toVisaBodyRequest(visaRequest, isForIssuance)
        // For DEPENDENT, personId is sent as the service's sponsoreeId and this method's
        // sponsoreeId as dependentId; SPONSOREE sends personId alone. Any other type throws inside
        // the request lambda without calling the service.
        when (beneficiaryType) {
          BeneficiaryType.SPONSOREE ->
            service.createAuthorizedUserVisa(userId, personId, bodyRequest).await()

          BeneficiaryType.DEPENDENT ->
            service.createAuthorizedSponsoreeVisa(
              userId = userId,
              sponsoreeId = personId,
              dependentId = sponsoreeId,
              body = bodyRequest
            ).await()

          else -> throw IllegalAccessException(baseUrl)
        }
      },
      onAccepted = { location, _ ->
        fetchVisaTransaction(
          transactionId = location.extractTransactionId(),
          type = resolveTransactionType(visaRequest)
        )
      },
      customErrorMapper = VisaTransactionErrorMapper
    )
  }

  override suspend fun createAuthorizedMuqeemPrint(
    sponsoredPersonId: String,
    authorizationId: String
  ): Outcome<MuqeemPrintTransaction> {
    // Two calls: the print request answers with a location, which is then followed to load the
    // Muqeem details. The second call's outcome is returned, mapped with the SPONSOREE_AUTHORIZED
    // role.
    return dataSource.performRequest(
      AuthorizedMuqeemPrintRequest(authorizationId, sponsoredPersonId),
      onAccepted = { location, _ ->
        dataSource.performRequest(
          { service, _ -> service.getMuqeem(buildApiPath(location)).await() },
          onSuccess = { body, _ ->
            val muqeem = body.toDomain(
              role = PersonRole.SPONSOREE_AUTHORIZED,
              dateConverter = dateConverter
            )

            Outcome.success(MuqeemPrintTransaction(details = muqeem))
          }
        )
      }
    )
  }

  override suspend fun createBayanatiAuthorization(sectorId: String): Outcome<CreateBayanatiTransaction> {
    // Same two-step flow: the returned location is followed to load the created authorization.
    return dataSource.performRequest(
      CreateBayanatiAuthorizationLambda(sectorId),
      onAccepted = { location, _ ->
        dataSource.performRequest(
          { service, _ ->
            service.getBayanatiAuthorization(buildApiPath(location)).await()
          },
          onSuccess = { body, _ ->
            Outcome.success(CreateBayanatiTransaction(details = body.toDomain(dateConverter)))
          },
        )
      },
    )
  }
}
