/*
 * Captures StateRenderer<ImageSource> with its type argument, so that Kodein can tell it from
 * other renderers.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.issue.review.ImageSource
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

internal class ReviewIssuePassportBind6Type :
    TypeReference<StateRenderer<ImageSource>>()
