/*
 * AccountRemote type token, so Kodein can bind or look it up by type.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class DeliveryRequestsRefreshAccountRemoteTypeRef : TypeReference<AccountRemote>()
