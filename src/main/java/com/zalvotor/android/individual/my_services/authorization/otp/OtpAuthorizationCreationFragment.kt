/*
 * Connects the shared one-time-password verification screen to the step that confirms creation of
 * a service authorization, then opens the success screen. createModule supplies a Kodein module
 * for the base VerificationFragment with three state renderers, three use cases each wrapped in
 * RefreshTokenUseCase, and the view model. The view model is built from the verify use case, the
 * tagged resend use case and the user-detail use case, plus the configuration repository and error
 * handler. navigateToNext receives the verified Authorization.ServiceAuthorization, and
 * getLoadingMessage gives the string resource for the waiting state.
 */
package com.zalvotor.android.individual.my_services.authorization.otp

import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.CreateAuthorizationTransaction
import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.authorization.for_service.success.ServiceAuthorizationCreatedFragmentArgs
import com.zalvotor.android.individual.my_services.authorization.otp.usecase.VerifyServiceAuthorizationCreation
import com.zalvotor.android.individual.otp.usecase.ResendVerification
import com.zalvotor.android.individual.otp.verification.VerificationFragment
import com.zalvotor.android.individual.otp.verification.VerificationViewModel
import com.zalvotor.android.individual.otp.verification.VerificationViewModelFactory
import com.zalvotor.android.individual.user.GetUserDetailed
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.otp.OtpViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.renderer.LoadingForNavigationRenderer
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * [VerificationFragment] subclass that is used to verify creation of [Authorization]
 *
 */
class OtpAuthorizationCreationFragment :
    VerificationFragment<Authorization.ServiceAuthorization>() {

    /**
     * Every binding here uses provider, so each lookup runs its block again and builds a fresh
     * object instead of sharing one instance.
     */
    override fun createModule() = Kodein.Module(name = "OtpAuthorizationCreationModule") {


        // Both renderers hand errors to their error callback instead of the inline error view.
        bind<StateRenderer<String>>() with provider { getNonNullActivity(this@OtpAuthorizationCreationFragment)
            .let {
                val manager: LogoutManager =
                    instance()
                StateRenderer<String>(it, manager, showsErrorDialog = true)
            }
        }

        bind<StateRenderer<Unit>>() with provider { getNonNullActivity(this@OtpAuthorizationCreationFragment)
            .let {
                val manager: LogoutManager =
                    instance()
                StateRenderer<Unit>(it, manager, showsErrorDialog = true)
            }
        }


        // The tag keeps this renderer apart from the untagged String and Unit renderers; it is a
        // LoadingForNavigationRenderer typed to the verification result that leads to navigation.
        bind<StateRenderer<Authorization.ServiceAuthorization>>(tag = "VerificationRenderer") with provider { getNonNullActivity(this@OtpAuthorizationCreationFragment)
            .let {
                val manager: LogoutManager =
                    instance()
                LoadingForNavigationRenderer<Authorization.ServiceAuthorization>(it, manager, showsErrorDialog = true)
            }
        }

        // Wrapping keeps the OtpInput to ServiceAuthorization signature, so the wrapped use case
        // still satisfies this binding; the account remote, expiry timer and token store come from
        // the surrounding container.
        bind<AsyncUseCase<OtpInput, Authorization.ServiceAuthorization>>()  with provider {
            VerifyServiceAuthorizationCreation(instance())
                .let { useCase ->
                RefreshTokenUseCase(
                    useCase = useCase,
                    accountRemote = instance(),
                    tokenExpiryTimer = instance(),
                    tokenStore = instance()
                )
            }
        }

        // Tagged: the application binds the untagged AsyncUseCase<Unit, Unit> (logout), which this
        // module may not override.
        bind<AsyncUseCase<Unit, Unit>>(tag = TAG_RESEND)  with provider {
            // Wrapped the same way as the verify use case; the view model below requests it by
            // TAG_RESEND.
            ResendVerification(instance())
                .let { useCase ->
                    RefreshTokenUseCase(
                        useCase = useCase,
                        accountRemote = instance(),
                        tokenExpiryTimer = instance(),
                        tokenStore = instance()
                    )
                }
        }

        // Left untagged, so the factory's getUser = instance() finds it by its Boolean to
        // UserDetailed type alone.
        bind<AsyncUseCase<Boolean, UserDetailed>>()  with provider {
            GetUserDetailed( instance())
                .let { useCase ->
                    RefreshTokenUseCase(
                        useCase = useCase,
                        accountRemote = instance(),
                        tokenExpiryTimer = instance(),
                        tokenStore = instance()
                    )
                }
        }

        bind<OtpViewModel<Authorization.ServiceAuthorization>>() with provider {
            // Although the binding is a provider, ViewModelProviders keeps the view model in the
            // fragment's store, so repeated lookups return the same instance and the factory is
            // used only on first creation. The cast is unchecked because the class literal has no
            // type argument.
            ViewModelProviders.of(this@OtpAuthorizationCreationFragment,
                VerificationViewModelFactory<Authorization.ServiceAuthorization>(
                    verification = instance(),
                    resendVerification = instance(tag = TAG_RESEND),
                    getUser = instance(),
                    configurationRepository = instance(),
                    errorHandler = instance()
                )
            ).get(VerificationViewModel::class.java) as VerificationViewModel<Authorization.ServiceAuthorization>
        }

    }

    /**
     * The destination gets a newly built CreateAuthorizationTransaction wrapped in
     * ServiceAuthorizationCreatedFragmentArgs and passed as a bundle with the R.id.next action.
     */
    override fun navigateToNext(view: View, result: Authorization.ServiceAuthorization) {
        Navigation.findNavController(view)
            .navigate(R.id.next, ServiceAuthorizationCreatedFragmentArgs(CreateAuthorizationTransaction()).toBundle())
    }

    /**
     * Returns a string resource id, not text; the message is resolved from resources wherever it
     * is shown.
     */
    override fun getLoadingMessage(): Int = R.string.issuing_authorization



    override fun onDestroyView() {

        super.onDestroyView()
    }
}
