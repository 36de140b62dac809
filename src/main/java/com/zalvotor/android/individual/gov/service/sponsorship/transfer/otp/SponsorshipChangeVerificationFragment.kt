/*
 * Drives the verification-code step of a sponsorship transfer on top of a generic verification
 * fragment. createModule builds a Kodein module that wires the verify, resend and user-detail use
 * cases, each wrapped in RefreshTokenUseCase, into a fragment-scoped view model and supplies the
 * state renderers it uses. When verification yields a SponsorshipTransferTransaction,
 * navigateToNext hands it, with the isAccepted flag from this screen's navigation arguments, to
 * the success screen.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.otp

import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.otp.usecase.VerifySponsorshipChange
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.success.SponsorshipTransferredFragmentArgs
import com.zalvotor.android.individual.otp.usecase.ResendVerification
import com.zalvotor.android.individual.otp.verification.VerificationFragment
import com.zalvotor.android.individual.otp.verification.VerificationViewModel
import com.zalvotor.android.individual.otp.verification.VerificationViewModelFactory
import com.zalvotor.android.individual.user.GetUserDetailed
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.otp.OtpViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.renderer.LoadingForNavigationRenderer
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/** Tag of the resend use case in the sponsorship code screens. */
const val TAG_SPONSORSHIP_RESEND = "sponsorshipOtpResend"

class SponsorshipChangeVerificationFragment : VerificationFragment<SponsorshipTransferTransaction>() {

    /**
     * Resolved lazily from the fragment's arguments on first access.
     */
    private val transferArgs: SponsorshipChangeVerificationFragmentArgs by navArgs()

    override fun createModule(): Kodein.Module {
        return Kodein.Module("TransferSponsorshipOtpModule", false) {

            // Use cases are wrapped so that an expired token is refreshed before the call
            bind<AsyncUseCase<OtpInput, SponsorshipTransferTransaction>>() with provider {
                RefreshTokenUseCase(VerifySponsorshipChange(instance()), instance(), instance(), instance())
            }

            // Tagged: the application binds the untagged AsyncUseCase<Unit, Unit> (logout), which this
            // module may not override.
            bind<AsyncUseCase<Unit, Unit>>(tag = TAG_SPONSORSHIP_RESEND) with provider {
                RefreshTokenUseCase(ResendVerification(instance()), instance(), instance(), instance())
            }

            bind<AsyncUseCase<Boolean, UserDetailed>>() with provider {
                RefreshTokenUseCase(GetUserDetailed(instance()), instance(), instance(), instance())
            }

            // ViewModelProviders scopes the view model to this fragment, so repeated resolutions
            // return the same instance while the fragment lives, and the factory is only used when
            // none exists yet. The cast is unchecked because the generic type is erased at
            // runtime.
            bind<OtpViewModel<SponsorshipTransferTransaction>>() with provider {
                // The second argument takes the tagged resend binding; an untagged lookup would
                // resolve to the other AsyncUseCase<Unit, Unit> binding instead.
                val factory = VerificationViewModelFactory<SponsorshipTransferTransaction>(
                        instance(), instance(tag = TAG_SPONSORSHIP_RESEND), instance(), instance(), instance()
                )
                @Suppress("UNCHECKED_CAST")
                ViewModelProviders.of(this@SponsorshipChangeVerificationFragment, factory)
                        .get(VerificationViewModel::class.java) as VerificationViewModel<SponsorshipTransferTransaction>
            }

            // Each provider builds a fresh renderer per lookup and reads nonNullActivity at that
            // moment, not when the module is created.
            bind<StateRenderer<String>>() with provider {
                StateRenderer<String>(nonNullActivity, instance())
            }

            bind<StateRenderer<Unit>>() with provider {
                StateRenderer<Unit>(nonNullActivity, instance())
            }

            bind<StateRenderer<SponsorshipTransferTransaction>>(tag = "VerificationRenderer") with provider {
                LoadingForNavigationRenderer<SponsorshipTransferTransaction>(nonNullActivity, instance())
            }

            // Same type as the untagged Unit renderer above, so only the tag keeps the two
            // bindings apart.
            bind<StateRenderer<Unit>>(tag = "ExpiredOtp") with provider {
                StateRenderer<Unit>(nonNullActivity, instance())
            }

        }
    }

    override fun navigateToNext(view: View, result: SponsorshipTransferTransaction) {

        // R.id.next_success receives the returned transaction plus the isAccepted flag this screen
        // was given, packed as SponsorshipTransferredFragmentArgs.
        Navigation.findNavController(view).navigate(
                R.id.next_success,
                SponsorshipTransferredFragmentArgs(result, args().isAccepted).toBundle()
        )

    }

    fun args() = transferArgs
}
