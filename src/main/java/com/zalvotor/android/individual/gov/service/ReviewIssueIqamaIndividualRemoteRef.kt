/*
 * Captures the IndividualRemote type so that Kodein can resolve it by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

internal class ReviewIssueIqamaIndividualRemoteRef :
    TypeReference<IndividualRemote>()
