/*
 * A second Kodein token for StateRenderer<ImageSource>, the same type that
 * ImageSourceRendererBindType captures through its TypeReference subclass.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.issue.review.ImageSource
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ImageSourceRendererProviderType : TypeReference<StateRenderer<ImageSource>>()
