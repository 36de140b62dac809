/*
 * Runtime type key that lets Kodein bind and look up a DateFormatter.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

class MissingDocumentAddDetailsDateFormatterType : TypeReference<DateFormatter>()
