/*
 * A Kodein type token for the UserRepository used by GetAuthorizers.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import org.kodein.di.TypeReference

class ProfileAuthorizersUserRepositoryType : TypeReference<UserRepository>()
