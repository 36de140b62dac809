package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Passport
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.model.TrafficViolationDetails
import com.zalvotor.android.data.model.TrafficViolationsDisputes
import com.zalvotor.android.data.model.TrafficViolationsList
import com.zalvotor.android.data.model.TravelPermit
import com.zalvotor.android.data.model.TravelRecordSummary
import com.zalvotor.android.data.model.UserBasic
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.ViolationImagesList
import com.zalvotor.android.data.model.ViolationTypeStatusFilter
import com.zalvotor.android.network.models.toDomain
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource

// Remote calls for the timeline, traffic violations and disputes, travel permits,
// travelling records, and user and passport details, mapping each response to its
// domain model.
class IndividualRemoteImpl(
    private val dataSource: NetworkDataSource<EvdaraIndividualService>,
    private val dateConverter: DateConverter,
    private val baseUrl: String,
) : IndividualRemote {

    private var lastToken = ""

    override suspend fun getTimeline(): Outcome<List<TimelineEntry>> = dataSource.performRequest(
        TimelineCoroutine(),
        { body, _ -> Outcome.success(body.toDomain(dateConverter)) },
        onError = TimelineErrorMapper
    )

    override suspend fun getTrafficViolationDetails(violationId: String): Outcome<TrafficViolationDetails> {
        // The request may replace this value before the response is mapped.
        var delimiter = "-"
        // The success mapper reads delimiter when it runs, after the call has had its chance to
        // set it through setDelimiter. Being local, each invocation gets its own delimiter, so
        // concurrent lookups never share one.
        return dataSource.performRequest(
            TrafficViolationDetailsCall(setDelimiter = { delimiter = it }, violationId = violationId),
            { body, _ -> Outcome.success(body.toDomain(dateConverter, delimiter)) },
            onError = TrafficViolationDetailsErrorMapper
        )
    }

    override suspend fun getTrafficViolations(filter: ViolationTypeStatusFilter): Outcome<TrafficViolationsList> =
        dataSource.performRequest(
            TrafficViolationsFetcher(filter),
            { body, _ -> Outcome.success(body.toDomain(dateConverter)) },
            onError = TrafficViolationsErrorMapper
        )

    /**
     * Unlike most calls here, this one supplies an onFailure handler as well as an onError mapper.
     */
    override suspend fun getTrafficViolationsDisputes(): Outcome<TrafficViolationsDisputes> =
        dataSource.performRequest(
            TrafficViolationsDisputesLambda(),
            { body, _ -> Outcome.success(body.toDomain(dateConverter)) },
            onFailure = TrafficViolationsDisputesFailureHandler(),
            onError = TrafficViolationsDisputesErrorMapper
        )

    override suspend fun getTrafficViolationsImages(violationId: String): Outcome<ViolationImagesList> =
        dataSource.performRequest(
            ViolationImagesFetch(violationId),
            ViolationImagesSuccessMapper(),
            onFailure = ViolationImagesFailureHandler(),
            onError = ViolationImagesErrorMapper
        )

    override suspend fun getTravelPermitDetails(dependentId: String): Outcome<TravelPermit> =
        dataSource.performRequest(
            TravelPermitCall(dependentId),
            { body, _ -> Outcome.success(body.toDomain(dateConverter)) },
            onError = TravelPermitErrorMapper
        )

    override suspend fun getTravellingRecords(): Outcome<List<TravelRecordSummary>> =
        dataSource.performRequest(
            TravellingRecordsCall(),
            { body, _ -> Outcome.success(body.toDomain(dateConverter)) },
            onError = TravelRecordErrorMapper
        )

    /**
     * No onError mapper is passed here, unlike the timeline, violation, travel and passport calls.
     */
    override suspend fun getUserBasic(): Outcome<UserBasic> = dataSource.performRequest(
        UserFetchCall(),
        { body, _ ->
            body.userBasic?.let {
                // A body without userBasic yields Outcome.empty() rather than a success. The
                // services list is read from the outer body, not from userBasic.
                Outcome.success(it.toDomain(body.services, dateConverter))
            } ?: Outcome.empty()
        }
    )

    override suspend fun getUserDetailed(): Outcome<UserDetailed> = dataSource.performRequest(
        UserDetailsCall(),
        { body, _ ->
            body.userDetailed?.let {
                // Same rule as getUserBasic: a missing userDetailed yields Outcome.empty(), and
                // services come from the outer body.
                Outcome.success(
                    it.toDomain(
                        body.services,
                        dateConverter
                    )
                )
            } ?: Outcome.empty()
        }
    )

    override suspend fun getUserPassport(): Outcome<Passport> = dataSource.performRequest(
        PassportFetchCall(),
        { body, _ -> Outcome.success(body.toDomain(dateConverter)) },
        onError = PassportErrorMapper
    )

    override suspend fun getUserPassportPdf(): Outcome<PdfDownloadResponse> =
        dataSource.performRequest(
            PassportPdfFetcher(),
            PdfDownloadResponseFactory()
        )
}
