/*
 * Connects the sector-visit authorization flow to the generic OTP verification screen it extends.
 * Its Kodein module supplies the renderers, the token-refreshing use cases and a fragment-scoped
 * view model that the inherited screen works with. A submitted OTP reaches
 * VerifySectorVisitAuthorizationCreation through the view model, and navigateToNext turns the
 * resulting authorization into arguments for the success screen.
 */
package com.zalvotor.android.individual.my_services.authorization.otp

import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.CreateSectorVisitAuthorizationTransaction
import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.SectorVisitAuthorization
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.success.SectorVisitAuthorizationCreatedFragmentArgs
import com.zalvotor.android.individual.my_services.authorization.otp.usecase.VerifySectorVisitAuthorizationCreation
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

class OtpSectorVisitAuthorizationCreationFragment : VerificationFragment<SectorVisitAuthorization>() {

    override fun createModule() = Kodein.Module("OtpAuthorizationCreationModule") {

        bind<StateRenderer<String>>() with provider {
            StateRenderer<String>(getNonNullActivity(), instance(), showsErrorDialog = true)
        }

        bind<StateRenderer<Unit>>() with provider {
            StateRenderer<Unit>(getNonNullActivity(), instance(), showsErrorDialog = true)
        }

        // Tagged so that the verification result gets a loading-for-navigation renderer, kept
        // separate from the untagged renderers bound above.
        bind<StateRenderer<SectorVisitAuthorization>>(tag = "VerificationRenderer") with provider {
            LoadingForNavigationRenderer<SectorVisitAuthorization>(
                activity = getNonNullActivity(),
                logoutManager = instance()
            )
        }

        // Configured like the untagged Unit renderer, but the tag makes it a distinct binding, so
        // the expired-OTP state is drawn by its own instance.
        bind<StateRenderer<Unit>>(tag = "ExpiredOtp") with provider {
            StateRenderer<Unit>(getNonNullActivity(), instance(), showsErrorDialog = true)
        }

        // Each use case is wrapped so that an expired token is refreshed before the call
        bind<AsyncUseCase<OtpInput, SectorVisitAuthorization>>() with provider {
            // The explicit type widens RefreshTokenUseCase to the exact AsyncUseCase type this
            // binding declares, so the provider's result matches the bound type.
            val useCase: AsyncUseCase<OtpInput, SectorVisitAuthorization> =
                RefreshTokenUseCase(VerifySectorVisitAuthorizationCreation(instance()), instance(), instance(), instance())
            useCase
        }

        // Tagged: the application binds the untagged AsyncUseCase<Unit, Unit> (logout), which this
        // module may not override.
        bind<AsyncUseCase<Unit, Unit>>(tag = TAG_RESEND) with provider {
            // Same widening as above. The view model factory below resolves this binding with the
            // TAG_RESEND tag.
            val useCase: AsyncUseCase<Unit, Unit> =
                RefreshTokenUseCase(ResendVerification(instance()), instance(), instance(), instance())
            useCase
        }

        bind<AsyncUseCase<Boolean, UserDetailed>>() with provider {
            val useCase: AsyncUseCase<Boolean, UserDetailed> =
                RefreshTokenUseCase(GetUserDetailed(instance()), instance(), instance(), instance())
            useCase
        }

        bind<OtpViewModel<SectorVisitAuthorization>>() with provider {
            // Scoping to this fragment means repeated provider calls return the same view model
            // for the fragment's lifetime. The factory is used only when the view model is first
            // created. The cast is unchecked because generic type arguments are erased at runtime.
            ViewModelProviders.of(
                this@OtpSectorVisitAuthorizationCreationFragment,
                VerificationViewModelFactory<SectorVisitAuthorization>(instance(), instance(tag = TAG_RESEND), instance(), instance(), instance())
            ).get(VerificationViewModel::class.java) as VerificationViewModel<SectorVisitAuthorization>
        }
    }

    override fun navigateToNext(view: View, result: SectorVisitAuthorization) {
        // Only the reference number of the created authorization is passed on, wrapped in a
        // transaction object and sent as safe-args through the R.id.next action.
        Navigation.findNavController(view).navigate(
            R.id.next, SectorVisitAuthorizationCreatedFragmentArgs(
                CreateSectorVisitAuthorizationTransaction(result.referenceNumber)
            ).toBundle()
        )
    }

    /**
     * The string resource shown while the authorization request is in progress.
     */
    override fun getLoadingMessage(): Int {
        return R.string.issuing_authorization
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
