/*
 * Kodein type token for AuthorizationRepository, resolved by GetNationalAddressesProvider.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.repository.AuthorizationRepository
import org.kodein.di.TypeReference

class NationalAddressesAuthorizationRepositoryRef :
    TypeReference<AuthorizationRepository>()
