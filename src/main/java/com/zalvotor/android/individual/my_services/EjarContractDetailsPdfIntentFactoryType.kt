/*
 * Kodein type token for looking up the bound PdfViewerIntentFactory.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.PdfViewerIntentFactory
import org.kodein.di.TypeReference

class EjarContractDetailsPdfIntentFactoryType : TypeReference<PdfViewerIntentFactory>()
