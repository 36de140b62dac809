package com.zalvotor.android.network

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.Family
import com.zalvotor.android.data.model.FamilyCardPreInfo
import com.zalvotor.android.data.model.FurijatBill
import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zalvotor.android.data.model.IqamaDetailsInfo
import com.zalvotor.android.data.model.LabourImportationsDetailsInfo
import com.zalvotor.android.data.model.LabourImportationsSummary
import com.zalvotor.android.data.model.Lookup
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.MinorPassport
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.PersonRole
import com.zalvotor.android.network.models.FamilyMemberListResponse
import com.zalvotor.android.network.models.IqamaDetailsResponse
import com.zalvotor.android.network.models.LabourImportationsDetailsResponse
import com.zalvotor.android.network.models.LabourImportationsResponse
import com.zalvotor.android.network.models.MinorPassportResponse
import com.zalvotor.android.network.models.MissingDocumentSummaryModelResponse
import com.zalvotor.android.network.models.PersonDetailResponse
import com.zalvotor.android.network.models.toDomain
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource

/**
 * Each call hands dataSource.performRequest a fetcher, a converter that wraps the mapped response
 * in Outcome.success, and usually a feature-specific error mapper. Response dates are mapped
 * through dateConverter; the second converter argument is never used here.
 */
class IndividualRemoteImpl(
    private val dataSource: NetworkDataSource<EvdaraIndividualService>,
    private val dateConverter: DateConverter,
    private val dateFormatter: DateFormatter,
    private var lastToken: String?,
    private val baseUrl: String,
) : IndividualRemote {
    override suspend fun getFamily(): Outcome<Family> {
        return dataSource.performRequest(
            fetcher = FamilyMembersFetcher(),
            converter = { response: FamilyMemberListResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = FamilyErrorMapper,
        )
    }

    override suspend fun getFamilyCardDeliveryPreInfo(): Outcome<FamilyCardPreInfo> {
        // No errorMapper is passed, so performRequest uses its default for that parameter, as
        // getLookups does.
        return dataSource.performRequest(
            fetcher = FamilyCardInfoFetch(),
            converter = FamilyCardPreInfoMapper(),
        )
    }

    override suspend fun getFamilyMember(sponsoredPersonId: String): Outcome<PersonDetails> {
        return dataSource.performRequest(
            fetcher = FamilyMemberFetcher(sponsoredPersonId),
            converter = { response: PersonDetailResponse, _ ->
                Outcome.success(response.toDomain(PersonRole.DEPENDENT, dateConverter))
            },
            errorMapper = FamilyMemberErrorMapper,
        )
    }

    override suspend fun getFurijatBill(furijatBillNumber: String): Outcome<FurijatBill> {
        return dataSource.performRequest(
            fetcher = IndividualRemoteFurijatBillFetcher(furijatBillNumber),
            converter = FurijatBillSuccessCall(),
            errorMapper = FurijatBillErrorMapper,
        )
    }

    override suspend fun getFurijatCases(
        furijatPrisonDistrict: String?,
        furijatNationality: String?,
        furijatGender: String?,
        furijatMaritalStatus: String?,
        furijatNumberOfCases: String?,
        furijatDonationType: String?,
        furijatMostDeservingCasesOnly: Boolean,
    ): Outcome<List<FurijatCasesSummaryModel>> {
        // Null filter values are passed to the fetcher unchanged. No default is chosen here.
        return dataSource.performRequest(
            fetcher = FurijatCasesFetcher(
                furijatPrisonDistrict = furijatPrisonDistrict,
                furijatNationality = furijatNationality,
                furijatGender = furijatGender,
                furijatMaritalStatus = furijatMaritalStatus,
                furijatNumberOfCases = furijatNumberOfCases,
                furijatDonationType = furijatDonationType,
                furijatMostDeservingCasesOnly = furijatMostDeservingCasesOnly,
            ),
            converter = FurijatCasesSuccessCall(),
            fallback = FurijatCasesFallback(),
            errorMapper = FurijatCasesErrorMapper,
        )
    }

    override suspend fun getIqamaInformation(
        iqamaId: String,
        beneficiaryType: BeneficiaryType,
    ): Outcome<IqamaDetailsInfo> {
        // Inside this fetcher, the service methods are called directly with the userId that
        // performRequest supplies, and each result is awaited before being returned.
        return dataSource.performRequest(
            fetcher = { userId ->
                when (beneficiaryType) {
                    // The owner's own iqama is looked up by userId alone, so iqamaId is not sent.
                    BeneficiaryType.OWNER -> getUserIqamaInformation(userId).await()
                    // This two-String call resolves to the service method, not to this override,
                    // whose second parameter is a BeneficiaryType, so it does not recurse.
                    BeneficiaryType.DEPENDENT -> getIqamaInformation(userId, iqamaId).await()
                    else -> throw IllegalAccessException(baseUrl)
                }
            },
            converter = { response: IqamaDetailsResponse, _ ->
                Outcome.success(
                    response.toDomain(dateConverter),
                )
            },
            errorMapper = IqamaDetailsErrorMapper,
        )
    }

    override suspend fun getLabourImportations(): Outcome<List<LabourImportationsSummary>> {
        return dataSource.performRequest(
            fetcher = LabourImportationsRequestBuilder(),
            converter = { response: LabourImportationsResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = LabourImportationsErrorMapper,
        )
    }

    override suspend fun getLabourImportationsDetails(requestId: String): Outcome<LabourImportationsDetailsInfo> {
        return dataSource.performRequest(
            fetcher = LabourImportationsDetailsFetcher(
                requestId
            ),
            converter = { response: LabourImportationsDetailsResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = LabourImportationsDetailsErrorMapper,
        )
    }

    override suspend fun getLookups(
        filter: LookupFilter,
        levelOneId: String?,
        levelTwoId: String?,
        serviceTypeFilter: String?,
    ): Outcome<List<Lookup>> {
        // Nullable level IDs and the service type filter are passed through as given.
        return dataSource.performRequest(
            fetcher = LookupsFetcher(
                filter = filter,
                levelOneId = levelOneId,
                levelTwoId = levelTwoId,
                serviceTypeFilter = serviceTypeFilter,
            ),
            converter = LookupsSuccessCall(),
        )
    }

    override suspend fun getMinorDependentPassport(dependentId: String): Outcome<MinorPassport> {
        return dataSource.performRequest(
            fetcher = IndividualRemotePassportFetcher(dependentId),
            converter = { response: MinorPassportResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = MinorDependentPassportErrorMapper,
        )
    }

    override suspend fun getMissingDocumentDetails(missingDocumentId: String): Outcome<MissingDocumentSummary> {
        return dataSource.performRequest(
            fetcher = MissingDocumentDetailsFetcher(
                missingDocumentId = missingDocumentId,
            ),
            converter = { response: MissingDocumentSummaryModelResponse, _ ->
                Outcome.success(response.toDomain(dateConverter))
            },
            errorMapper = MissingDocumentErrorMapper,
        )
    }
}
