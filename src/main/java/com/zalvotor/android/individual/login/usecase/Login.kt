/*
 * Configures the shared CommonLogin use case for individual accounts by passing on the account
 * remote and overriding the API scope, notification scope, API type name and version.
 */
package com.zalvotor.android.individual.login.usecase

import com.zenrenex.common.login.usecase.APIScope
import com.zenrenex.common.login.usecase.CommonLogin
import com.zenrenex.data.AccountRemote

class Login(accountRemote: AccountRemote) : CommonLogin(accountRemote) {
    /**
     * A computed getter, so each read builds a fresh single-element list of the enum constant's
     * name.
     */
    override val apiScopeModelList: List<String> get() {
        return listOf(APIScope.INDIVIDUAL.name)
    }

    override val notificationScopeModelList: List<String> get() {
        return listOf(APIScope.COMMON_NOTIFICATIONENGINE_DRM_API_USER.name)
    }

    override val apiType: String get() {
        return "IndividualEservicesApi"
    }

    override val version = "v3"
}
