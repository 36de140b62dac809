/*
 * Subclassing TypeReference keeps the Unit argument of StateRenderer visible for provider
 * declarations.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class LoginProviderStateRendererUnit : TypeReference<StateRenderer<Unit>>()
