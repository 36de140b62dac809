package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.DeliveryRequestTransaction
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.data.model.VisaTransactionType
import com.zalvotor.android.data.repository.appointment.Sector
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
    private val baseUrl: String
) : IndividualRemote {

    /**
     * Written only by the failure handlers below; each write replaces the previous value.
     */
    private var lastToken: String? = null

    override suspend fun cancelPrisonAppointment(
        prisonerId: String,
        appointmentId: String
    ): Outcome<Unit> {
        return dataSource.performRequest(
            CancelPrisonAppointmentCall(prisonerId, appointmentId),
            success = UnitSuccessLambda()
        )
    }

    override suspend fun cancelReceivedVehicleAuthorization(authorizationId: String): Outcome<Unit> {
        return dataSource.performRequest(
            CancelVehicleAuthorizationLambda(authorizationId),
            failed = { location, code ->
                if (code == 303) lastToken = location.extractLastToken()
                Outcome.empty()
            },
            success = UnitSuccessOutcome()
        )
    }

    override suspend fun cancelSentVehicleAuthorization(vehicleId: String, authorizationId: String): Outcome<Unit> {
        return dataSource.performRequest(
            CancelAuthorizationLambda(vehicleId, authorizationId),
            success = SuccessOutcomeSuspend()
        )
    }

    override suspend fun cancelServiceAuthorization(serviceAuthorizationId: String): Outcome<Unit> {
        // Unlike the vehicle cancellation above, this failure handler overwrites lastToken for
        // every response code, not just 303.
        return dataSource.performRequest(
            CancelAuthorizationFetcher(serviceAuthorizationId),
            failed = { location, _ ->
                lastToken = location.extractLastToken()
                Outcome.empty()
            },
            success = SuccessUnitLambda2()
        )
    }

    override suspend fun cancelTravelPermit(dependentId: String): Outcome<Unit> {
        return dataSource.performRequest(
            CancelTravelPermitCall(dependentId),
            CancelTravelPermitResponseLambda(),
            CancelTravelPermitFailedLambda(),
            CancelTravelPermitSuccessLambda(),
            CancelTravelPermitOutcomeMapper
        )
    }

    override suspend fun cancelVisa(ownerId: String, beneficiaryType: BeneficiaryType): Outcome<VisaTransaction> {
        // The user id comes from the data source; beneficiaryType picks the endpoint, and only
        // CHILD and DEPENDANT send ownerId. On failure, the transaction id in the location is used
        // to fetch the CANCEL_VISA transaction, so the caller gets a VisaTransaction, not the bare
        // failure.
        return dataSource.performRequest(
            requestFetcher = { userId ->
                when (beneficiaryType) {
                    BeneficiaryType.YOURSELF -> cancelUserVisa(userId)
                    BeneficiaryType.CHILD -> cancelSponsoredPersonVisa(userId, ownerId)
                    BeneficiaryType.DEPENDANT -> cancelFamilyMemberVisa(userId, ownerId)
                    else -> throw IllegalAccessException(baseUrl)
                }.await()
            },
            failed = { location, _ ->
                val transactionId = location.extractTransactionId()
                fetchVisaTransaction(transactionId, VisaTransactionType.CANCEL_VISA)
            }
        )
    }

    override suspend fun createAnonymousSession(
        userId: String,
        dateOfBirth: String,
        service: String,
        isGregorian: Boolean,
        captchaId: String,
        captchaValue: String,
        clientSessionToken: String
    ): Outcome<String> {
        return dataSource.performRequest(
            AnonymousSessionCall(isGregorian, dateOfBirth, userId, service, captchaId, captchaValue, clientSessionToken),
            failed = IndividualRemoteLastTokenLambda()
        )
    }

    override suspend fun createAppointment(
        sector: Sector,
        isFamilyBooking: Boolean,
        services: List<String>,
        regionId: String,
        branchId: String,
        scheduleId: String,
        timeSlotId: String,
        appointmentDate: String?,
        transactionCount: Int?,
        cityId: String?
    ): Outcome<Appointment> {
        // On failure, the last token of the location is taken as the new appointment id and
        // reloaded with the same sector and family flag, so the caller gets the full Appointment.
        return dataSource.performRequest(
            CreateAppointmentBody(
                this, isFamilyBooking, sector,
                services, regionId, branchId, scheduleId, timeSlotId, appointmentDate,
                transactionCount, cityId
            ),
            failed = { location, _ ->
                val appointmentId = location.extractLastToken()
                getAppointment(sector, isFamilyBooking, appointmentId)
            }
        )
    }

    override suspend fun createAuthorizedDocumentRequest(
        deliveryDocumentId: String,
        nationalAddressId: String,
        mobileNumber: String,
        email: String,
        authorizationId: String
    ): Outcome<DeliveryRequestTransaction> {
        // On failure, the last token of the location is read as the delivery request id and that
        // request is fetched.
        return dataSource.performRequest(
            CreateDocumentDeliveryRequest(
                deliveryDocumentId, nationalAddressId,
                mobileNumber, email, authorizationId
            ),
            failed = { location, _ ->
                val deliveryRequestId = location.extractLastToken()
                fetchDeliveryRequest(deliveryRequestId)
            }
        )
    }

}
