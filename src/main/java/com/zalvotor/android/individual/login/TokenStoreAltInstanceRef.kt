package com.zalvotor.android.individual.login

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

/** Second type token for resolving [TokenStore] in the OTP login module. **/
class TokenStoreAltInstanceRef : TypeReference<TokenStore>()
