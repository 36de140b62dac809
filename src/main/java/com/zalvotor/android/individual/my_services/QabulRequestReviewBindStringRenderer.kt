/*
 * Captures StateRenderer<String> as a Kodein type with its String argument kept.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

internal class QabulRequestReviewBindStringRenderer: TypeReference<StateRenderer<String>>()
