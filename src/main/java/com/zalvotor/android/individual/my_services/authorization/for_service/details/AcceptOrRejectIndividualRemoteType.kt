/*
 * Kodein type token that lets a binding look up an IndividualRemote by its full type.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

internal class AcceptOrRejectIndividualRemoteType : TypeReference<IndividualRemote>()
