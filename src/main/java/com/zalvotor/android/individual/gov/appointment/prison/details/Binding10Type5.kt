/*
 * Kodein type token naming PdfViewerIntentFactory for type-keyed binding lookup.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.common.PdfViewerIntentFactory
import org.kodein.di.TypeReference

class Binding10Type5 : TypeReference<PdfViewerIntentFactory>()
