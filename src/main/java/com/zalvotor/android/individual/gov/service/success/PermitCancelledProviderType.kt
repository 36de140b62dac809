/*
 * Kodein type token naming PermitCancelledViewModel as the type a provider builds once it is
 * wrapped by TT.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.service.travel_permits.view.success.PermitCancelledViewModel
import org.kodein.di.TypeReference

class PermitCancelledProviderType : TypeReference<PermitCancelledViewModel>()
