/*
 * Kodein type reference capturing a StateRenderer over a List of LookupItem.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.LookupItem
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class RenewPassportSelectBranchLookupRendererRef :
    TypeReference<StateRenderer<List<LookupItem>>>()
