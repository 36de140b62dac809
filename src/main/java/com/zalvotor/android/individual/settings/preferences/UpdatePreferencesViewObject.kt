/*
 * Carries error text resources for the preferences update, empty by default.
 */
package com.zalvotor.android.individual.settings.preferences

import com.zenrenex.common.view.adapter2.Resource

data class UpdatePreferencesViewObject(
    val errorResources: List<Resource> = emptyList()
)
