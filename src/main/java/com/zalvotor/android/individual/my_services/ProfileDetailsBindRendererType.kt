/*
 * Captures StateRenderer<ProfileDetailsViewObject> with its type argument preserved, so Kodein can
 * resolve this renderer type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.settings.account.ProfileDetailsViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ProfileDetailsBindRendererType : TypeReference<StateRenderer<ProfileDetailsViewObject>>()
