/*
 * A Kodein type token for the AccountRemote used by authorizers token refreshing.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class ProfileAuthorizersRefreshAccountRemoteType : TypeReference<AccountRemote>()
