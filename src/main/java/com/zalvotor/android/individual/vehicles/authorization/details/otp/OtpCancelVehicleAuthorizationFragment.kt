/*
 * Runs the one-time-code step that confirms cancelling a vehicle authorization on top of the
 * shared verification screen. The fragment supplies a Kodein module whose bindings feed the
 * verification view model: state renderers, a verify use case built with the vehicle id from the
 * navigation arguments, a tagged resend use case and a user lookup, each wrapped in
 * RefreshTokenUseCase. The view model comes from a factory scoped to this fragment. When
 * verification yields a transaction, navigateToNext hands it to the success destination.
 */
package com.zalvotor.android.individual.vehicles.authorization.details.otp

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.CancelDriverAuthorizationTransaction
import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.otp.usecase.ResendVerification
import com.zalvotor.android.individual.otp.verification.VerificationFragment
import com.zalvotor.android.individual.otp.verification.VerificationViewModel
import com.zalvotor.android.individual.otp.verification.VerificationViewModelFactory
import com.zalvotor.android.individual.user.GetUserDetailed
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.otp.OtpViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.renderer.LoadingForNavigationRenderer
import com.zenrenex.common.view.renderer.StateRenderer
import com.zalvotor.android.individual.vehicles.authorization.issue.otp.TAG_RESEND_VERIFICATION
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class OtpCancelVehicleAuthorizationFragment :
    VerificationFragment<CancelDriverAuthorizationTransaction>() {

    /**
     * Resolved lazily, so args.vehicleId is only read when the verify use case provider runs, by
     * which time the fragment has its arguments.
     */
    private val args: OtpCancelVehicleAuthorizationFragmentArgs by navArgs()

    /**
     * The false argument is Kodein's allowSilentOverride, so binding the same type and tag twice
     * in this module fails instead of replacing the earlier binding.
     */
    override fun createModule(): Kodein.Module =
        Kodein.Module("OtpVehicleAuthorizationModule", false) {

            // Unlike the Unit renderers, this one keeps the content view shown while it renders.
            bind<StateRenderer<String>>() with provider {
                StateRenderer<String>(
                    getNonNullActivity(),
                    instance(),
                    hideContentView = false,
                    showsErrorDialog = true
                )
            }

            bind<StateRenderer<Unit>>() with provider {
                StateRenderer<Unit>(
                    getNonNullActivity(),
                    instance(),
                    showsErrorDialog = true,
                    hideContentView = true
                )
            }

            // Configured the same as the untagged Unit renderer, but the tag makes it a separate
            // binding key, which the module needs since silent overrides are off.
            bind<StateRenderer<Unit>>(tag = "ExpiredOtp") with provider {
                StateRenderer<Unit>(
                    getNonNullActivity(),
                    instance(),
                    hideContentView = true,
                    showsErrorDialog = true
                )
            }

            // Bound under the tag "VerificationRenderer" and typed to ServiceAuthorization, though
            // the value it renders comes from elsewhere.
            bind<StateRenderer<Authorization.ServiceAuthorization>>(tag = "VerificationRenderer") with provider {
                LoadingForNavigationRenderer<Authorization.ServiceAuthorization>(
                    getNonNullActivity(),
                    instance(),
                    showsErrorDialog = true
                )
            }

            // Maps the entered OtpInput to a CancelDriverAuthorizationTransaction for the vehicle
            // named in the arguments, with the refresh-token wrapper taking three further injected
            // instances.
            bind<AsyncUseCase<OtpInput, CancelDriverAuthorizationTransaction>>() with provider {
                RefreshTokenUseCase(
                    VerifyCancelVehicleAuthorization(
                        instance(),
                        args.vehicleId
                    ),
                    instance(),
                    instance(),
                    instance()
                )
            }

            // Tagged, as the application binds the untagged AsyncUseCase<Unit, Unit> (logout).
            bind<AsyncUseCase<Unit, Unit>>(tag = TAG_RESEND_VERIFICATION) with provider {
                RefreshTokenUseCase(
                    ResendVerification(instance()),
                    instance(),
                    instance(),
                    instance()
                )
            }

            bind<AsyncUseCase<Boolean, UserDetailed>>() with provider {
                RefreshTokenUseCase(
                    GetUserDetailed(instance()),
                    instance(),
                    instance(),
                    instance()
                )
            }

            bind<OtpViewModel<CancelDriverAuthorizationTransaction>>() with provider {
                // Only the second argument is tagged, so it resolves to the resend use case above.
                // The others are looked up by type alone.
                val factory = VerificationViewModelFactory<CancelDriverAuthorizationTransaction>(
                    instance(),
                    instance(tag = TAG_RESEND_VERIFICATION),
                    instance(),
                    instance(),
                    instance()
                )

                // The provider builds a new factory on every request, but ViewModelProviders
                // returns the instance already stored for this fragment if there is one. The cast
                // is unchecked because get only knows the raw class.
                ViewModelProviders.of(
                    this@OtpCancelVehicleAuthorizationFragment,
                    factory
                ).get(
                    VerificationViewModel::class.java
                ) as VerificationViewModel<CancelDriverAuthorizationTransaction>
            }
        }

    /**
     * Installs the layout's toolbar as the activity's action bar with an empty title. The
     * navigation icon is set last so the close drawable replaces the default up arrow.
     */
    private fun setupToolbar(rootView: View) {
        val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = ""
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * The phoneNumber parameter is not used here. The text view is shown with a fixed subtitle
     * string, and requireView throws if no view exists yet.
     */
    override fun handlePhoneNumber(phoneNumber: String) {
        val otpMobileNumberTextView =
            requireView().findViewById<TextView>(R.id.otpMobileNumberTextView)
        otpMobileNumberTextView.visibility = View.VISIBLE
        otpMobileNumberTextView.text =
            getString(R.string.cancel_driver_authorization_otp_sms_hint_subtitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class sets up the shared verification view first, so the text and toolbar
        // changes below are applied to it afterwards.
        super.onViewCreated(view, savedInstanceState)

        val otpHelperTextView = view.findViewById<TextView>(R.id.otpHelperTextView)

        otpHelperTextView.text =
            getString(R.string.cancel_driver_authorization_otp_sms_hint_title)
        setupToolbar(view)
    }

    /**
     * The transaction returned by verification becomes the argument of the success action.
     */
    override fun navigateToNext(view: View, result: CancelDriverAuthorizationTransaction) {
        Navigation.findNavController(view)
            .navigate(
                OtpCancelVehicleAuthorizationFragmentDirections.success(
                    result
                )
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
