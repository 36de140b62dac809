/*
 * Captures the AccountRemote type as a key for Kodein lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote

import org.kodein.di.TypeReference

class RentalContractsAccountRemoteRef : TypeReference<AccountRemote>()
