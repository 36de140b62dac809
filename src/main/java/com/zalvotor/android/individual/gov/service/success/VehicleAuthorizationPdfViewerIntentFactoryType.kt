/*
 * Kodein type token naming PdfViewerIntentFactory through a subclass of TypeReference.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.PdfViewerIntentFactory
import org.kodein.di.TypeReference

class VehicleAuthorizationPdfViewerIntentFactoryType :
    TypeReference<PdfViewerIntentFactory>()
