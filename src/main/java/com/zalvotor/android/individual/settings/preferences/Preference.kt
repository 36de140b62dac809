/*
 * One toggleable service preference, optionally tied to a named dependent.
 */
package com.zalvotor.android.individual.settings.preferences

import com.zenrenex.data.model.LocalizedValue

/**
 * isChecked is var, so toggling changes the instance in place rather than copying it.
 */
data class Preference(
    val id: String,
    var isChecked: Boolean,
    val serviceName: LocalizedValue?,
    val dependentName: LocalizedValue? = null
)
