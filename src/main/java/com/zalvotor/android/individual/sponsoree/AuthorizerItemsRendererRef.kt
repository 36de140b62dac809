/*
 * Captures StateRenderer<List<AuthorizerItem>> in a TypeReference subclass, so Kodein can look it
 * up generically.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.AuthorizerItem
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class AuthorizerItemsRendererRef :
        TypeReference<StateRenderer<List<AuthorizerItem>>>()
