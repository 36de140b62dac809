/*
 * Captures the String type so Kodein can look it up through a TT token.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import org.kodein.di.TypeReference

internal class StringType : TypeReference<String>()
