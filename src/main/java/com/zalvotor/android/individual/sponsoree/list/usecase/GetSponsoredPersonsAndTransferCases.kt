/*
 * Builds the sponsoree list as PersonItem rows and picks one of two paths depending on whether the
 * session acts on behalf of an authorizer. In the normal path, three fetches start concurrently in
 * the caller's scope. Two merge steps then fold their outcomes: first the pending transfer cases
 * and sponsored persons, then the released cases, each group under its own section header. In the
 * authorizer path, one repository call supplies the persons, which are deduplicated, filtered and
 * mapped without headers.
 */
package com.zalvotor.android.individual.sponsoree.list.usecase

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.model.ReleaseStatus
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.data.model.UserType
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.person.model.PersonItem
import com.zalvotor.android.individual.common.person.model.PersonItemType
import com.zalvotor.android.individual.toPersonItemType
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess
import com.zenrenex.data.model.merge
import kotlinx.coroutines.async

internal class GetSponsoredPersonsAndTransferCases(
    private val getSponsoredPersons: AsyncUseCase<Boolean, List<@JvmSuppressWildcards PersonSummary>>,
    private val getTransferCases: AsyncUseCase<GetTransferCases.Input, List<@JvmSuppressWildcards SponsorshipTransferCaseSummary>>,
    private val authorizationRepository: AuthorizationRepository,
    appPreferences: AppPreferences,
) : AsyncUseCase<GetPersonsInput, List<@JvmSuppressWildcards PersonItem>>() {

    /**
     * This is read once when the use case is built, so a later language change is not reflected by
     * this instance.
     */
    private val language = appPreferences.getLanguage()

    override suspend fun run(input: GetPersonsInput): Outcome<List<PersonItem>> {
        if (!authorizationRepository.isOnBehalfOfAuthorizer(BeneficiaryType.SPONSOREE_AUTHORIZED)) {
            // Sponsored persons and pending/released transfer cases are fetched in parallel
            val fetchPersons = input.scope.async {
                getSponsoredPersons.run(input.fetchFromServer)
            }

            val fetchPendingTransferCases = input.scope.async {
                // The same getTransferCases use case runs for both the pending and released calls,
                // told apart only by the filter name, and each call reuses the caller's
                // fetchFromServer flag.
                getTransferCases.run(GetTransferCases.Input(TransferCaseFilter.PENDING.name, input.fetchFromServer))
            }

            val fetchReleasedTransferCases = input.scope.async {
                getTransferCases.run(GetTransferCases.Input(TransferCaseFilter.RELEASED.name, input.fetchFromServer))
            }

            // Each deferred is awaited inside a merge lambda, so every fetch can keep running
            // while earlier results are handled. The rows come out in the order pending transfers,
            // my sponsorees, released. For example, one pending case, two residents and no pending
            // release give [pending header, case, my header, resident, resident].
            return fetchPersons.await()
                .merge({ fetchPendingTransferCases.await() }) { persons, pendingTransferCases ->
                    val pendingPersons = persons?.filter {
                        // Only RESIDENT and PENDING_RESIDENT persons are kept, and a null person
                        // list becomes an empty one.
                        it.personType == UserType.RESIDENT ||
                                it.personType == UserType.PENDING_RESIDENT
                    }?.map {
                        PersonItem(
                            id = it.id,
                            name = it.fullName?.getValue(language) ?: "-",
                            photoId = it.photoId,
                            type = it.personType.toPersonItemType(),
                        )
                    } ?: listOf()

                    val pendingTransferPersons = pendingTransferCases?.map {
                        PersonItem(
                            id = it.sponsoredPersonId,
                            name = it.sponsoredPersonFullName?.getValue(language) ?: "-",
                            type = PersonItemType.RESIDENT,
                            transferSummary = it
                        )
                    } ?: listOf()

                    mutableListOf<PersonItem>().apply {
                        // A header is added only when its group has items, so an empty group
                        // leaves no lone section title.
                        if (pendingTransferPersons.isNotEmpty()) {
                            add(PersonItem(type = PersonItemType.SECTION,
                                sectionTitleRes = R.string.pending_sponsorees))
                            addAll(pendingTransferPersons)
                        }

                        if (pendingPersons.isNotEmpty()) {
                            add(PersonItem(type = PersonItemType.SECTION,
                                sectionTitleRes = R.string.my_sponsorees))
                            addAll(pendingPersons)
                        }
                    }
                }
                .merge({ fetchReleasedTransferCases.await() }) { persons, releasedTransferCases ->
                    val releasedPersons = releasedTransferCases?.filter {
                        // Only released cases whose release status is still PENDING are listed,
                        // typed as RELEASED_RESIDENT.
                        it.releaseStatus == ReleaseStatus.PENDING
                    }?.map {
                        PersonItem(
                            id = it.sponsoredPersonId,
                            name = it.sponsoredPersonFullName?.getValue(language) ?: "-",
                            type = PersonItemType.RELEASED_RESIDENT,
                            transferSummary = it
                        )
                    } ?: listOf()

                    mutableListOf<PersonItem>().apply {
                        // The list built by the first merge is carried forward, and the released
                        // group is appended after it.
                        persons?.let { addAll(it) }
                        if (releasedPersons.isNotEmpty()) {
                            add(PersonItem(type = PersonItemType.SECTION,
                                sectionTitleRes = R.string.released_sponsorees))
                            addAll(releasedPersons)
                        }
                    }
                }
        } else {
            // Acting on behalf of an authorizer: list the authorizer's sponsored persons
            val empty = Outcome.empty<List<PersonItem>>()
            // The LinkedHashSet drops persons equal under PersonSummary's equals while keeping
            // their fetch order.
            val sponsoredPersons = LinkedHashSet<PersonSummary>()
            // A non-null error message ends the call with that error before any filtering, and on
            // success the persons are copied into the set.
            authorizationRepository.getAuthorizerSponsoredPersons(input.fetchFromServer)
                .doOnSuccess { sponsoredPersons.addAll(it) }
                .errorMessage()?.let { return Outcome.error(it) }
            // A failed fetch returns its error; an empty one returns the empty outcome. Filtering
            // runs after this check, so a non-empty set can still yield an empty success list.
            return if (sponsoredPersons.isNotEmpty()) {
                // This uses the same resident filter and mapping as the normal path, but adds no
                // section headers.
                Outcome.success(sponsoredPersons.filter { it.personType == UserType.RESIDENT || it.personType == UserType.PENDING_RESIDENT }
                    .map {
                        PersonItem(
                            id = it.id,
                            name = it.fullName?.getValue(language) ?: "-",
                            photoId = it.photoId,
                            type = it.personType.toPersonItemType(),
                        )
                    })
            } else {
                empty
            }
        }
    }
}
