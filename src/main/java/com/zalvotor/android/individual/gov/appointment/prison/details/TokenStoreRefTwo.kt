/*
 * Carries the TokenStore type as a TypeReference for Kodein binding and lookup.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.common.usecase.TokenStore

import org.kodein.di.TypeReference

internal class TokenStoreRefTwo: TypeReference<TokenStore>()
