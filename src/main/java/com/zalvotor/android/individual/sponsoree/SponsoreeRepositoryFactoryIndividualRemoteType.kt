/*
 * Type token SponsoreeRepositoryFactory uses to resolve its IndividualRemote.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.IndividualRemote

import org.kodein.di.TypeReference

class SponsoreeRepositoryFactoryIndividualRemoteType : TypeReference<IndividualRemote>() {}
