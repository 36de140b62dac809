/*
 * Kodein type token that captures DateConverter through its generic supertype.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.date.DateConverter
import org.kodein.di.TypeReference

class DateConverterType : TypeReference<DateConverter>()
