/*
 * Names the same type as BeneficiaryLocalDataSourceAltType, LocalDataSource<Beneficiary>, for
 * Kodein lookups.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.data.model.Beneficiary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class BeneficiaryLocalDataSourceType : TypeReference<LocalDataSource<Beneficiary>>()
