/*
 * Int type key the alert view-model factory looks up, tolerating its absence.
 */
package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

class MissingDocumentsAlertFactoryIntType : TypeReference<Int>()
