/*
 * A Kodein type token for a StateRenderer of ServicesViewObject. It matches
 * ProfileServicesRendererProviderType.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ProfileServicesRendererType : TypeReference<StateRenderer<MyServicesViewModel.ServicesViewObject>>()
