/*
 * Kodein type token for IndividualRemote, resolved by GetDocumentsAvailableForDeliveryProvider.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class DocumentsIndividualRemoteRef : TypeReference<IndividualRemote>()
