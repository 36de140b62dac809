/*
 * Patterns for passport OCR text, which may also contain '<', and for passport numbers.
 */
package com.zalvotor.android.individual.gov.service.passport.update.details

val PASSPORT_OCR_REGEX = "[a-zA-Z0-9<]+".toRegex()
val PASSPORT_NUMBER_REGEX = "[a-zA-Z0-9]+".toRegex()
