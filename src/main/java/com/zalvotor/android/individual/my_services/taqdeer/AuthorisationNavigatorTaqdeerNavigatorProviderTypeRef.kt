/*
 * Captures the nested AuthorisationNavigator.TaqdeerNavigator type as a Kodein TypeReference. This
 * is the type that TaqdeerNavigatorProvider returns.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.individual.my_services.authorization.for_service.person.AuthorisationNavigator
import org.kodein.di.TypeReference

class AuthorisationNavigatorTaqdeerNavigatorProviderTypeRef : TypeReference<AuthorisationNavigator.TaqdeerNavigator>()
