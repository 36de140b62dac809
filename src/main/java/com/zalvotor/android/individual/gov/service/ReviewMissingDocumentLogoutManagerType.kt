/*
 * Kodein type token naming LogoutManager through a TypeReference subclass.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class ReviewMissingDocumentLogoutManagerType : TypeReference<LogoutManager>()
