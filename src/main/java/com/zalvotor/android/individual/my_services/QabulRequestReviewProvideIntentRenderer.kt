/*
 * Records StateRenderer<Intent> as a Kodein type so its Intent parameter survives erasure.
 */
package com.zalvotor.android.individual.my_services

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

internal class QabulRequestReviewProvideIntentRenderer: TypeReference<StateRenderer<Intent>>()
