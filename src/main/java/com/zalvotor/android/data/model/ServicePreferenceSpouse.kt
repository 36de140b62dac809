/*
 * A spouse's id, optional localized name, eligibility flag and per-dependent preference list.
 */
package com.zalvotor.android.data.model

import com.zenrenex.data.model.LocalizedValue

class ServicePreferenceSpouse(
    val spouseId: String,
    val spouseFullName: LocalizedValue?,
    val isSpouseEligible: Boolean,
    val dependentsPreferences: List<DependentPreference>
)
