/*
 * Captures PdfViewerIntentFactory as a runtime type token for Kodein lookups.
 */
package com.zalvotor.android.individual.sponsoree

import com.zenrenex.common.PdfViewerIntentFactory

import org.kodein.di.TypeReference

class PdfViewerIntentFactoryType : TypeReference<PdfViewerIntentFactory>() {}
