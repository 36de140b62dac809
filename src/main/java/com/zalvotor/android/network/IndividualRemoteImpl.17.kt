package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.VehicleCoOwnerAuthorization
import com.zalvotor.android.data.model.VehicleCoOwnerAuthorizationSummary
import com.zalvotor.android.data.model.VehicleDriverAuthorization
import com.zalvotor.android.data.model.VehicleDriverAuthorizationSummary
import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.data.model.Verification
import com.zalvotor.android.data.model.Visa
import com.zalvotor.android.network.models.toDomain
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource

/**
 * Each method hands one request to dataSource and maps the response to a domain Outcome.
 * verificationParameter is a var, read again on every getVerification call.
 */
internal class IndividualRemoteImpl(
    val dataSource: NetworkDataSource<EvdaraIndividualService>,
    val dateConverter: DateConverter,
    val dateFormatter: DateFormatter,
    var verificationParameter: String,
    val baseUrl: String
) : IndividualRemote {

    override suspend fun getVehicleCoOwnerAuthorization(authorizationId: String): Outcome<VehicleCoOwnerAuthorization> =
        dataSource.performRequest(VehicleCoOwnerAuthorizationCall(authorizationId), { response, _ ->
            Outcome.success(response.toDomain(dateConverter))
        })

    override suspend fun getVehicleCoOwnerAuthorizations(): Outcome<List<VehicleCoOwnerAuthorizationSummary>> =
        dataSource.performRequest(
            VehicleCoOwnerAuthorizationsCall(),
            VehicleCoOwnerAuthorizationSummaryMapper()
        )

    override suspend fun getVehicleDriverAuthorization(
        authId: String,
        vehicleId: String
    ): Outcome<VehicleDriverAuthorization> =
        dataSource.performRequest(DriverAuthorizationCall(vehicleId, authId),
            { response, _ -> Outcome.success(response.toDomain(dateConverter)) })

    override suspend fun getVehicleDriverAuthorizationPdf(
        authId: String,
        vehicleId: String
    ): Outcome<PdfDownloadResponse> =
        dataSource.performRequest(DriverAuthorizationPdfRequest(authId, vehicleId), PdfDownloadMapper())

    override suspend fun getVehicleDriverAuthorizations(): Outcome<List<VehicleDriverAuthorizationSummary>> =
        dataSource.performRequest(VehicleAuthorizationsCall(), VehicleDriverAuthorizationSummaryMapper())

    /**
     * This is the only request here that passes ErrorListMapper, so its error responses are mapped
     * differently from the others.
     */
    override suspend fun getVehiclesDetails(vehicleId: String): Outcome<VehicleInfo> =
        dataSource.performRequest(
            VehicleDetailsCall(vehicleId),
            { response, _ -> Outcome.success(response.toDomain(dateConverter)) },
            errorListMapper = ErrorListMapper()
        )

    /**
     * The userId comes from performRequest. verificationParameter is read when the request runs,
     * so a new value applies to the next call.
     */
    override suspend fun getVerification(): Outcome<Verification> = dataSource.performRequest(
        { api, userId ->
            api.getOrRefreshVerification(userId, verificationParameter, false).await()
        },
        VerificationSuccessMapper(dateFormatter)
    )

    override suspend fun getVisaDetails(
        visaNumber: String,
        beneficiaryType: BeneficiaryType
    ): Outcome<Visa> = dataSource.performRequest({ api, userId ->
        when (beneficiaryType) {
            // USER looks up the visa by userId alone and ignores visaNumber.
            BeneficiaryType.USER -> api.getUserVisa(userId).await()
            BeneficiaryType.SPONSOREE -> api.getSponsoreeVisa(
                userId,
                visaNumber
            ).await()
            BeneficiaryType.DEPENDENT -> api.getDependentVisa(
                userId,
                visaNumber
            ).await()
            else -> throw IllegalAccessException(baseUrl)
        }
    }, { response, _ -> Outcome.success(response.toDomain(dateConverter)) })
}
