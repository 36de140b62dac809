package com.zalvotor.android.individual.login

import com.zenrenex.common.configuration.GetConfigurations
import org.kodein.di.TypeReference

/** Type token for the [GetConfigurations] provider. **/
class GetConfigurationsProviderRef : TypeReference<GetConfigurations>()
