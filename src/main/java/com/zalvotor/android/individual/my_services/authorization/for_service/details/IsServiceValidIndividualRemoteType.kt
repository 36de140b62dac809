/*
 * Kodein type token that IsServiceValidBinding uses to resolve an IndividualRemote.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

internal class IsServiceValidIndividualRemoteType : TypeReference<IndividualRemote>()
