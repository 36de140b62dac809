/*
 * Captures UserRepository as a Kodein type token for dependency lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import org.kodein.di.TypeReference

class PersonalInfoUserRepositoryType : TypeReference<UserRepository>()
