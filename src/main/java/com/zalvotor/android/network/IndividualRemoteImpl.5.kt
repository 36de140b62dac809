package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.MuqeemPrintTransaction
import com.zalvotor.android.data.model.PersonRole
import com.zalvotor.android.data.model.PrisonAppointment
import com.zalvotor.android.data.model.SamisId
import com.zalvotor.android.data.model.SamisIdentityServicesTypeModel
import com.zalvotor.android.data.model.SectorVisitAuthorization
import com.zalvotor.android.network.models.AuthorizableServiceResponse
import com.zalvotor.android.network.models.AuthorizedServiceListResponse
import com.zalvotor.android.network.models.CreatePrisonAppointmentBody
import com.zalvotor.android.network.models.CreateSamisIdRequestBody
import com.zalvotor.android.network.models.CreateSectorVisitAuthorizationBody
import com.zalvotor.android.network.models.CreateServiceAuthorizationBody
import com.zalvotor.android.network.models.DualDateBody
import com.zalvotor.android.network.models.toDomain
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource
import com.zenrenex.network.extractLastToken
import java.util.Date

class IndividualRemoteImpl(
    private val dataSource: NetworkDataSource<EvdaraIndividualService>,
    private val dateConverter: DateConverter,
    private val dateFormatter: DateFormatter,
    private val baseUrl:String?
) : IndividualRemote {

    /**
     * Shared by both authorization calls and overwritten by each 303, so it holds only the most
     * recent token. Nothing here clears it.
     */
    private var lastToken: String? = null

    /**
     * Only the token from the location is returned. No follow-up fetch is made, unlike the other
     * create calls.
     */
    override suspend fun createFamilyCardDeliveryRequest(): Outcome<String> {
        return dataSource.performRequest(
            dataGetter = {
                createFamilyCardDeliveryRequest().await()
            },
            locationParser = { location, _ ->
                val token = location.extractLastToken()
                Outcome.success(token)
            }
        )
    }

    override suspend fun createMuqeemPrint(
        personId: String,
        beneficiaryType: BeneficiaryType
    ): Outcome<MuqeemPrintTransaction> {

        // This is a two-step call. The create response only gives a location, and a second request
        // reads the record behind it.
        return dataSource.performRequest(
            dataGetter = {
                createMuqeemPrint(personId, beneficiaryType).await()
            },
            locationParser = { location, _ ->
                return@performRequest dataSource.performRequest(
                    dataGetter = {
                        getMuqeem(buildApiPath(location)).await()
                    },
                    parser = { muqeemResponse, _ ->
                        Outcome.success(MuqeemPrintTransaction(
                            muqeem = muqeemResponse.toDomain(PersonRole.SPONSOREE, dateConverter)
                        ))
                    }
                )
            }
        )
    }

    override suspend fun createPrisonAppointment(
        prisonerId: String,
        scheduleId: String,
        timeSlotId: String
    ): Outcome<PrisonAppointment> {
        val createAppointmentBody =
            CreatePrisonAppointmentBody(scheduleId = scheduleId, timeSlot = timeSlotId)
        return dataSource.performRequest(
            dataGetter = {
                createPrisonerAppointment(prisonerId, createAppointmentBody).await()
            },
            locationParser = { location, _ ->
                val token = location.extractLastToken()
                getPrisonAppointment(prisonerId, token)
            }
        )
    }

    override suspend fun createSamisId(
        isGreg: Boolean,
        birthDay: Date,
        userId: String,
        identityServicesTypeModel: SamisIdentityServicesTypeModel
    ): Outcome<SamisId> {
        // sessionUserId from the data source goes into the request path, while userId goes into
        // the body. The two are separate values.
        return dataSource.performRequest(
            dataGetter = { sessionUserId ->
                val body: DualDateBody = when {
                    // Exactly one date form is sent and the other stays null, chosen by isGreg.
                    isGreg -> DualDateBody(
                        hijriDate = null,
                        gregorianDate = dateFormatter.toShortGregorianDate(
                            birthDay
                        )
                    )
                    else -> DualDateBody(
                        hijriDate = dateFormatter.toShortHijriDate(birthDay),
                        gregorianDate = null
                    )
                }
                val createSamisIdRequestBody =
                    CreateSamisIdRequestBody(userId = userId, birthDate = body, identityServicesTypeModel.name)
                createSamisId(sessionUserId, createSamisIdRequestBody).await()
            },
            locationParser = { location, _ ->
                val token = location.extractLastToken()
                return@performRequest getSamisId(token)
            }
        )
    }

    override suspend fun createSectorVisitAuthorization(
        sectorVisitId: String,
        sectorVisitServiceId: String,
        samisVerificationId: String,
        comment: String
    ): Outcome<SectorVisitAuthorization> {
        val createSectorVisitAuthorizationBodyBody =
            CreateSectorVisitAuthorizationBody(comment, samisVerificationId, sectorVisitId, sectorVisitServiceId)
        return dataSource.performRequest(
            dataGetter = {
                createSectorVisitAuthorization(createSectorVisitAuthorizationBodyBody)
                    .await()
            },
            locationParser = { location, code ->
                when (code) {
                    // A 303 stores the location token and yields an empty outcome.
                    303 -> {
                        // A 303 skips the follow-up fetch, so the caller gets an empty outcome and
                        // the token is kept only in lastToken.
                        lastToken = location.extractLastToken()
                        return@performRequest Outcome.empty<SectorVisitAuthorization>()
                    }
                    else -> {
                        val token = location.extractLastToken()
                        return@performRequest getSectorVisitAuthorization(token)
                    }
                }
            }
        )
    }

    override suspend fun createServiceAuthorization(
        services:List<String>,endDate:String,samisVerificationId: String
    ): Outcome<Authorization.ServiceAuthorization> {

        // Each service name is wrapped one-to-one. An empty list is sent as an empty package.
        val serviceList =
            AuthorizedServiceListResponse(services.map {
                AuthorizableServiceResponse(it)
            })
        // endDate is passed through unformatted as sessionDuration.
        val createSectorVisitAuthorizationBodyBody =
            CreateServiceAuthorizationBody(servicesPackage = serviceList,
                sessionDuration = endDate,samisVerificationId = samisVerificationId)
        return dataSource.performRequest(
            dataGetter = {
                createServiceAuthorization(createSectorVisitAuthorizationBodyBody)
                    .await()
            },
            locationParser = { location, code ->
                when (code) {
                    // A 303 stores the location token and yields an empty outcome.
                    303 -> {
                        // Same 303 handling as the sector visit call: it writes over any token
                        // stored earlier and returns an empty outcome.
                        lastToken = location.extractLastToken()
                        return@performRequest Outcome.empty<Authorization.ServiceAuthorization>()
                    }
                    else -> {
                        val  token = location.extractLastToken()
                        return@performRequest getServiceAuthorization(token)
                    }
                }
            }
        )
    }
}
