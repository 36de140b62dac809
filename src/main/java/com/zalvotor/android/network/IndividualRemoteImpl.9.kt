package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.AppointmentBranchSummary
import com.zalvotor.android.data.model.AppointmentDocument
import com.zalvotor.android.data.model.AppointmentRegion
import com.zalvotor.android.data.model.AppointmentSchedule
import com.zalvotor.android.data.model.AppointmentService
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.network.models.toDomain
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource

/**
 * Each lookup lets performRequest supply the userId, then awaitAnonymousOrUser picks the anonymous
 * or the user service method by isAnonymous. The sector is always sent as its name.
 */
internal class IndividualRemoteImpl(
    override val address: String,
    private val dataSource: NetworkDataSource<EvdaraIndividualService>,
    private val dateConverter: DateConverter,
    private val dateFormatter: DateFormatter,
    private var lastToken: String? = null
) : IndividualRemote {
    /**
     * Both branch methods receive the same userId, sector name and regionServiceToken. Only
     * isAnonymous decides which one is called.
     */
    override suspend fun getAppointmentBranches(
        sector: Sector,
        isAnonymous: Boolean,
        regionServiceToken: String
    ): Outcome<List<AppointmentBranchSummary>> = dataSource.performRequest(
        mapper = BranchSummaryListMapper(),
        operation = { userId ->
            awaitAnonymousOrUser(
                isAnonymous,
                anonymous = {
                    getAnonymousAppointmentBranches(
                        userId,
                        sector.name,
                        regionServiceToken
                    )
                },
                user = {
                    getAppointmentBranches(
                        userId,
                        sector.name,
                        regionServiceToken
                    )
                }
            )
        }
    )

    /**
     * The PDF request takes the same arguments as the branch lookup, and PdfResponseMapper shapes
     * the response.
     */
    override suspend fun getAppointmentPdf(
        sector: Sector,
        isAnonymous: Boolean,
        regionServiceToken: String
    ): Outcome<PdfDownloadResponse> = dataSource.performRequest(
        mapper = PdfResponseMapper(),
        operation = { userId ->
            awaitAnonymousOrUser(
                isAnonymous,
                anonymous = {
                    getAnonymousAppointmentPdf(
                        userId,
                        sector.name,
                        regionServiceToken
                    )
                },
                user = {
                    getAppointmentPdf(
                        userId,
                        sector.name,
                        regionServiceToken
                    )
                }
            )
        }
    )

    /**
     * Regions take only the sector name, with no regionServiceToken.
     */
    override suspend fun getAppointmentRegions(
        sector: Sector,
        isAnonymous: Boolean
    ): Outcome<List<AppointmentRegion>> = dataSource.performRequest(
        mapper = AppointmentRegionsSuccessMapper(),
        operation = { userId ->
            awaitAnonymousOrUser(
                isAnonymous,
                anonymous = {
                    getAnonymousAppointmentRegions(
                        userId,
                        sector.name
                    )
                },
                user = { getAppointmentRegions(userId, sector.name) }
            )
        }

    )

    /**
     * Unlike the other calls, this request is built by SchedulesFetcher, which gets this object as
     * its data source along with the branch and start date. The raw result is turned into domain
     * schedules through dateConverter, and failures are mapped by AppointmentScheduleErrorMapper.
     */
    override suspend fun getAppointmentSchedules(
        sector: Sector,
        isAnonymous: Boolean,
        regionServiceToken: String,
        branchId: String,
        startDate: String
    ): Outcome<List<AppointmentSchedule>> = dataSource.performRequest(
        operation = SchedulesFetcher(
            dataSource = this,
            isAnonymous = isAnonymous,
            sector = sector,
            token = regionServiceToken,
            branchId = branchId,
            startDate = startDate
        ),
        mapper = { result, _ ->
            Outcome.success(result.toDomain(dateConverter))
        },
        errorMapper = AppointmentScheduleErrorMapper,
    )

    /**
     * Service documents are scoped by the same sector name and regionServiceToken as branches and
     * the PDF.
     */
    override suspend fun getAppointmentServiceDocuments(
        sector: Sector,
        isAnonymous: Boolean,
        regionServiceToken: String
    ): Outcome<List<AppointmentDocument>> = dataSource.performRequest(
        mapper = DocumentsResponseMapper(),
        operation = { userId ->
            awaitAnonymousOrUser(
                isAnonymous,
                anonymous = {
                    getAnonymousAppointmentServiceDocuments(
                        userId,
                        sector.name,
                        regionServiceToken
                    )
                },
                user = {
                    getAppointmentServiceDocuments(
                        userId,
                        sector.name,
                        regionServiceToken
                    )
                }
            )
        }
    )

    /**
     * This uses the same anonymous or user split as the other lookups. Here errors are mapped by
     * AppointmentServicesErrorMapper; in this class only this call and getAppointmentSchedules
     * pass an errorMapper.
     */
    override suspend fun getAppointmentServices(
        sector: Sector,
        isAnonymous: Boolean
    ): Outcome<List<AppointmentService>> = dataSource.performRequest(
        mapper = ServiceListMapper(),
        operation = { userId ->
            awaitAnonymousOrUser(
                isAnonymous,
                anonymous = {
                    getAnonymousAppointmentServices(
                        userId,
                        sector.name
                    )
                },
                user = { getAppointmentServices(userId, sector.name) }
            )
        },
        errorMapper = AppointmentServicesErrorMapper
    )

}
