/*
 * Kodein type token for StateRenderer<AuthorizationDetailsViewObject>, with its generic argument
 * kept at runtime.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.TypeReference

internal class DetailsStateRendererInstanceType: TypeReference<StateRenderer<AuthorizationDetailsViewObject>>()
