/*
 * Assembles GetSponsoredPersonsAndTransferCases from two async use cases, the
 * AuthorizationRepository and AppPreferences, all resolved from the Kodein container. The use
 * cases are looked up by their full generic types, so one must be bound as AsyncUseCase<Boolean,
 * List<PersonSummary>> and the other as AsyncUseCase<GetTransferCases.Input,
 * List<SponsorshipTransferCaseSummary>>.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.sponsoree.list.usecase.GetSponsoredPersonsAndTransferCases
import com.zalvotor.android.individual.sponsoree.list.usecase.GetTransferCases
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Dependencies are resolved in the order written, before the constructor runs, so any missing
 * binding stops creation.
 */
internal val GetSponsoredPersonsAndTransferCasesFactory: NoArgBindingKodein<Any?>.() -> GetSponsoredPersonsAndTransferCases = {
    val personSummaryUseCase = instance<AsyncUseCase<Boolean, List<PersonSummary>>>()
    val transferCaseSummaryUseCase = instance<AsyncUseCase<GetTransferCases.Input, List<SponsorshipTransferCaseSummary>>>()
    val authorizationRepository = instance<AuthorizationRepository>()
    val preferences = instance<AppPreferences>()
    GetSponsoredPersonsAndTransferCases(
            personSummaryUseCase,
            transferCaseSummaryUseCase,
            authorizationRepository,
            preferences)
}
