/*
 * Captures DocumentsReplacementInfoFactory as a Kodein type key through the superclass type
 * argument.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.individual.my_services.documents_replacement.info.DocumentsReplacementInfoFactory
import org.kodein.di.TypeReference

class DocumentsReplacementInfoFactoryTypeRef3 :
    TypeReference<DocumentsReplacementInfoFactory>()
