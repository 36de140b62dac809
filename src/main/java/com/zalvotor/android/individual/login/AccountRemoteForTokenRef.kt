package com.zalvotor.android.individual.login

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

/** Type token for resolving [AccountRemote] in the OTP login module. **/
class AccountRemoteForTokenRef : TypeReference<AccountRemote>()
