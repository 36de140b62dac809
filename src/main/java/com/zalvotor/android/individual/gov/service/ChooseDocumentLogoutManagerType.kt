package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

/**
 * [ChooseDocumentLogoutManagerType] provides [LogoutManager] type.
 */
class ChooseDocumentLogoutManagerType : TypeReference<LogoutManager>()
