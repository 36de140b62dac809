/*
 * Captures StateRenderer<QabulRequestObject> for Kodein, so it stays distinct from the String and
 * Intent renderers that share its raw type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.qabul_requests.review_details.QabulRequestObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

internal class QabulRequestReviewBindObjectRenderer: TypeReference<StateRenderer<QabulRequestObject>>()
