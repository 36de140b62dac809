/*
 * Supplies the one-time-code verification step for issuing a travel permit to the
 * VerificationFragment base class. A Kodein module, built per fragment, binds four use cases
 * (verify the code, resend it, load the detailed user, load the verification), each wrapped so the
 * token is refreshed first. The same module also binds the view model and the state renderers.
 * Once verification yields a TravelPermit, navigateToNext wraps it in an issuance transaction and
 * opens the success screen.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.otp

import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.TravelPermit
import com.zalvotor.android.data.model.TravelPermitIssuanceTransaction
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.Verification
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.travel_permits.issue.success.TravelPermitIssuedSuccessFragmentArgs
import com.zalvotor.android.individual.gov.service.travel_permits.issue.usecases.VerifyIssueTravelPermit
import com.zalvotor.android.individual.otp.usecase.GetVerification
import com.zalvotor.android.individual.otp.usecase.ResendVerification
import com.zalvotor.android.individual.otp.verification.VerificationFragment
import com.zalvotor.android.individual.otp.verification.VerificationViewModel
import com.zalvotor.android.individual.otp.verification.VerificationViewModelFactory
import com.zalvotor.android.individual.user.GetUserDetailed
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.otp.OtpViewModel
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.common.view.renderer.LoadingForNavigationRenderer
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AccountRemote
import org.kodein.di.Kodein
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * The resend binding and the view model factory argument both use this constant, so they stay
 * matched if the value changes.
 */
const val TAG_TRAVEL_PERMIT_RESEND = "travelPermitOtpResend"

class IssueTravelPermitOtpFragment : VerificationFragment<TravelPermit>() {

    /**
     * Every binding is a provider, so each lookup reruns its block; the view model still resolves
     * to one instance per fragment because ViewModelProviders caches it.
     */
    override fun createModule(): Kodein.Module =
        Kodein.Module("TransferSponsorshipOtpModule") {

            // Turns the entered OTP input into the issued TravelPermit; its dependency comes from
            // the enclosing Kodein graph.
            bind<AsyncUseCase<OtpInput, TravelPermit>>() with provider {
                VerifyIssueTravelPermit(
                    instance()
                ).refreshTokenUseCase(this)
            }

            // Tagged: the application binds the untagged AsyncUseCase<Unit, Unit> (logout), which this
            // module may not override.
            bind<AsyncUseCase<Unit, Unit>>(tag = TAG_TRAVEL_PERMIT_RESEND) with provider {
                ResendVerification(
                    instance()
                ).refreshTokenUseCase(this)
            }

            // The Boolean parameter is passed through to GetUserDetailed unchanged by this
            // wrapper.
            bind<AsyncUseCase<Boolean, UserDetailed>>() with provider {
                GetUserDetailed(
                    instance()
                ).refreshTokenUseCase(this)
            }

            bind<AsyncUseCase<Unit, Verification>>() with provider {
                GetVerification(
                    instance()
                ).refreshTokenUseCase(this)
            }

            bind<OtpViewModel<TravelPermit>>() with provider {
                // get() returns VerificationViewModel without its type argument, and generics are
                // erased at runtime, so the cast cannot be checked. Factory arguments are
                // positional, and the second must be the tagged resend use case.
                @Suppress("UNCHECKED_CAST")
                ViewModelProviders.of(
                    this@IssueTravelPermitOtpFragment, VerificationViewModelFactory<TravelPermit>(
                        instance(), instance(tag = TAG_TRAVEL_PERMIT_RESEND),
                        instance(), instance(),
                        instance(), instance()
                    )
                )
                    .get(VerificationViewModel::class.java) as VerificationViewModel<TravelPermit>
            }

            // Each renderer provider reads the activity at lookup time, not when the module is
            // created.
            bind<StateRenderer<String>>() with provider {
                StateRenderer<String>(
                    getNonNullActivity(), instance<LogoutManager>()
                )
            }

            bind<StateRenderer<Unit>>() with provider {
                StateRenderer<Unit>(
                    getNonNullActivity(), instance<LogoutManager>()
                )
            }

            // The tagged renderer for the verification result uses the loading-for-navigation
            // variant instead of the plain StateRenderer.
            bind<StateRenderer<TravelPermit>>(tag = "VerificationRenderer") with provider {
                LoadingForNavigationRenderer<TravelPermit>(
                    getNonNullActivity(), instance<LogoutManager>()
                )
            }

            // The "ExpiredOtp" tag keeps this Unit renderer apart from the untagged
            // StateRenderer<Unit> above; without it the two bindings would collide.
            bind<StateRenderer<Unit>>(tag = "ExpiredOtp") with provider {
                StateRenderer<Unit>(
                    getNonNullActivity(), instance<LogoutManager>()
                )
            }
        }


    // Wraps a use case so that the access token is refreshed before it runs
    private fun <P, R> AsyncUseCase<P, R>.refreshTokenUseCase(kodein: NoArgBindingKodein<*>): AsyncUseCase<P, R> =
        RefreshTokenUseCase(this,
            kodein.instance<AccountRemote>(),
            kodein.instance<TokenExpiryTimer>(),
            kodein.instance<TokenStore>()
        )

    /**
     * Only detailsModel is set on the transaction. It travels through the generated success-screen
     * args as a bundle on the next_success action, and the view passed in must belong to the
     * navigation host.
     */
    override fun navigateToNext(view: View, result: TravelPermit) {
        val transaction =
            TravelPermitIssuanceTransaction(
                detailsModel = result
            )

        Navigation.findNavController(
            view
        ).navigate(
            R.id.next_success,
            TravelPermitIssuedSuccessFragmentArgs(transaction).toBundle()
        )
    }
}
