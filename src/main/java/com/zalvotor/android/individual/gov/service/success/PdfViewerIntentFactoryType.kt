/*
 * Captures PdfViewerIntentFactory as a Kodein type token through TypeReference's generic
 * superclass.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.PdfViewerIntentFactory
import org.kodein.di.TypeReference

class PdfViewerIntentFactoryType : TypeReference<PdfViewerIntentFactory>()
