/*
 * A Kodein type token for a StateRenderer of ServicesViewObject. ProfileServicesRendererType holds
 * the same type.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ProfileServicesRendererProviderType : TypeReference<StateRenderer<MyServicesViewModel.ServicesViewObject>>()
