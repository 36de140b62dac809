/*
 * Runs the authorization-code screen for a service authorization by reusing the generic
 * verification screen and supplying its own dependency module and navigation. createModule binds
 * the renderers, the verify, resend and user-details use cases (each wrapped in
 * RefreshTokenUseCase), a view object built from the navigation arguments, and a
 * VerificationViewModel scoped to this fragment. After the code is verified, navigateToNext reads
 * the authorization action from the arguments and opens the success or cancel destination with the
 * view object's title and message.
 */
package com.zalvotor.android.individual.my_services.authorization.otp

import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import com.zalvotor.android.data.model.AuthorizationAction
import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.ProcessAuthorizationTransaction
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.my_services.authorization.otp.usecase.VerifyServiceAuthorization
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

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/** Tag of the resend use case in the authorization code screens. */
const val TAG_RESEND = "authorizationOtpResend"

/**
 * The verification result type is Unit, so a successful check carries no data and navigateToNext
 * relies only on the navigation arguments and the injected view object.
 */
class OtpAuthorizationFragment : VerificationFragment<Unit>() {

    /**
     * Resolved lazily from the module below, where the provider copies the title and message out
     * of the navigation arguments.
     */
    private val viewObject: OtpAuthorizationViewObject by instance()
    private val args: OtpAuthorizationFragmentArgs by navArgs()

    /**
     * A resource id taken straight from the navigation arguments.
     */
    override fun getLoadingMessage(): Int = args.loadingMessage

    override fun navigateToNext(view: View, result: Unit) {
        // The action arrives as an enum ordinal, so it is looked up by position in values(); an
        // ordinal outside that range throws ArrayIndexOutOfBoundsException before any navigation.
        val action = AuthorizationAction.values()[args.authorizationAction]

        // Every branch passes the same title, message and wrapped action. Only the destination
        // differs: ACCEPTED goes to nextSuccess, and the other two branches go to nextCancel.
        when (action) {
            AuthorizationAction.ACCEPTED -> {
                view.findNavController()
                    .navigate(
                        OtpAuthorizationFragmentDirections.nextSuccess(
                            viewObject.successTitle, viewObject.successMessage, ProcessAuthorizationTransaction(action)
                        )
                    )
            }

            // REJECTED and CANCELLED use identical navigation. Only the action inside
            // ProcessAuthorizationTransaction tells the next screen which one happened.
            AuthorizationAction.REJECTED -> {
                view.findNavController()
                    .navigate(
                        OtpAuthorizationFragmentDirections.nextCancel(
                            viewObject.successTitle, viewObject.successMessage, ProcessAuthorizationTransaction(action)
                        )
                    )
            }

            AuthorizationAction.CANCELLED -> {
                view.findNavController()
                    .navigate(
                        OtpAuthorizationFragmentDirections.nextCancel(
                            viewObject.successTitle, viewObject.successMessage, ProcessAuthorizationTransaction(action)
                        )
                    )
            }
        }
    }

    override fun createModule(): Kodein.Module {
        // Every binding is a provider, so each lookup builds a new object. The view model is the
        // exception in effect, because ViewModelProviders returns the instance already stored for
        // this fragment.
        return Kodein.Module("OtpAuthorizationModule", init = {
            bind<StateRenderer<String>>() with provider {
                StateRenderer<String>(
                    getNonNullActivity(),
                    instance(),
                    showsErrorDialog = true
                )
            }

            bind<StateRenderer<Unit>>() with provider {
                StateRenderer<Unit>(
                    getNonNullActivity(),
                    instance(),
                    showsErrorDialog = true
                )
            }

            bind<StateRenderer<Unit>>(tag = "VerificationRenderer") with provider {
                // Under the "VerificationRenderer" tag the Unit renderer is a
                // LoadingForNavigationRenderer. The untagged and "ExpiredOtp" bindings stay plain
                // StateRenderer instances.
                LoadingForNavigationRenderer<Unit>(getNonNullActivity(), instance(), showsErrorDialog = true)
            }

            bind<StateRenderer<Unit>>(tag = "ExpiredOtp") with provider {
                StateRenderer<Unit>(
                    getNonNullActivity(),
                    instance(),
                    showsErrorDialog = true
                )
            }

            bind<AsyncUseCase<OtpInput, Unit>>() with provider {
                // The verify step is wrapped in RefreshTokenUseCase together with three more
                // dependencies resolved from the container.
                RefreshTokenUseCase(
                    VerifyServiceAuthorization(instance()),
                    instance(), instance(), instance()
                )
            }

            // Tagged: the application binds the untagged AsyncUseCase<Unit, Unit> (logout), which this
            // module may not override.
            bind<AsyncUseCase<Unit, Unit>>(tag = TAG_RESEND) with provider {
                RefreshTokenUseCase(
                    ResendVerification(instance()),
                    instance(), instance(), instance()
                )
            }

            bind<OtpAuthorizationViewObject>() with provider {
                // navArgs is called again inside the provider, and only the two text fields are
                // copied into a new view object.
                val otpAuthorizationViewObject =
                    navArgs<OtpAuthorizationFragmentArgs>().value.otpAuthorizationViewObject
                OtpAuthorizationViewObject(otpAuthorizationViewObject.successTitle,
                    otpAuthorizationViewObject.successMessage)
            }

            bind<OtpViewModel<Unit>>() with provider {
                // The factory is used only when this fragment has no stored VerificationViewModel
                // yet. Its second argument is the tagged resend use case, and the result is cast
                // unchecked to the Unit-typed view model.
                ViewModelProviders.of(
                    this@OtpAuthorizationFragment,
                    VerificationViewModelFactory<Unit>(
                        instance(), instance(tag = TAG_RESEND),
                        instance(),
                        instance(),
                        instance()
                    )
                )
                    .get(VerificationViewModel::class.java) as VerificationViewModel<Unit>
            }

            bind<AsyncUseCase<Boolean, UserDetailed>>() with provider {
                // The user-details lookup takes a Boolean input and is wrapped in
                // RefreshTokenUseCase like the other use cases.
                RefreshTokenUseCase(
                    GetUserDetailed(instance()),
                    instance(),
                    instance(),
                    instance()
                )
            }

        })
    }
}
