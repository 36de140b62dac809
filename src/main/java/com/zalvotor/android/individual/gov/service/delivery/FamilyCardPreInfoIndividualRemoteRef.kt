/*
 * Kodein type token for IndividualRemote, the only dependency that
 * GetFamilyCardDeliveryPreInfoProvider resolves.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class FamilyCardPreInfoIndividualRemoteRef : TypeReference<IndividualRemote>()
