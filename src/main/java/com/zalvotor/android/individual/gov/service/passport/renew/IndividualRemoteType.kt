/*
 * Type token that lets Kodein resolve IndividualRemote by its class.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class IndividualRemoteType : TypeReference<IndividualRemote>()
