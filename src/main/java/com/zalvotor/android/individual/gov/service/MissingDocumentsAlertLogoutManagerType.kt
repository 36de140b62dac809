/*
 * Runtime type key for binding or resolving a LogoutManager through Kodein.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class MissingDocumentsAlertLogoutManagerType :
    TypeReference<LogoutManager>()
