/*
 * Type token that names PdfViewerIntentFactory for Kodein lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.PdfViewerIntentFactory
import org.kodein.di.TypeReference

internal class PdfViewerIntentFactoryType : TypeReference<PdfViewerIntentFactory>()
