/*
 * Kodein type token that lets LogoutManager be resolved by its type.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class HelpPrisonerLogoutManagerTypeRef : TypeReference<LogoutManager>()
