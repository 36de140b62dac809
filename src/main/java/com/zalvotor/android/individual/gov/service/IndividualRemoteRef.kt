/*
 * Kodein type token that names IndividualRemote for binding and lookup.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class IndividualRemoteRef : TypeReference<IndividualRemote>()
