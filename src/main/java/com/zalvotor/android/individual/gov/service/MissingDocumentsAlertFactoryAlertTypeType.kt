/*
 * Runtime type key the alert view-model factory uses to resolve DocumentAlertType.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.DocumentAlertType
import org.kodein.di.TypeReference

class MissingDocumentsAlertFactoryAlertTypeType :
    TypeReference<DocumentAlertType>()
