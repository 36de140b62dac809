/*
 * Describes the outcome shown after an authorization is processed: the navigation direction,
 * success title and message resources, and the action that was performed.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.data.model.AuthorizationAction
import com.zalvotor.android.individual.my_services.authorization.for_service.review.Direction
import com.zenrenex.common.view.adapter2.Resource

class AuthorizationProcessedViewObject(
    val direction: Direction,
    val successTitle: Resource,
    val successMessage: Resource,
    val authorizationAction: AuthorizationAction
)
