/*
 * Describes a dialog through title, message and two action-label resources; by default it is
 * hidden and every text uses the default resource.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zenrenex.common.view.adapter2.Resource

class DialogState(
    val title: Resource = Resource.Default,
    val message: Resource = Resource.Default,
    val positiveAction: Resource = Resource.Default,
    val negativeAction: Resource = Resource.Default,
    val show: Boolean = false
)
