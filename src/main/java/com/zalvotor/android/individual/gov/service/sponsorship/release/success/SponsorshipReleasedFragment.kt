/*
 * Success screen for a released sponsorship. It reuses the generic service-success fragment, gives
 * it a SponsorshipReleasedViewModel, and marks the hosting activity's result as OK once the
 * fragment is created.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.success

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class SponsorshipReleasedFragment : ServiceSuccessFragment() {

    // View model built through the factory provided by Kodein
    private val releasedViewModel by lazy {
        // Built on first access through the Kodein-provided factory, and ViewModelProviders
        // returns the same instance for this fragment on later lookups.
        ViewModelProviders.of(this, direct.Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)).get(
            SponsorshipReleasedViewModel::class.java
        )
    }

    override fun getViewModel(): SponsorshipReleasedViewModel {
        return sponsorshipReleasedViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.apply {
            // Setting the result in onCreate means the caller sees RESULT_OK even if the user
            // leaves at once, and nothing is set when the fragment has no activity.
            setResult(Activity.RESULT_OK)

        }
    }

    fun sponsorshipReleasedViewModel() = releasedViewModel
}
