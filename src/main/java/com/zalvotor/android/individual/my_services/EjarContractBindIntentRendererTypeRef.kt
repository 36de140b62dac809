/*
 * Type token for a StateRenderer of Android Intent values, used in Kodein lookups.
 */
package com.zalvotor.android.individual.my_services

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class EjarContractBindIntentRendererTypeRef : TypeReference<StateRenderer<Intent>>()
