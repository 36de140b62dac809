/*
 * Captures the LogoutManager type as a key for Kodein lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager

import org.kodein.di.TypeReference

class QabulRequestsLogoutManagerRef : TypeReference<LogoutManager>()
