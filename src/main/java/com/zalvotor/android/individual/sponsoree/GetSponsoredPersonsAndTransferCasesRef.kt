/*
 * Captures GetSponsoredPersonsAndTransferCases in an internal TypeReference subclass, so only this
 * module uses it in Kodein lookups.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.individual.sponsoree.list.usecase.GetSponsoredPersonsAndTransferCases
import org.kodein.di.TypeReference

internal class GetSponsoredPersonsAndTransferCasesRef :
        TypeReference<GetSponsoredPersonsAndTransferCases>()
