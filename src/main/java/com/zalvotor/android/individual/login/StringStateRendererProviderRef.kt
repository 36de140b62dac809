package com.zalvotor.android.individual.login

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

/** Type token for the provider of a [StateRenderer] of [String]. **/
class StringStateRendererProviderRef : TypeReference<StateRenderer<String>>()
