/*
 * Kodein type token for a StateRenderer of VisaIssuedViewObject, used in binding declarations.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.review.VisaIssuedViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class VisaIssuedRendererBindRef : TypeReference<StateRenderer<VisaIssuedViewObject>>()
