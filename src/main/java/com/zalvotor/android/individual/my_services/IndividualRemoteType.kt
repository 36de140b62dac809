/*
 * Kodein type key used to resolve the IndividualRemote binding.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class IndividualRemoteType : TypeReference<IndividualRemote>()
