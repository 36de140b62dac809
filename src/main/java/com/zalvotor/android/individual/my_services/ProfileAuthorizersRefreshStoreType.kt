/*
 * A Kodein type token for the TokenStore used by authorizers token refreshing.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class ProfileAuthorizersRefreshStoreType : TypeReference<TokenStore>()
