/*
 * Type key for the TokenStore that the delivery requests refresh binding fetches.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class DeliveryRequestsTokenStoreTypeRef : TypeReference<TokenStore>()
