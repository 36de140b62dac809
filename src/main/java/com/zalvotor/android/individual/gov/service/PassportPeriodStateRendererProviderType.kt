/*
 * Type token for a StateRenderer of IssuePassportPeriodViewObject, the view object nested in
 * AddPassportPeriodViewModel, provider variant.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.issue.add_details.AddPassportPeriodViewModel
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class PassportPeriodStateRendererProviderType : TypeReference<StateRenderer<AddPassportPeriodViewModel.IssuePassportPeriodViewObject>>()
