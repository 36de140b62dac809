/*
 * Holds one dependent's identifier, optional localized name and that dependent's per-service
 * preferences.
 */
package com.zalvotor.android.data.model

import com.zenrenex.data.model.LocalizedValue

class DependentPreference (
        val dependentId: String,
        val dependentFullName: LocalizedValue?,
        val services: List<ServicePreference>
) {
}
