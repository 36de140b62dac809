package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

/**
 * Runtime key for `LogoutManager`; the type alone selects the binding.
 */
class LogoutManagerType : TypeReference<LogoutManager>()
