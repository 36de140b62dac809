/*
 * Keeps StateRenderer<AddPassportDetailsViewModel.IssuePassportDetailsViewObject> fully
 * parameterized at runtime so Kodein can register a renderer for that specific view object.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.issue.add_details.AddPassportDetailsViewModel
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class PassportDetailsRendererBindType :
    TypeReference<StateRenderer<AddPassportDetailsViewModel.IssuePassportDetailsViewObject>>()
