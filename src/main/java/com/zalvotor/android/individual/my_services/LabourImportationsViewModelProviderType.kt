/*
 * Kodein type key used to bind or fetch the LabourImportationsViewModel instance.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.labour_importation.list.LabourImportationsViewModel
import org.kodein.di.TypeReference

class LabourImportationsViewModelProviderType : TypeReference<LabourImportationsViewModel>()
