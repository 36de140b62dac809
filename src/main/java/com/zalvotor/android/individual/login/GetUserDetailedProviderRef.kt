package com.zalvotor.android.individual.login

import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.TypeReference

/** Type token for the [GetUserDetailed] provider. **/
class GetUserDetailedProviderRef : TypeReference<GetUserDetailed>()
