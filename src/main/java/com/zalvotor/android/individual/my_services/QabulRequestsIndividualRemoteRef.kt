/*
 * Captures the IndividualRemote type as a key for Kodein lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote

import org.kodein.di.TypeReference

class QabulRequestsIndividualRemoteRef : TypeReference<IndividualRemote>()
