/*
 * Token for ViewModelProvider.Factory, looked up by ReviewTransferSponsorshipViewModelProvider in
 * the fragment's Kodein.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import androidx.lifecycle.ViewModelProvider
import org.kodein.di.TypeReference

class ViewModelFactoryType : TypeReference<ViewModelProvider.Factory>()
