/*
 * Type token RefreshTokenProvider3 uses to resolve its AccountRemote.
 */
package com.zalvotor.android.individual.sponsoree

import com.zenrenex.data.AccountRemote

import org.kodein.di.TypeReference

class RefreshTokenProvider3AccountRemoteType : TypeReference<AccountRemote>() {}
