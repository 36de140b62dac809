/*
 * Base success screen for individual-user services that builds its Kodein module from the
 * transaction in the fragment arguments and shows an animated success icon. createModule hands an
 * InjectorProvider to the transaction's accept method, which returns the module. The view is
 * inflated under IndividualTheme, and the animation starts only after the parent has set up the
 * view.
 */
package com.zalvotor.android.individual.gov.service.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.zalvotor.android.individual.R
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.inflateAndSetTheme
import com.zenrenex.common.gov.success.CommonServiceSuccessFragment
import com.zenrenex.data.model.Transaction
import org.kodein.di.Kodein

abstract class ServiceSuccessFragment : CommonServiceSuccessFragment() {
    /**
     * The provider is built before the transaction check, so the activity lookup runs first; a
     * null arguments bundle and a missing "transaction" key both end in IllegalArgumentException.
     */
    override fun createModule(): Kodein.Module {
        val provider = InjectorProvider(
            arguments = arguments,
            activity = getNonNullActivity()
        )
        val transaction = arguments?.getParcelable<Transaction>("transaction")
            ?: throw IllegalArgumentException("Please make sure there's a transaction")
        return transaction.accept(provider)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateAndSetTheme(
        inflater,
        container,
        R.style.IndividualTheme
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent call comes first because successImageView is used right after it.
        super.onViewCreated(view, savedInstanceState)

        // create can return null; in that case the image is cleared and the safe call skips start.
        val avd = AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.avd_anim)
        successImageView.setImageDrawable(avd)
        avd?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
