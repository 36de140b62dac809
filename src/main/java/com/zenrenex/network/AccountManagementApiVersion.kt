/*
 * Enumerates the account management API versions V1 through V3.
 */
package com.zenrenex.network

enum class AccountManagementApiVersion {
    V1,
    V2,
    V3
}
