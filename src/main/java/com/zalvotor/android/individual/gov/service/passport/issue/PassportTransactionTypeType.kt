/*
 * Captures the PassportTransactionType type so Kodein can look it up through a TT token.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.data.model.PassportTransactionType

import org.kodein.di.TypeReference

internal class PassportTransactionTypeType : TypeReference<PassportTransactionType>()
