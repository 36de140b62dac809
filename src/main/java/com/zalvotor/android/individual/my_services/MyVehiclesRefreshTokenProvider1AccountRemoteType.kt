/*
 * Kodein type key for AccountRemote, used by MyVehiclesRefreshTokenProvider1.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class MyVehiclesRefreshTokenProvider1AccountRemoteType : TypeReference<AccountRemote>()
