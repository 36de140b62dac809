/*
 * Subclassing TypeReference keeps the Unit argument of StateRenderer visible to Kodein.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class LoginBindStateRendererUnit2 : TypeReference<StateRenderer<Unit>>()
