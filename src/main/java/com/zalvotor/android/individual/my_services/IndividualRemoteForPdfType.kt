/*
 * Type token capturing IndividualRemote, the same key as its details counterpart.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

internal class IndividualRemoteForPdfType : TypeReference<IndividualRemote>()
