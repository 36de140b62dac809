/*
 * Kodein type token for a StateRenderer that renders a VisitVisaTransaction.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VisitVisaTransaction
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ExtendVisitVisaTransactionRendererType : TypeReference<StateRenderer<VisitVisaTransaction>>()
