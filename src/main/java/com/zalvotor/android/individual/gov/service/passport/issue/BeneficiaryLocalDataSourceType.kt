/*
 * Captures the same LocalDataSource<Beneficiary> type as BeneficiaryCacheType, but under a
 * separate class.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.data.model.Beneficiary
import com.zenrenex.data.cache.LocalDataSource

import org.kodein.di.TypeReference

internal class BeneficiaryLocalDataSourceType : TypeReference<LocalDataSource<Beneficiary>>()
