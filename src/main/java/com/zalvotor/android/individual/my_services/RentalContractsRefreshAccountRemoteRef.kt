/*
 * Captures the AccountRemote type so Kodein can resolve it by TypeToken.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote

import org.kodein.di.TypeReference

class RentalContractsRefreshAccountRemoteRef : TypeReference<AccountRemote>()
