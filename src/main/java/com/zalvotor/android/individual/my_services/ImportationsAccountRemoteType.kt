/*
 * Kodein type key for AccountRemote, the same type that AccountRemoteType captures.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class ImportationsAccountRemoteType : TypeReference<AccountRemote>()
