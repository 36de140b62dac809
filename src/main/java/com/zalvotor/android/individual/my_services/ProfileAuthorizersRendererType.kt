/*
 * A Kodein type token for a StateRenderer of an AuthorizerItem list. It holds the same generic
 * type as ProfileAuthorizersRendererProviderType.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.AuthorizerItem
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ProfileAuthorizersRendererType : TypeReference<StateRenderer<List<AuthorizerItem>>>()
