/*
 * Type token for LocalDataSource<Beneficiary>, keeping the Beneficiary argument that erasure would
 * drop.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.data.model.Beneficiary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class BeneficiaryLocalDataSourceAltType : TypeReference<LocalDataSource<Beneficiary>>()
