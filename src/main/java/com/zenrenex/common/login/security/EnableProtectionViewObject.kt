/*
 * Holds the title, button label and enable-later visibility for the app-lock screen.
 */
package com.zenrenex.common.login.security

import com.zenrenex.common.view.adapter2.Resource

class EnableProtectionViewObject(
    val title: Resource,
    val actionText: Resource,
    val showEnableLater: Boolean
)
