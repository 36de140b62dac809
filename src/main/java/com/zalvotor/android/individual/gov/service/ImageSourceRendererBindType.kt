/*
 * Kodein token for StateRenderer<ImageSource>; subclassing TypeReference keeps the generic
 * argument readable at runtime.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.issue.review.ImageSource
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ImageSourceRendererBindType : TypeReference<StateRenderer<ImageSource>>()
