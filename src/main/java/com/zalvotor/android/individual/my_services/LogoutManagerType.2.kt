package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

/**
 * Subclass keeps the generic type for resolving the LogoutManager binding.
 */
class LogoutManagerType : TypeReference<LogoutManager>()
