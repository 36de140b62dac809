package com.zalvotor.android.individual.login

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

/** Type token for a second provider of a [StateRenderer] of [Unit]. **/
class UnitStateRendererAltProviderRef : TypeReference<StateRenderer<Unit>>()
