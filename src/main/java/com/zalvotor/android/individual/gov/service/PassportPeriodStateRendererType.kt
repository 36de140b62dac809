/*
 * Type token for a StateRenderer that renders
 * AddPassportPeriodViewModel.IssuePassportPeriodViewObject states in the passport period bindings.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.issue.add_details.AddPassportPeriodViewModel
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class PassportPeriodStateRendererType : TypeReference<StateRenderer<AddPassportPeriodViewModel.IssuePassportPeriodViewObject>>()
