package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

/**
 * [AddIqamaLogoutManagerType2] provides [LogoutManager] type.
 */
class AddIqamaLogoutManagerType2 : TypeReference<LogoutManager>()
