/*
 * Captures StateRenderer<ImageSource> with its type argument kept, so that Kodein matches this
 * exact renderer.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.issue.review.ImageSource
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

internal class ReviewIssuePassportProvider4Type :
    TypeReference<StateRenderer<ImageSource>>()
