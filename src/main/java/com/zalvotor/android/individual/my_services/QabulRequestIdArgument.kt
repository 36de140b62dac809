/*
 * Supplies a request id to a Kodein binding by reading QabulRequestReviewFragmentArgs from the
 * Bundle it was given. Each call parses the bundle again and ignores the binding context.
 */
package com.zalvotor.android.individual.my_services

import android.os.Bundle
import com.zalvotor.android.individual.my_services.qabul_requests.review_details.QabulRequestReviewFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

internal class QabulRequestIdArgument(private val bundle: Bundle) : (NoArgBindingKodein<Any>) -> String {

    override fun invoke(receiver: NoArgBindingKodein<Any>): String =
        QabulRequestReviewFragmentArgs.fromBundle(bundle).requestId
}
