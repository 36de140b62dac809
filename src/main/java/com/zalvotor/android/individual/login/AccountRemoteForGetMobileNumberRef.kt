package com.zalvotor.android.individual.login

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

/** Type token for resolving [AccountRemote] when building the mobile number use case. **/
class AccountRemoteForGetMobileNumberRef : TypeReference<AccountRemote>()
