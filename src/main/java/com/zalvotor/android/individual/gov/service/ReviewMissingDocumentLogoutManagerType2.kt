/*
 * A second, separate Kodein type token for LogoutManager, the same type as
 * ReviewMissingDocumentLogoutManagerType.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class ReviewMissingDocumentLogoutManagerType2 : TypeReference<LogoutManager>()
