/*
 * Captures StateRenderer<Intent> as a Kodein type, keeping the Intent argument at runtime.
 */
package com.zalvotor.android.individual.my_services

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

internal class QabulRequestReviewBindIntentRenderer: TypeReference<StateRenderer<Intent>>()
