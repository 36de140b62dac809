/*
 * Captures StateRenderer<ProfileDetailsViewObject> with its generic argument kept at runtime, so
 * Kodein can match this renderer binding.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.settings.account.ProfileDetailsViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ProfileDetailsProviderRendererType : TypeReference<StateRenderer<ProfileDetailsViewObject>>()
