/*
 * Kodein type key that both refresh-token providers use to fetch AccountRemote.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class AccountRemoteType : TypeReference<AccountRemote>()
