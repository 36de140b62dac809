/*
 * Kodein type key for resolving a LogoutManager binding by exact type.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class RentalContractsLogoutManagerType : TypeReference<LogoutManager>()
