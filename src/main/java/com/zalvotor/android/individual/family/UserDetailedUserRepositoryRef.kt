/*
 * Kodein type reference that lets UserDetailedFactory request a UserRepository.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.data.repository.UserRepository

import org.kodein.di.TypeReference

class UserDetailedUserRepositoryRef : TypeReference<UserRepository>()
