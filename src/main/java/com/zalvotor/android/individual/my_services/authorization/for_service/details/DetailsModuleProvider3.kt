/*
 * Kodein type token for StateRenderer<AuthorizationDetailsViewObject>, describing the same type as
 * DetailsModuleBind6.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.TypeReference

internal class DetailsModuleProvider3: TypeReference<StateRenderer<
        AuthorizationDetailsViewObject>>()
