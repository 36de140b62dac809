/*
 * Kodein type token naming RegisterNewBornSuccessViewModel as the type a provider builds once it
 * is wrapped by TT.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.my_services.newborn_registration.success.RegisterNewBornSuccessViewModel
import org.kodein.di.TypeReference

class RegisterNewBornSuccessProviderType : TypeReference<RegisterNewBornSuccessViewModel>()
