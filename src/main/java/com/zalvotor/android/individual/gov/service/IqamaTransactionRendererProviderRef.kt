/*
 * Kodein type reference that keeps StateRenderer of IqamaTransaction, generic argument included,
 * for container lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IqamaTransaction
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class IqamaTransactionRendererProviderRef : TypeReference<StateRenderer<IqamaTransaction>>()
