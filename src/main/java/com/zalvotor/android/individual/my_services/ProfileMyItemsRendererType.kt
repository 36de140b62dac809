/*
 * A Kodein type token for a StateRenderer of MyProfileItem lists. It matches
 * ProfileMyItemsRendererProviderType.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ProfileMyItemsRendererType : TypeReference<StateRenderer<List<MyServicesViewModel.MyProfileItem>>>()
