/*
 * Kodein type token naming IsServiceValid, kept as a reusable subclass.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import org.kodein.di.TypeReference

class IsServiceValidRef : TypeReference<IsServiceValid>()
