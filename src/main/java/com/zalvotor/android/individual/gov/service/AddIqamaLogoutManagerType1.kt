package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

/**
 * [AddIqamaLogoutManagerType1] provides [LogoutManager] type.
 */
class AddIqamaLogoutManagerType1 : TypeReference<LogoutManager>()
