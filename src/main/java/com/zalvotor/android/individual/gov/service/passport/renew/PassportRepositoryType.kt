/*
 * Type token for PassportRepository, used in the Kodein lookup of GetPassportBeneficiaryProvider.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.data.repository.PassportRepository
import org.kodein.di.TypeReference

class PassportRepositoryType : TypeReference<PassportRepository>()
