/*
 * Kodein type reference that keeps StateRenderer of RenewIqamaViewObject, generic argument
 * included, for container lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.renew_iqama.review.RenewIqamaViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class RenewIqamaViewObjectRendererProviderRef : TypeReference<StateRenderer<RenewIqamaViewObject>>()
