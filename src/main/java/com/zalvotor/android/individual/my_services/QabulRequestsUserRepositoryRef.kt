/*
 * Captures the UserRepository type as a key for Kodein lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository

import org.kodein.di.TypeReference

class QabulRequestsUserRepositoryRef : TypeReference<UserRepository>()
