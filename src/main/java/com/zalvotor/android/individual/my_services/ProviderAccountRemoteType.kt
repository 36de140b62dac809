/*
 * Type token that names AccountRemote for Kodein lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

internal class ProviderAccountRemoteType : TypeReference<AccountRemote>()
