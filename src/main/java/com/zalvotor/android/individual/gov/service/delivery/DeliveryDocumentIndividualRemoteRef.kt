/*
 * Kodein type token for IndividualRemote, which GetDeliveryDocumentByIdProvider resolves for
 * GetDeliveryDocumentById.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class DeliveryDocumentIndividualRemoteRef : TypeReference<IndividualRemote>()
