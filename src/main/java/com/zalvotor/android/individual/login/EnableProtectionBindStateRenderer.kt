/*
 * Subclassing TypeReference keeps StateRenderer's EnableProtectionViewObject type argument at
 * runtime, so Kodein can match this generic binding.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.login.security.EnableProtectionViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class EnableProtectionBindStateRenderer : TypeReference<StateRenderer<EnableProtectionViewObject>>()
