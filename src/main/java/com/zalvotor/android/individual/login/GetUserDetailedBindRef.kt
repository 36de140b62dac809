package com.zalvotor.android.individual.login

import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.TypeReference

/** Type token for binding [GetUserDetailed] in the OTP login module. **/
class GetUserDetailedBindRef : TypeReference<GetUserDetailed>()
