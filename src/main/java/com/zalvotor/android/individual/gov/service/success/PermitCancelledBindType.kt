/*
 * Kodein type token that keeps the full PermitCancelledViewModel type for use as a binding key.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.service.travel_permits.view.success.PermitCancelledViewModel
import org.kodein.di.TypeReference

class PermitCancelledBindType : TypeReference<PermitCancelledViewModel>()
