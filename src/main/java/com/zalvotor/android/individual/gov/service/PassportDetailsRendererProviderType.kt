/*
 * Lookup-side key for the same renderer type. Its full parameterized StateRenderer type is what
 * separates it from renderers of other view objects.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.issue.add_details.AddPassportDetailsViewModel
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class PassportDetailsRendererProviderType :
    TypeReference<StateRenderer<AddPassportDetailsViewModel.IssuePassportDetailsViewObject>>()
