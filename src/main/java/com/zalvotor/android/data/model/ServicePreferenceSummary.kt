/*
 * One dependent's service preference: dependent id and name plus preference id, type, description
 * and approval flag.
 */
package com.zalvotor.android.data.model

import com.zenrenex.data.model.LocalizedValue

class ServicePreferenceSummary(
    val servicePreferenceId: String,
    val dependentId: String,
    val dependentFullName: LocalizedValue?,
    val serviceType: ServicePreferenceType,
    val serviceTypeDesc: LocalizedValue?,
    val isApprovalRequired: Boolean
)
