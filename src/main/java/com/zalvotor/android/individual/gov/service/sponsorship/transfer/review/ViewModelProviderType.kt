/*
 * Names ReviewTransferSponsorshipViewModel again, the same type as ViewModelBindType.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import org.kodein.di.TypeReference

class ViewModelProviderType : TypeReference<ReviewTransferSponsorshipViewModel>()
