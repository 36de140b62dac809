/*
 * Kodein type reference capturing IndividualRemote; the print delivery form factory resolves its
 * remote through it.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class PrintDeliveryIndividualRemoteRef : TypeReference<IndividualRemote>()
