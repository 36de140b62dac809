/*
 * Kodein type reference for StateRenderer of IqamaTransaction, the same type argument as
 * IqamaTransactionRendererProviderRef in a separate class.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IqamaTransaction
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class IqamaTransactionRendererRef : TypeReference<StateRenderer<IqamaTransaction>>()
