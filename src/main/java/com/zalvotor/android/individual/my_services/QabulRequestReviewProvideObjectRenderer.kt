/*
 * Records StateRenderer<QabulRequestObject> as a Kodein type, keeping the parameter that separates
 * it from other StateRenderer bindings.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.qabul_requests.review_details.QabulRequestObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

internal class QabulRequestReviewProvideObjectRenderer: TypeReference<StateRenderer<QabulRequestObject>>()
