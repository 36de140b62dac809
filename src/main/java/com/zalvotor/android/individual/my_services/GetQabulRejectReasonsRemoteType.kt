/*
 * Returns a Kodein type token for IndividualRemote, which GetQabulRejectReasonsUseCaseProvider
 * resolves.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun GetQabulRejectReasonsRemoteType() = object: TypeReference<IndividualRemote>() {}
