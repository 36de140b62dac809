/*
 * One service preference: its id, type, optional localized description and approval flag.
 */
package com.zalvotor.android.data.model

import com.zenrenex.data.model.LocalizedValue

class ServicePreference(
    val servicePreferenceId: String,
    val serviceType: ServicePreferenceType,
    val serviceTypeDesc: LocalizedValue?,
    val isApprovalRequired: Boolean
)
