package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.VisaDetails
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.network.models.DualDateBody
import com.zalvotor.android.network.models.VisaBody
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
    private val baseUrl: String
) : IndividualRemote  {

    lateinit var cachedValue: String

    /**
     * Succeeds or fails through the shared PDF mappers, and the caller gets an Outcome.
     */
    override suspend fun downloadQabulRequest(requestId: String): Outcome<PdfDownloadResponse> {
        return dataSource.performRequest(
            lambda = QabulRequestPdfRequest(requestId),
            modelMapper = PdfDownloadSuccessMapper(),
            errorMapper = PdfDownloadErrorMapper
        )
    }

    override suspend fun downloadAuthorizedVisaConfirmation(
        sponsoreeId: String,
        visaId: String,
        beneficiaryType: BeneficiaryType
    ): Outcome<PdfDownloadResponse> = dataSource.performRequest(
        lambda = { userId ->
            when (beneficiaryType) {
                // Only the sponsoree path sends sponsoreeId.
                BeneficiaryType.Sponsoree -> getAuthorizedSponsoreeVisaPdf(
                    userId,
                    visaId,
                    sponsoreeId
                ).await()

                BeneficiaryType.AuthorizedDependent -> getAuthorizedUserVisaPdf(userId, visaId)
                    .await()

                else -> throw IllegalAccessException(baseUrl)
            }
        },
        modelMapper = PdfDownloadMapper3()
    )

    override suspend fun downloadVisaConfirmation(
        visaId: String,
        beneficiaryType: BeneficiaryType
    ): Outcome<PdfDownloadResponse> = dataSource.performRequest(
        lambda = { userId ->
            when (beneficiaryType) {
                BeneficiaryType.Sponsoree -> getSponsoreeVisaPdf(userId, visaId).await()
                // visaId is not sent for an authorized dependent.
                BeneficiaryType.AuthorizedDependent -> getUserVisaPdf(userId).await()
                BeneficiaryType.NotAuthorizedDependent -> getDependentVisaPdf(
                    userId,
                    visaId
                ).await()

                else -> throw IllegalAccessException(baseUrl)
            }
        },
        modelMapper = PdfDownloadResponseLambda()
    )


    /**
     * A return-before date wins over duration. When a date is set, only the calendar named by
     * isReturnDateGregorian is filled and duration is dropped. With neither set, the body carries
     * only the visa class and isForIssuance.
     */
    fun buildVisaBody(visaDetails: VisaDetails, isForIssuance: Boolean? = null)
            : VisaBody = visaDetails.returnBeforeDate?.let {
        // Exactly one of gregorianDate and hijriDate is non-null, so the server receives the date
        // in a single calendar.
        if (visaDetails.isReturnDateGregorian) {
            VisaBody(
                visaDetails.visaClass.name,
                null,
                DualDateBody(
                    gregorianDate = dateFormatter.toShortGregorianDate(it),
                    hijriDate = null
                ),
                isForIssuance
            )
        } else {
            VisaBody(
                visaDetails.visaClass.name,
                null,
                DualDateBody(
                    gregorianDate = null,
                    hijriDate = dateFormatter.toShortHijriDate(it)
                ),
                isForIssuance
            )
        }
    } ?: run {
        // Duration is read only when returnBeforeDate is null.
        visaDetails.duration?.let {
            VisaBody(
                visaDetails.visaClass.name,
                it,
                null,
                isForIssuance
            )
        } ?: VisaBody(visaDetails.visaClass.name, null, null, isForIssuance)

    }

    /**
     * Inside the lambda, `this` is the lambda's receiver, not this class. The three-argument call
     * does not match this override, so it does not recurse. The created transaction is then loaded
     * from the id in the response location.
     */
    override suspend fun extendDependentExitReEntryVisa(
        visaDetails: VisaDetails,
        dependentId: String
    ): Outcome<VisaTransaction> = dataSource.performRequest(
        lambda = { userId ->
            this.extendDependentExitReEntryVisa(
                userId,
                dependentId,
                toExtendVisaBody(buildVisaBody(visaDetails))
            ).await()
        },
        locationMapper = { location, _ ->
            val transactionId = location.extractTransactionId()
            val transactionType = visaDetails.visaClass.toTransactionType()
            fetchVisaTransaction(transactionId, transactionType)
        }
    )


    /**
     * The transaction type comes from the requested visa class, not from the response.
     */
    override suspend fun extendExitReEntryVisa(visaDetails: VisaDetails)
            : Outcome<VisaTransaction> = dataSource.performRequest(
        lambda = { userId ->
            extendUserExitReEntryVisa(userId, toExtendVisaBody(buildVisaBody(visaDetails))).await()
        },
        locationMapper = { location, _ ->
            val transactionId = location.extractTransactionId()
            val transactionType = visaDetails.visaClass.toTransactionType()
            fetchVisaTransaction(transactionId, transactionType)
        }
    )

    override suspend fun downloadMuqeem(
        personId: String,
        beneficiaryType: BeneficiaryType
    ): Outcome<PdfDownloadResponse> = dataSource.performRequest(
        lambda = MuqeemPdfLambda(beneficiaryType, personId),
        modelMapper = PdfDownloadMapper5(),
        errorMapper = IndividualRemotePdfDownloadErrorMapper
    )


}
