/*
 * Runtime type key for retrieving an Int from the Kodein container.
 */
package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

class MissingDocumentsAlertIntProviderType : TypeReference<Int>()
