/*
 * Kodein type reference capturing StateRenderer<RenewPassportData>, keeping its generic argument
 * at runtime.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.RenewPassportData
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class RenewPassportSelectBranchProviderRendererRef :
    TypeReference<StateRenderer<RenewPassportData>>()
