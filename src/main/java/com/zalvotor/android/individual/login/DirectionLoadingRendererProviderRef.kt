package com.zalvotor.android.individual.login

import com.zalvotor.android.individual.login.otp.Direction
import com.zenrenex.common.view.renderer.LoadingForNavigationRenderer
import org.kodein.di.TypeReference

/** Type token for the provider of a [LoadingForNavigationRenderer] of [Direction]. **/
class DirectionLoadingRendererProviderRef : TypeReference<LoadingForNavigationRenderer<Direction>>()
