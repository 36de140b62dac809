/*
 * Kodein type reference that carries the LogoutManager type for lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class ReviewLogoutManagerRef : TypeReference<LogoutManager>()
