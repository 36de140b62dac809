/*
 * A Kodein type token for the TokenStore used by user token refreshing.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class ProfileUserRefreshStoreType : TypeReference<TokenStore>()
