/*
 * Captures StateRenderer<List<AuthorizerItem>> as a TypeReference subclass; its captured type
 * matches AuthorizerItemsRendererRef.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.AuthorizerItem
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class AuthorizerItemsRendererProvidedRef :
        TypeReference<StateRenderer<List<AuthorizerItem>>>()
