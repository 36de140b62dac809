/*
 * Records StateRenderer<String> for Kodein with the String parameter kept.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

internal class QabulRequestReviewProvideStringRenderer: TypeReference<StateRenderer<String>>()
