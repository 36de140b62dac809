/*
 * Describes one action button; by default it is hidden, uses default text, and loadingMessage is a
 * string resource id.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.individual.R
import com.zenrenex.common.view.adapter2.Resource

class ButtonState(
    val text: Resource = Resource.Default,
    val show: Boolean = false,
    val loadingMessage: Int = R.string.loading_information
)
