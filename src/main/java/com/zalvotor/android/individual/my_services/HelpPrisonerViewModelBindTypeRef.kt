/*
 * Kodein type token that lets HelpPrisonerViewModel be resolved by its type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.furijat.help_prisoner.HelpPrisonerViewModel
import org.kodein.di.TypeReference

class HelpPrisonerViewModelBindTypeRef : TypeReference<HelpPrisonerViewModel>()
