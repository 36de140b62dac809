/*
 * Gives Kodein a TypeReference subclass for retrieving TokenStore instances.
 */
package com.zalvotor.android.individual.sponsoree

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class PersonSummariesRefreshTokenStoreRef :
        TypeReference<TokenStore>()
