package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.issue_iqama.add_details.AddIqamaDetailsViewModel
import org.kodein.di.TypeReference

/**
 * [AddIqamaDetailsViewModelBinding] binds [AddIqamaDetailsViewModel] class.
 */
class AddIqamaDetailsViewModelBinding : TypeReference<AddIqamaDetailsViewModel>()
