package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.PdfViewerIntentFactory
import org.kodein.di.TypeReference

/**
 * Type token for the PDF viewer intent factory given to the view model.
 */
class PdfViewerIntentFactoryType : TypeReference<PdfViewerIntentFactory>()
