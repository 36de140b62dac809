/*
 * Type token that lets Kodein resolve the IndividualRemoteImpl binding by type.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.network.IndividualRemoteImpl
import org.kodein.di.TypeReference

internal class NetworkModuleIndividualRemoteImplTypeRef : TypeReference<IndividualRemoteImpl>()
