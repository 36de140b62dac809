/*
 * Subclassing TypeReference keeps the generic StateRenderer<EnableProtectionViewObject> type
 * available at runtime for Kodein provider registration.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.login.security.EnableProtectionViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class EnableProtectionProviderStateRenderer : TypeReference<StateRenderer<EnableProtectionViewObject>>()
