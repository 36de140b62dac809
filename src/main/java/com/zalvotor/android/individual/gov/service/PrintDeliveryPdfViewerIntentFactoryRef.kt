/*
 * Kodein type reference capturing PdfViewerIntentFactory for typed instance lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.PdfViewerIntentFactory
import org.kodein.di.TypeReference

class PrintDeliveryPdfViewerIntentFactoryRef : TypeReference<PdfViewerIntentFactory>()
