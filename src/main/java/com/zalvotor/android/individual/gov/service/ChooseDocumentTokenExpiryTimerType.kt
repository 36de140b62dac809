package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

/**
 * [ChooseDocumentTokenExpiryTimerType] provides [TokenExpiryTimer] type.
 */
class ChooseDocumentTokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
