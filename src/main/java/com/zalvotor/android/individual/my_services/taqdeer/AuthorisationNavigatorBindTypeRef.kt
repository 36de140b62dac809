/*
 * Captures the AuthorisationNavigator type as a Kodein TypeReference, so bindings and lookups can
 * key on it.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.individual.my_services.authorization.for_service.person.AuthorisationNavigator
import org.kodein.di.TypeReference

class AuthorisationNavigatorBindTypeRef : TypeReference<AuthorisationNavigator>()
