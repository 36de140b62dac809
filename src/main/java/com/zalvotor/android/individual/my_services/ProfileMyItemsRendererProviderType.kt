/*
 * A Kodein type token for a StateRenderer of MyProfileItem lists. ProfileMyItemsRendererType holds
 * the same type.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ProfileMyItemsRendererProviderType : TypeReference<StateRenderer<List<MyServicesViewModel.MyProfileItem>>>()
