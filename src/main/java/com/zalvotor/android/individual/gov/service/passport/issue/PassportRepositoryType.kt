/*
 * Captures PassportRepository under a class separate from PassportRepositoryInstanceType.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.data.repository.PassportRepository

import org.kodein.di.TypeReference

internal class PassportRepositoryType : TypeReference<PassportRepository>()
