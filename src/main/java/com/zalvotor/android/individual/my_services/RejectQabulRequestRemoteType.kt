/*
 * Returns a Kodein type token for IndividualRemote, resolved by RejectQabulRequestUseCaseProvider.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun RejectQabulRequestRemoteType() = object: TypeReference<IndividualRemote>() {}
