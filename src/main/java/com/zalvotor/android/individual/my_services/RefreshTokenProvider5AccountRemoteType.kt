/*
 * Type reference for AccountRemote, from which TT derives a Kodein key.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

internal class RefreshTokenProvider5AccountRemoteType : TypeReference<AccountRemote>()
