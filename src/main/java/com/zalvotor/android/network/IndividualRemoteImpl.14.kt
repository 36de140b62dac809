package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.MyDonations
import com.zalvotor.android.data.model.NationalAddress
import com.zalvotor.android.data.model.NewbornRegistration
import com.zalvotor.android.data.model.NewbornRegistrationSummary
import com.zalvotor.android.data.model.Passport
import com.zalvotor.android.data.model.PassportPreInfo
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.PrisonAppointment
import com.zalvotor.android.data.model.PrisonAppointmentSchedules
import com.zalvotor.android.data.model.PrisonerSummary
import com.zalvotor.android.data.model.QabulAttachment
import com.zalvotor.android.data.model.QabulRequestDetails
import com.zalvotor.android.data.model.Vehicle
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.network.models.toDomain
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource

/**
 * Each method is a single performRequest call. The lambda runs the matching service request with
 * the rpc it is given, and successMapper wraps the converted response in Outcome.success. When
 * errorMapper is given, it turns failures into outcomes specific to that feature. The second
 * successMapper argument is ignored in every method.
 */
internal class IndividualRemoteImpl(
    private val dataSource: NetworkDataSource<EvdaraIndividualService>,
    private val dateConverter: DateConverter,
    private var lastToken: String? = null,
    private val baseUrl: String
) : IndividualRemote {

    override suspend fun getMissingDocuments(): Outcome<List<MissingDocumentSummary>> = dataSource.performRequest(
        lambda = { rpc ->
            missingDocuments(rpc)
        },
        successMapper = { response, _ ->
            Outcome.success(response.toDomain(dateConverter))
        },
        errorMapper = IndividualRemoteMissingDocumentErrorMapper::apply
    )

    override suspend fun getMyDonations(): Outcome<MyDonations> = dataSource.performRequest(
        lambda = { rpc ->
            myDonations(rpc)
        },
        successMapper = { response, _ ->
            Outcome.success(response.toDomain())
        },
        errorMapper = MyDonationsErrorMapper::apply
    )

    override suspend fun getMyVehicles(): Outcome<List<Vehicle>> = dataSource.performRequest(
        lambda = { rpc ->
            myVehicles(rpc)
        },
        successMapper = { response, _ ->
            Outcome.success(response.toDomain(dateConverter))
        },
        errorMapper = VehicleErrorMapper::mapError
    )

    override suspend fun getNationalAddresses(): Outcome<List<NationalAddress>> = dataSource.performRequest(
        lambda = { rpc ->
            nationalAddresses(rpc)
        },
        successMapper = { response, _ ->
            Outcome.success(response.toDomain())
        },
        errorMapper = NationalAddressErrorMapper::apply
    )

    /**
     * No errorMapper is passed, so failures go through performRequest's default error mapping
     * instead of a dedicated mapper.
     */
    override suspend fun getNewbornRegistration(newbornRegistrationCaseId: String): Outcome<NewbornRegistration> {
        return dataSource.performRequest(
            lambda = { rpc ->
                newbornRegistration(
                    rpc,
                    newbornRegistrationCaseId
                )
            },
            successMapper = { response, _ -> Outcome.success(response.toDomain(dateConverter)) }
        )
    }

    override suspend fun getNewbornRegistrations(): Outcome<List<NewbornRegistrationSummary>> {
        return dataSource.performRequest(
            lambda = { rpc ->
                newbornRegistrations(rpc)
            },
            successMapper = { response, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = NewbornRegistrationErrorMapper::apply
        )
    }

    override suspend fun getPassport(): Outcome<Passport> = dataSource.performRequest(
        lambda = { rpc ->
            passport(rpc)
        },
        successMapper = { response, _ ->
            Outcome.success(response.toDomain(dateConverter))
        },
        errorMapper = PassportErrorMapper::apply
    )

    /**
     * No errorMapper is passed, so failures fall back to performRequest's default mapping.
     */
    override suspend fun getPassportsPreInfo(preInfo: String): Outcome<PassportPreInfo> {
        return dataSource.performRequest(
            lambda = { rpc ->
                passportPreInfoRequest(rpc, preInfo)
            },
            successMapper = { response, _ ->
                Outcome.success(response.toDomain())
            }
        )
    }

    /**
     * The response mapper needs a Sector, and this call always tags the result as PRISON_VISIT,
     * whatever the response contains.
     */
    override suspend fun getPrisonAppointment(
        prisonerId: String,
        appointmentId: String
    ): Outcome<PrisonAppointment> = dataSource.performRequest(
        lambda = { rpc ->
            prisonAppointment(rpc, prisonerId, appointmentId)
        },
        successMapper = { response, _ ->
            Outcome.success(response.toDomain(Sector.PRISON_VISIT, dateConverter))
        }
    )

    /**
     * No errorMapper is passed, so failures fall back to performRequest's default mapping.
     */
    override suspend fun getPrisonAppointmentPdf(
        prisonerId: String,
        appointmentId: String
    ): Outcome<PdfDownloadResponse> = dataSource.performRequest(
        lambda = { rpc ->
            prisonAppointmentPdf(rpc, prisonerId, appointmentId)
        },
        successMapper = { response, _ ->
            Outcome.success(response.toDomain())
        }
    )

    /**
     * startDate is forwarded as the caller passed it. dateConverter is applied only to the
     * response, so the caller must already supply startDate in the form the service accepts.
     */
    override suspend fun getPrisonAppointmentSchedules(
        prisonerId: String,
        startDate: String
    ): Outcome<PrisonAppointmentSchedules> = dataSource.performRequest(
        lambda = { rpc ->
            prisonAppointmentSchedules(rpc, prisonerId, startDate)
        },
        successMapper = { response, _ ->
            Outcome.success(response.toDomain(dateConverter))
        },
        errorMapper = IndividualRemotePrisonAppointmentErrorMapper::apply
    )

    /**
     * Only this method passes noResultsErrorMapper, so an empty result reaches callers as success
     * instead of an error. Every other method leaves that case to performRequest's default
     * handling.
     */
    override suspend fun getPrisonAppointments(): Outcome<List<AppointmentSummary>> {
        return dataSource.performRequest(
            lambda = { rpc ->
                prisonAppointments(rpc)
            },
            successMapper = { response, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            // No appointments is treated as an empty list
            noResultsErrorMapper = {
                Outcome.success(emptyList<AppointmentSummary>())
            },
            errorMapper = AppointmentSummariesErrorMapper::apply,
        )
    }

    override suspend fun getPrisoners(): Outcome<List<PrisonerSummary>> = dataSource.performRequest(
        lambda = { rpc ->
            prisoners(rpc)
        },
        successMapper = { response, _ ->
            Outcome.success(response.toDomain())
        },
        errorMapper = PrisonerErrorMapper::apply
    )

    /**
     * No errorMapper is passed, so failures fall back to performRequest's default mapping.
     */
    override suspend fun getQabulRequestAttachment(
        requestId: String,
        attachmentId: String
    ): Outcome<QabulAttachment> = dataSource.performRequest(
        lambda = { rpc ->
            qabulRequestAttachment(rpc, requestId, attachmentId)
        },
        successMapper = { response, _ ->
            Outcome.success(response.toDomain())
        }
    )

    /**
     * No errorMapper is passed, so failures fall back to performRequest's default mapping.
     */
    override suspend fun getQabulRequestDetails(requestId: String): Outcome<QabulRequestDetails> {
        return dataSource.performRequest(
            lambda = { rpc ->
                qabulRequestDetails(rpc, requestId)
            },
            successMapper = { response, _ ->
                Outcome.success(response.toDomain(dateConverter))
            }
        )
    }
}
