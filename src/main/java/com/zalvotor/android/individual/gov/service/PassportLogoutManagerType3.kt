/*
 * Another separate Kodein TypeReference class that captures the same LogoutManager type.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class PassportLogoutManagerType3: TypeReference<LogoutManager>()
