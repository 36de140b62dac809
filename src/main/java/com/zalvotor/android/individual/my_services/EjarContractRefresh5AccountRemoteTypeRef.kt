/*
 * Captures AccountRemote as a Kodein type token for instance lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class EjarContractRefresh5AccountRemoteTypeRef : TypeReference<AccountRemote>()
