/*
 * Kodein type token identifying IndividualRemote for the document session.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

internal class DocumentSessionIndividualRemoteTypeRef : TypeReference<IndividualRemote>()
