/*
 * Captures LocalDataSource<Beneficiary> with its type argument kept for Kodein, which a raw class
 * literal would lose.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.data.model.Beneficiary
import com.zenrenex.data.cache.LocalDataSource

import org.kodein.di.TypeReference

internal class BeneficiaryCacheType : TypeReference<LocalDataSource<Beneficiary>>()
