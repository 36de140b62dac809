/*
 * Captures the same StateRenderer<RenewPassportPeriodViewObject> type in a separate subclass, for
 * lookups through Kodein's TT.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.renew.add_details.AddRenewPassportPeriodViewModel
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class RenewPassportPeriodStateRendererRef :
    TypeReference<StateRenderer<AddRenewPassportPeriodViewModel.RenewPassportPeriodViewObject>>()
