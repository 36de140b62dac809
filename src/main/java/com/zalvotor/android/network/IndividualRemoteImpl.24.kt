package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.AppointmentEditType
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.NewPassportDetails
import com.zalvotor.android.data.model.PassportPreInfo
import com.zalvotor.android.data.model.PassportPreInfoData
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.TravelPermitCreationDetails
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.network.models.DualDateBody
import com.zalvotor.android.network.models.IssueTravelPermitBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource
import com.zenrenex.network.extractLastToken
import java.util.Date
import kotlinx.coroutines.Deferred
import retrofit2.Response

/**
 * Implements IndividualRemote by sending each call through dataSource, which supplies the client
 * and the current userId to every request lambda.
 */
class IndividualRemoteImpl(
    val dataSource: NetworkDataSource<EvdaraIndividualService>,
    val dateConverter: DateConverter,
    val dateFormatter: DateFormatter,
    val baseUrl: String,
) : IndividualRemote {
    var lastToken: String? = null

    /**
     * All three response callbacks return Success(Unit), so no response body is parsed for a
     * verification.
     */
    override suspend fun resourceVerifications(
        serviceType: IndividualService,
    ): Outcome<Unit> = dataSource.performRequest(
        { client, userId -> client.resourceVerifications(userId, serviceType.resourceTypes).await() },
        { _, _ -> Outcome.Success(Unit) },
        { _, _ -> Outcome.Success(Unit) },
        { _, _ -> Outcome.Success(Unit) },
        { Unit },
    )

    // Drops everything up to the host (or port) and prefixes the API base path.
    fun buildApiPath(location: String): String = when {
        location.contains(".com") -> buildApiPath(location.split(".com")[1])
        // Same stripping for text after "4567"; the recursion ends once neither marker is left,
        // and only then is the prefix added.
        location.contains("4567") -> buildApiPath(location.split("4567")[1])
        else -> "evdara/individual/eservices/api/v3$location"
    }

    /**
     * Two steps: the pre-info is posted first, then the last token in the response body is used to
     * fetch the resulting PassportPreInfo.
     */
    override suspend fun sendDependentPassportsPreInfo(
        dependentId: String,
        preInfo: PassportPreInfoData,
    ): Outcome<PassportPreInfo> = dataSource.performRequest(
        sessionRequest = { client, userId ->
            client.sendDependentPassportsPreInfo(userId, dependentId, preInfo.body()).await()
        },
        sessionRequestNextStep = { bodyString, _ ->
            getDependentPassportsPreInfo(dependentId, bodyString.extractLastToken())
        },
    )

    /**
     * Same two-step flow as the dependent variant, without a dependentId.
     */
    override suspend fun sendPassportsPreInfo(
        preInfo: PassportPreInfoData,
    ): Outcome<PassportPreInfo> = dataSource.performRequest(
        sessionRequest = { client, userId -> client.sendPassportsPreInfo(userId, preInfo.body()).await() },
        sessionRequestNextStep = { bodyString, _ -> getPassportsPreInfo(bodyString.extractLastToken()) },
    )

    /**
     * The authorization id is sent as serviceParameters; the response is treated as in
     * resourceVerifications.
     */
    override suspend fun serviceAuthorizedResourceVerifications(
        serviceType: IndividualService,
        authorizationId: String,
    ): Outcome<Unit> = dataSource.performRequest(
        { client, userId ->
            client.serviceAuthorizedResourceVerification(
                userId = userId,
                serviceParameters = authorizationId,
                resourceTypes = serviceType.resourceTypes,
            ).await()
        },
        { _, _ -> Outcome.Success(Unit) },
        { _, _ -> Outcome.Success(Unit) },
        { _, _ -> Outcome.Success(Unit) },
        { Unit },
    )

    /**
     * Like serviceAuthorizedResourceVerifications, but scoped to the person given as
     * beneficiariesId.
     */
    override suspend fun serviceAuthorizedSponsoreeResourceVerifications(
        personId: String,
        serviceType: IndividualService,
        authorizationId: String,
    ): Outcome<Unit> = dataSource.performRequest(
        { client, userId ->
            client.serviceSponsoreeAuthorizedResourceVerification(
                userId = userId,
                serviceParameters = authorizationId,
                beneficiariesId = personId,
                resourceTypes = serviceType.resourceTypes,
            ).await()
        },
        { _, _ -> Outcome.Success(Unit) },
        { _, _ -> Outcome.Success(Unit) },
        { _, _ -> Outcome.Success(Unit) },
        { Unit },
    )

    /**
     * Same Success(Unit) handling as resourceVerifications, scoped to one beneficiary.
     */
    override suspend fun sponsoreeResourceVerifications(
        personId: String,
        serviceType: IndividualService,
    ): Outcome<Unit> = dataSource.performRequest(
        { client, userId ->
            client.sponsoreeResourceVerifications(
                userId = userId,
                beneficiariesId = personId,
                resourceTypes = serviceType.resourceTypes,
            ).await()
        },
        { _, _ -> Outcome.Success(Unit) },
        { _, _ -> Outcome.Success(Unit) },
        { _, _ -> Outcome.Success(Unit) },
        { Unit },
    )

    // Only the chosen request is created and awaited.
    suspend fun <T> awaitAnonymousOrUser(
        isAnonymous: Boolean,
        anonymous: () -> Deferred<Response<T>>,
        user: () -> Deferred<Response<T>>,
    ): Response<T> = (if (isAnonymous) anonymous() else user()).await()

    /**
     * A missing start or end date falls back to the current time, and each date carries exactly
     * one calendar, Gregorian or Hijri, chosen by isGregorian.
     */
    fun TravelPermitCreationDetails.toIssueTravelPermitBody() = IssueTravelPermitBody(
        docTypeId = documentType.id,
        permitTypeId = permitType.id,
        startDate = if (isGregorian) DualDateBody(hijri = null, gregorian = dateFormatter.toShortGregorianDate(startDate ?: Date()))
        else DualDateBody(hijri = dateFormatter.toShortHijriDate(startDate ?: Date()), gregorian = null),
        endDate = if (isGregorian) DualDateBody(hijri = null, gregorian = dateFormatter.toShortGregorianDate(endDate ?: Date()))
        else DualDateBody(hijri = dateFormatter.toShortHijriDate(endDate ?: Date()), gregorian = null),
    )

    /**
     * After the update, the appointment is read back using the last token of the update response
     * and the same sector and anonymity.
     */
    override suspend fun updateAppointment(
        appointmentId: String,
        appointmentEditType: AppointmentEditType,
        serviceSector: Sector,
        isAnonymous: Boolean,
        services: List<String>,
        regionId: String,
        branchId: String,
        scheduleId: String,
        timeSlotId: String,
        appointmentDate: String?,
        transactionCount: Int,
        cityId: String?,
    ): Outcome<Appointment> = dataSource.performRequest(
        sessionRequest = { client, userId ->
            awaitAnonymousOrUser(
                isAnonymous,
                {
                    // The anonymous call takes no userId, so the session userId is ignored on this
                    // path.
                    client.updateAnonymousAppointment(
                        appointmentId, serviceSector, appointmentEditType, services, regionId, branchId,
                        scheduleId, timeSlotId, appointmentDate, transactionCount, cityId,
                    )
                },
                {
                    // The user call sends the same fields as the anonymous one, plus userId first.
                    client.updateAppointment(
                        userId, appointmentId, serviceSector, appointmentEditType, services, regionId, branchId,
                        scheduleId, timeSlotId, appointmentDate, transactionCount, cityId,
                    )
                },
            )
        },
        sessionRequestNextStep = { bodyString, code ->
            getAppointment(serviceSector, isAnonymous, bodyString.extractLastToken())
        }
    )

    /**
     * All three branches send the same body and differ only in endpoint; the next step turns the
     * last token of the response into the transaction.
     */
    override suspend fun updatePassport(
        beneficiariesId: String,
        beneficiaryType: BeneficiaryType,
        details: NewPassportDetails,
    ): Outcome<PassportTransaction> = dataSource.performRequest(
        sessionRequest = { client, userId ->
            when (beneficiaryType) {
                // A customer updates their own passport, so beneficiariesId is not sent.
                BeneficiaryType.CUSTOMER -> client.updateUserPassport(
                    userId = userId,
                    updatePassportBody = details.toUpdatePassportBody()
                ).await()

                BeneficiaryType.SPONSORED -> client.updateSponsoreePassport(
                    userId = userId,
                    beneficiariesId = beneficiariesId,
                    updatePassportBody = details.toUpdatePassportBody()
                ).await()

                // Any type other than these three throws inside the request lambda before anything
                // is sent.
                BeneficiaryType.DEPENDENT -> client.updateDependentPassport(
                    userId = userId,
                    beneficiariesId = beneficiariesId,
                    updatePassportBody = details.toUpdatePassportBody()
                ).await()

                else -> throw IllegalAccessException(baseUrl)
            }
        },
        sessionRequestNextStep = { bodyString, code -> PassportTransaction.tryNextStep(bodyString.extractLastToken())
        }
    )

}
