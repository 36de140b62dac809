/*
 * Kodein type token for resolving a plain String instance.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import org.kodein.di.TypeReference

class StringType : TypeReference<String>()
