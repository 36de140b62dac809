package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

/**
 * Subclassing keeps LogoutManager as the Kodein type key at runtime.
 */
class LogoutManagerTypeRef : TypeReference<LogoutManager>()
