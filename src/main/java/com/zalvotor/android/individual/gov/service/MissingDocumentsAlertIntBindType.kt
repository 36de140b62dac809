/*
 * Runtime type key for declaring an Int binding in Kodein.
 */
package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

class MissingDocumentsAlertIntBindType : TypeReference<Int>()
