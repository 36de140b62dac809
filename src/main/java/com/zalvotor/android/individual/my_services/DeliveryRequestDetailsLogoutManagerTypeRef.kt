/*
 * Wraps LogoutManager in a TypeReference so Kodein can key on it.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class DeliveryRequestDetailsLogoutManagerTypeRef : TypeReference<LogoutManager>()
