/*
 * Captures PassportRepository for the lookup in GetPassportBeneficiaryBinding.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.data.repository.PassportRepository

import org.kodein.di.TypeReference

internal class PassportRepositoryInstanceType : TypeReference<PassportRepository>()
