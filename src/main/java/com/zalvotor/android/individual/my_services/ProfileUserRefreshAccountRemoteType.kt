/*
 * A Kodein type token for the AccountRemote used by user token refreshing.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class ProfileUserRefreshAccountRemoteType : TypeReference<AccountRemote>()
