/*
 * Kodein no-argument provider that hands out the RenewPassportData carried in the review screen's
 * navigation arguments.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.RenewPassportData
import com.zalvotor.android.individual.gov.service.passport.renew.review.ReviewRenewPassportFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

class ReviewRenewPassportDataProvider(private val args: ReviewRenewPassportFragmentArgs) :
    (NoArgBindingKodein<*>) -> RenewPassportData {

    /**
     * Ignores the container and reads renewPassportData from the args captured at construction.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): RenewPassportData {
        return args.renewPassportData
    }
}
