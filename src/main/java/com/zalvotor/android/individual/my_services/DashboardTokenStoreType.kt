/*
 * Kodein type token for TokenStore, named for the dashboard wiring.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class DashboardTokenStoreType : TypeReference<TokenStore>()
