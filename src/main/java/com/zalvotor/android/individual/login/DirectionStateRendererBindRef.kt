package com.zalvotor.android.individual.login

import com.zalvotor.android.individual.login.otp.Direction
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

/** Type token for binding a [StateRenderer] of [Direction] in the OTP login module. **/
class DirectionStateRendererBindRef : TypeReference<StateRenderer<Direction>>()
