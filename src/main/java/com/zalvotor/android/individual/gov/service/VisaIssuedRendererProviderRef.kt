/*
 * Kodein type token for a StateRenderer of VisaIssuedViewObject, used in provider lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.review.VisaIssuedViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class VisaIssuedRendererProviderRef : TypeReference<StateRenderer<VisaIssuedViewObject>>()
