/*
 * Source strings; SUCCESS here is a separate constant with the same "success" value as
 * ServiceResult.SUCCESS.
 */
package com.zenrenex.common.analytics

class ServiceSource {
    companion object {
        const val LIST = "list"
        const val PROFILE = "profile"
        const val DASHBOARD = "dashboard"
        const val SUCCESS = "success"
    }
}
