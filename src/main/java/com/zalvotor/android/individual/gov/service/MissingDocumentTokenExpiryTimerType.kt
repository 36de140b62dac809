/*
 * Captures TokenExpiryTimer as a Kodein TypeReference token for binding lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class MissingDocumentTokenExpiryTimerType: TypeReference<TokenExpiryTimer>()
