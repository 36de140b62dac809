/*
 * Subclassing TypeReference keeps the String argument of StateRenderer visible to Kodein.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class OtpBindStateRendererString : TypeReference<StateRenderer<String>>()
