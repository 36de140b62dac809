/*
 * Kodein type reference for IndividualRemote, read by RenewIqamaSessionFactory.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class RenewIqamaIndividualRemoteRef : TypeReference<IndividualRemote>()
