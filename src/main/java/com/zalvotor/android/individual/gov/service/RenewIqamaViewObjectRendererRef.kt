/*
 * Kodein type reference for StateRenderer of RenewIqamaViewObject, the same type argument as
 * RenewIqamaViewObjectRendererProviderRef in a separate class.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.renew_iqama.review.RenewIqamaViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class RenewIqamaViewObjectRendererRef : TypeReference<StateRenderer<RenewIqamaViewObject>>()
