/*
 * Compile-time constants, so they can appear inside Retrofit annotations: AccountManagementService
 * path prefix, version strings and configuration-filter query name.
 */
@file:JvmName("AccountManagementServiceKt")

package com.zenrenex.network.service

const val ELM_ACCOUNT_MANAGEMENT = "evdara/common/account-management/api/"
const val VERSION_ACCOUNT_MANAGEMENT = "v1"
const val VERSION_ACCOUNT_MANAGEMENT_2 = "v2"
const val VERSION_ACCOUNT_MANAGEMENT_3 = "v3"

const val CONFIG_TYPE_FILTER = "configurationTypeFilter"
