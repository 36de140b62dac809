package com.zalvotor.android.individual.login

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

/** Type token for binding a [StateRenderer] of [Unit] in the OTP login module. **/
class UnitStateRendererBindRef : TypeReference<StateRenderer<Unit>>()
