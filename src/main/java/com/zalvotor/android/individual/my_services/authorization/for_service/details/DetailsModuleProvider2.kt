/*
 * Kodein type token for StateRenderer<AuthorizationProcessedViewObject>, describing the same type
 * as DetailsModuleBind5.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.TypeReference

internal class DetailsModuleProvider2: TypeReference<StateRenderer<
        AuthorizationProcessedViewObject>>()
