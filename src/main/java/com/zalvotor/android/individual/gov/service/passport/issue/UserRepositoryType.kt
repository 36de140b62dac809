/*
 * Captures UserRepository for the lookup in GetUserDetailedBinding.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.data.repository.UserRepository

import org.kodein.di.TypeReference

internal class UserRepositoryType : TypeReference<UserRepository>()
