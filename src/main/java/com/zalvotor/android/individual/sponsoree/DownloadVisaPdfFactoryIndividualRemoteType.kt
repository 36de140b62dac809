/*
 * Type token DownloadVisaPdfFactory uses to resolve its IndividualRemote dependency.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.IndividualRemote

import org.kodein.di.TypeReference

class DownloadVisaPdfFactoryIndividualRemoteType : TypeReference<IndividualRemote>() {}
