/*
 * Captures AccountRemote as a Kodein type token for dependency lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class ProfileDetailsAccountRemoteType : TypeReference<AccountRemote>()
