/*
 * Kodein type key for the AccountRemote passed to the refresh wrapper.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class TrafficViolationDetailsRefreshAccountRemoteType: TypeReference<AccountRemote>()
