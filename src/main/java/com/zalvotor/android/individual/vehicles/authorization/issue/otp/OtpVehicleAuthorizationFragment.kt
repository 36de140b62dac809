/*
 * Runs the one-time-code step of issuing a driver authorization for a vehicle, and ends by passing
 * the resulting DriverAuthorizationTransaction to the success destination. createModule supplies
 * the renderers, the use cases and the view model that this screen works with. The verify, resend
 * and user-lookup use cases are each wrapped in RefreshTokenUseCase, together with the account
 * remote, the token expiry timer and the token store. The resend use case is bound under
 * TAG_RESEND_VERIFICATION, and the view model factory asks for it by that same tag. The view
 * callbacks set the hint texts and the toolbar, and navigateToNext moves on once verification
 * succeeds.
 */
package com.zalvotor.android.individual.vehicles.authorization.issue.otp

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.DriverAuthorizationTransaction
import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.otp.usecase.ResendVerification
import com.zalvotor.android.individual.otp.verification.VerificationFragment
import com.zalvotor.android.individual.otp.verification.VerificationViewModel
import com.zalvotor.android.individual.otp.verification.VerificationViewModelFactory
import com.zalvotor.android.individual.user.GetUserDetailed
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.otp.OtpViewModel
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.common.view.renderer.LoadingForNavigationRenderer
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AccountRemote
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class OtpVehicleAuthorizationFragment : VerificationFragment<DriverAuthorizationTransaction>() {
    override fun createModule(): Kodein.Module = Kodein.Module("OtpVehicleAuthorizationModule") {
        // This String renderer keeps the content view visible (hideContentView = false), while the
        // untagged Unit renderer below hides it; both show error dialogs.
        bind<StateRenderer<String>>() with provider {
            StateRenderer<String>(
                activity = getNonNullActivity(),
                logoutManager = instance(),
                hideContentView = false,
                showsErrorDialog = true
            )
        }

        bind<StateRenderer<Unit>>() with provider {
            StateRenderer<Unit>(
                activity = getNonNullActivity(),
                logoutManager = instance(),
                hideContentView = true,
                showsErrorDialog = true
            )
        }

        // Renderer for the verification request, looked up by its tag.
        bind<StateRenderer<Authorization.ServiceAuthorization>>("VerificationRenderer") with provider {
            // A LoadingForNavigationRenderer is bound under the StateRenderer type, so whatever
            // resolves the "VerificationRenderer" tag gets this subclass.
            LoadingForNavigationRenderer<Authorization.ServiceAuthorization>(activity = getNonNullActivity(),
                logoutManager = instance(),
                showsErrorDialog = true)
        }

        bind<AsyncUseCase<OtpInput, DriverAuthorizationTransaction>>() with provider {
            // The vehicle id is read from the bound VehicleInfo each time this provider runs, so
            // resolution fails if no VehicleInfo is bound in the enclosing Kodein.
            val useCase: AsyncUseCase<OtpInput, DriverAuthorizationTransaction> = RefreshTokenUseCase(
                VerifyDriverAuthorization(
                    remote = instance(),
                    vehicleId = instance<VehicleInfo>().vehicleId
                ),
                instance<AccountRemote>(),
                instance<TokenExpiryTimer>(),
                instance<TokenStore>()
            )
            // The explicitly typed val upcasts RefreshTokenUseCase to the bound AsyncUseCase type,
            // so the provider's type matches the binding; the two providers below do the same.
            useCase
        }

        // Tagged, as the application binds the untagged AsyncUseCase<Unit, Unit> (logout); the view
        // model's resendVerification resolves to this by its tag.
        bind<AsyncUseCase<Unit, Unit>>(tag = TAG_RESEND_VERIFICATION) with provider {
            val useCase: AsyncUseCase<Unit, Unit> = RefreshTokenUseCase(
                ResendVerification(
                    remote = instance()
                ),
                instance<AccountRemote>(),
                instance<TokenExpiryTimer>(),
                instance<TokenStore>()
            )
            useCase
        }

        bind<AsyncUseCase<Boolean, UserDetailed>>() with provider {
            val useCase: AsyncUseCase<Boolean, UserDetailed> = RefreshTokenUseCase(
                GetUserDetailed(
                    userRepository = instance()
                ),
                instance<AccountRemote>(),
                instance<TokenExpiryTimer>(),
                instance<TokenStore>()
            )
            useCase
        }

        bind<OtpViewModel<DriverAuthorizationTransaction>>() with provider {
            // A new factory is built on every provider call, but ViewModelProviders keeps one view
            // model per fragment and class, so the factory is only used the first time. The cast
            // is unchecked because the generic type is erased at runtime.
            ViewModelProviders.of(
                this@OtpVehicleAuthorizationFragment,
                VerificationViewModelFactory<DriverAuthorizationTransaction>(
                    verification = instance(),
                    resendVerification = instance(tag = TAG_RESEND_VERIFICATION),
                    getUser = instance(),
                    configurationRepository = instance(),
                    errorHandler = instance()
                )
            ).get(VerificationViewModel::class.java) as
                VerificationViewModel<DriverAuthorizationTransaction>
        }

        // Renderer for the expired OTP state, looked up by its tag.
        bind<StateRenderer<Unit>>("ExpiredOtp") with provider {
            // This has the same settings as the untagged Unit renderer, but the "ExpiredOtp" tag
            // makes it a separate binding.
            StateRenderer<Unit>(
                activity = getNonNullActivity(),
                logoutManager = instance(),
                hideContentView = true,
                showsErrorDialog = true)
        }
    }

    /**
     * Sets the toolbar as the activity's support action bar, clears its title and enables the
     * home-as-up button.
     */
    fun setupToolbar(view: View) {
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)

        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = ""
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // The close icon is set after home-as-up is enabled, so it is the icon the toolbar shows.
        toolbar.apply {
            setNavigationIcon(R.drawable.ic_close_white)
        }


    }

    /**
     * requireView throws if the view is not yet created. This override makes the subtitle visible
     * with a fixed string resource.
     */
    override fun handlePhoneNumber(phoneNumber: String) {
        requireView().findViewById<TextView>(R.id.otpMobileNumberTextView).also {
            it.visibility = View.VISIBLE
            it.text = getString(R.string.issue_driver_authorization_otp_sms_hint_subtitle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the fixed title hint right after the base class has set up the view, then sets up
        // the toolbar.
        view.findViewById<TextView>(R.id.otpHelperTextView)
            .setText(getString(R.string.issue_driver_authorization_otp_sms_hint_title))
        setupToolbar(view)
    }

    override fun navigateToNext(view: View, result: DriverAuthorizationTransaction) {
        // Navigates through the generated success action, which carries the verified transaction
        // as its argument.
        Navigation.findNavController(requireView()).navigate(
            OtpVehicleAuthorizationFragmentDirections.success(result)
        )
    }
}

/** The tag of the resend use case of the vehicle authorization code screens. */
const val TAG_RESEND_VERIFICATION = "resendVerification"
