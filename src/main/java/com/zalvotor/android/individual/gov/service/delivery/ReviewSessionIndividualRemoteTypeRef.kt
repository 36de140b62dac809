/*
 * Kodein type token identifying IndividualRemote for the review session.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

internal class ReviewSessionIndividualRemoteTypeRef : TypeReference<IndividualRemote>()
