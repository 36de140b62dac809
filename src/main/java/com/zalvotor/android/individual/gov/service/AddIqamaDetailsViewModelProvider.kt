package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.issue_iqama.add_details.AddIqamaDetailsViewModel
import org.kodein.di.TypeReference

/**
 * [AddIqamaDetailsViewModelProvider] provides [AddIqamaDetailsViewModel] class.
 */
class AddIqamaDetailsViewModelProvider : TypeReference<AddIqamaDetailsViewModel>()
