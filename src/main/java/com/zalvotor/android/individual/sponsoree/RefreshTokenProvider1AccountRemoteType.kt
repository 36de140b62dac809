/*
 * Type token RefreshTokenProvider1 uses to resolve its AccountRemote.
 */
package com.zalvotor.android.individual.sponsoree

import com.zenrenex.data.AccountRemote

import org.kodein.di.TypeReference

class RefreshTokenProvider1AccountRemoteType : TypeReference<AccountRemote>() {}
