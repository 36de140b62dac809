/*
 * Holds what the authorization details screen renders: its list items, the state of both action
 * buttons, a dialog, and the authorization type shown.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.individual.my_services.authorization.landing.AuthorizationType
import com.zenrenex.common.view.adapter2.Item2

class AuthorizationDetailsViewObject(
    val items: List<Item2>,
    val positiveButtonState: ButtonState,
    val negativeButtonState: ButtonState,
    val dialogState: DialogState,
    val authorizationType: AuthorizationType
)
