/*
 * Type token that lets Kodein resolve an AccountRemote by its type.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class RefreshTokenProvider5RemoteType : TypeReference<AccountRemote>()
