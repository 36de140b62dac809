/*
 * Kodein type token identifying IndividualRemote for the family card session.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

internal class FamilyCardSessionIndividualRemoteTypeRef : TypeReference<IndividualRemote>()
