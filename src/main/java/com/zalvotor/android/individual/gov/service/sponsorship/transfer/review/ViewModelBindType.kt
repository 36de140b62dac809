/*
 * Type token for ReviewTransferSponsorshipViewModel, used when binding the view model.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import org.kodein.di.TypeReference

class ViewModelBindType : TypeReference<ReviewTransferSponsorshipViewModel>()
