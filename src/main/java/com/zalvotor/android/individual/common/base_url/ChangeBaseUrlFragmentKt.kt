/*
 * Top-level endpoint constants, each computed once by decode and listed in ChangeBaseUrlFragment's
 * endpoints.
 */
@file:JvmName("ChangeBaseUrlFragmentKt")

package com.zalvotor.android.individual.common.base_url

import com.zenrenex.common.extensions.decode

val STUB_STAGING = "".decode()
val STUB_PRODUCTION = "".decode()
val EVDARA_QA = "".decode()
val EVDARA_DEV = "".decode()
val STUB_QA = "".decode()
val STUB_DEV = "".decode()
val VPN = "".decode()
val LOCAL = "".decode()
