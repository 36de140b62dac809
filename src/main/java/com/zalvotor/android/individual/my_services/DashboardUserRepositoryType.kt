/*
 * Kodein type token for UserRepository, named for the dashboard wiring.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import org.kodein.di.TypeReference

class DashboardUserRepositoryType : TypeReference<UserRepository>()
