/*
 * Subclasses TypeReference so Kodein can recover PdfViewerIntentFactory as a runtime type token.
 */
package com.zalvotor.android.individual.family

import com.zenrenex.common.PdfViewerIntentFactory
import org.kodein.di.TypeReference

class PdfViewerIntentFactoryReference : TypeReference<PdfViewerIntentFactory>()
