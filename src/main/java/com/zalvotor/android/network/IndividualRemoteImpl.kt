package com.zalvotor.android.network

import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.DocumentReplacementTransaction
import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.data.model.PrisonerSummary
import com.zalvotor.android.data.model.Verification
import com.zalvotor.android.data.model.Vehicle
import com.zalvotor.android.network.models.CreateAppointmentRequestBody
import com.zalvotor.android.network.models.DeliveryRequestSummaryModelResponse
import com.zalvotor.android.network.models.PrisonerSummaryModelListResponse
import com.zalvotor.android.network.models.TransactionResponse
import com.zalvotor.android.network.models.UserResponse
import com.zalvotor.android.network.models.UserTypeFilter
import com.zalvotor.android.network.models.VerificationResponse
import com.zalvotor.android.network.models.toDocumentReplacementTransaction
import com.zalvotor.android.network.models.toDomain
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.extractTransactionId
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain
import kotlinx.coroutines.Deferred
import okhttp3.Headers
import retrofit2.Response

internal class IndividualRemoteImpl : IndividualRemote() {

    /**
     * Only the request id is captured here; the service receiver and user id are supplied when the
     * call runs, and the deferred response is awaited before returning.
     */
    private fun deliveryRequestDetailsCall(
        deliveryRequestId: String
    ): suspend EvdaraIndividualService.(String) -> Response<DeliveryRequestSummaryModelResponse> =
        { userId -> getDeliveryRequestDetails(userId, deliveryRequestId).await() }

    // 404 maps to an empty outcome
    private val furijatCasesErrorMapper: (ErrorListResponse, Int) -> Outcome<List<FurijatCasesSummaryModel>> =
        { errorResponse, statusCode ->
            if (statusCode == 404) Outcome.empty() else Outcome.error(errorResponse.toDomain(statusCode))
        }

    // 409, 404 and 501 map to an empty outcome
    private val vehiclesErrorMapper: (ErrorListResponse, Int) -> Outcome<List<Vehicle>> =
        { errorResponse, statusCode ->
            if (statusCode != 409 && statusCode != 404 && statusCode != 501) {
                // Any status outside 409, 404 and 501, such as 400 or 500, becomes an error
                // carrying that status code.
                Outcome.error(errorResponse.toDomain(statusCode))
            } else {
                Outcome.empty()
            }
        }

    /**
     * Response headers are ignored; only the body is mapped.
     */
    private val prisonerStatusSummarySuccessMapper:
            suspend (PrisonerSummaryModelListResponse, Headers) -> Outcome.Success<List<PrisonerSummary>> =
        { response, _ -> Outcome.success(response.toDomain()) }

    // 404 and 409 map to an empty outcome
    private val serviceAuthorizationsErrorMapper:
            (ErrorListResponse, Int) -> Outcome<List<Authorization.ServiceAuthorization>> =
        { errorResponse, statusCode ->
            if (statusCode != 404 && statusCode != 409) {
                // Every status other than 404 and 409, including 501, becomes an error.
                Outcome.error(errorResponse.toDomain(statusCode))
            } else {
                Outcome.empty()
            }
        }

    /**
     * Yields an empty outcome without making any service call.
     */
    private fun <T> emptyOutcomeCall(): suspend () -> Outcome<T> = { Outcome.empty() }

    /**
     * The user id argument is ignored; the user is fetched by the BASIC type name only.
     */
    private val basicUserCall: suspend EvdaraIndividualService.(String) -> Response<UserResponse> =
        { getUser(UserTypeFilter.BASIC.name).await() }

    /**
     * Headers are ignored; only the body is mapped.
     */
    private val verificationSuccessMapper: suspend (VerificationResponse, Headers) -> Outcome.Success<Verification> =
        { response, _ -> Outcome.success(response.toDomain()) }

    // 404 and 501 map to an empty outcome
    private val iqamaTransactionErrorMapper: (ErrorListResponse, Int) -> Outcome<IqamaTransaction> =
        { errorResponse, statusCode ->
            if (statusCode != 404 && statusCode != 501) {
                // Here 409 is an error, unlike the vehicles mapper, where it maps to empty.
                Outcome.error(errorResponse.toDomain(statusCode))
            } else {
                Outcome.empty()
            }
        }

    // Follows the transaction named in the location header and maps it to a document replacement
    private fun documentReplacementCall(
        appointment: Appointment
    ): suspend (String, Int) -> Outcome<DocumentReplacementTransaction> =
        { location, _ ->
            fetchTransaction(location.extractTransactionId()) { response: TransactionResponse ->
                Outcome.success(response.toDocumentReplacementTransaction(appointment, transactionContext))
            }
        }

    /**
     * Returns a factory, so nothing is sent until the lambda is invoked, and each invocation calls
     * updateAnonymousAppointment again. Both enums are sent by their constant name, so renaming a
     * constant changes the value sent.
     */
    private fun appointmentUpdateCall(
        service: EvdaraIndividualService,
        userId: String,
        serviceType: Enum<*>,
        citizenId: String,
        userType: Enum<*>,
        services: List<String>,
        regionId: String,
        branchId: String,
        scheduleId: String,
        timeSlotId: String,
        appointmentDate: String,
        appointmentTime: String,
        requesterId: String
    ): () -> Deferred<Response<Unit>> = {
        service.updateAnonymousAppointment(
            userId,
            serviceType.name,
            citizenId,
            userType.name,
            CreateAppointmentRequestBody(
                services,
                regionId,
                branchId,
                scheduleId,
                timeSlotId,
                appointmentDate,
                appointmentTime,
                requesterId
            )
        )
    }
}
