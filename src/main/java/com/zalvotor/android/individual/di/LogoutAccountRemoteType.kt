/*
 * Type token that keys the AccountRemote lookup for the Logout binding.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class LogoutAccountRemoteType : TypeReference<AccountRemote>()
