package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VisitVisaTransaction
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

/**
 * Captures StateRenderer<VisitVisaTransaction> so generics survive erasure when used as a lookup
 * key.
 */
class ExtendVisitVisaTransactionRendererType : TypeReference<StateRenderer<VisitVisaTransaction>>()
