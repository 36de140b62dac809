/*
 * Kodein type token letting a PdfViewerIntentFactory be resolved by runtime type.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.common.PdfViewerIntentFactory
import org.kodein.di.TypeReference

class PdfViewerIntentFactoryType : TypeReference<PdfViewerIntentFactory>()
