/*
 * Supplies the OTP verification screen for releasing a sponsorship.
 * VerificationFragment<ReleaseSponsorshipTransaction> drives the flow, and this subclass adds a
 * Kodein module and the step taken after success. The module wraps the verify, resend and
 * user-details use cases in token-refresh wrappers. It builds the view model through
 * VerificationViewModelFactory from those use cases and binds four renderers, each built from the
 * host activity and a LogoutManager. The renderer and view model providers read this fragment when
 * they are resolved, so resolution must happen while the fragment has an activity.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.ReleaseSponsorshipTransaction
import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.sponsorship.release.success.SponsorshipReleasedFragmentArgs
import com.zalvotor.android.individual.otp.verification.VerificationFragment
import com.zalvotor.android.individual.otp.verification.VerificationViewModel
import com.zalvotor.android.individual.otp.verification.VerificationViewModelFactory
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.view.renderer.LoadingForNavigationRenderer
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.Provider
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.otp.TAG_SPONSORSHIP_RESEND

class ReleaseSponsorshipOtpFragment :
    VerificationFragment<ReleaseSponsorshipTransaction>() {

    /**
     * Every binding uses Provider, so each lookup runs its creator again. The view model is the
     * one object kept across lookups, because ViewModelProviders returns the instance already
     * stored for this fragment.
     */
    override fun createModule(): Kodein.Module = Kodein.Module("TransferSponsorshipOtpModule") {
        // Untagged verify binding. The view model provider below finds it through
        // ViewModelVerifyUseCaseRef, whose type equals this key.
        Bind(TT(BindVerifyUseCaseRef()), null, null) with
                Provider(contextType, TT(RefreshVerifyUseCaseRef()), RefreshVerifyUseCaseProvider(VerifyReleaseUseCaseFactory))
        // Tagged: the application binds the untagged AsyncUseCase<Unit, Unit> (logout), which this
        // module may not override.
        Bind(TT(BindResendUseCaseRef()), TAG_SPONSORSHIP_RESEND, null) with
                Provider(contextType, TT(RefreshResendUseCaseRef()), RefreshResendUseCaseProvider(ResendVerificationFactory))
        // Untagged user-details binding, resolved by the view model through
        // ViewModelUserUseCaseRef.
        Bind(TT(BindUserDetailedUseCaseRef()), null, null) with
                Provider(contextType, TT(RefreshUserDetailedUseCaseRef()), RefreshUserDetailedUseCaseProvider(UserDetailedFactory))
        Bind(TT(BindOtpViewModelRef()), null, null) with Provider(contextType, TT(ProvideViewModelRef())) {
            // Each lookup must match a key bound here or in a parent container. The resend lookup
            // carries TAG_SPONSORSHIP_RESEND so that it reaches the tagged binding above.
            val verifyUseCase = dkodein.Instance(TT(ViewModelVerifyUseCaseRef()))
            val resendUseCase = dkodein.Instance(TT(ViewModelResendUseCaseRef()), TAG_SPONSORSHIP_RESEND)
            val userUseCase = dkodein.Instance(TT(ViewModelUserUseCaseRef()))
            val repository = dkodein.Instance(TT(ViewModelConfigRepositoryRef()))
            val handler = dkodein.Instance(TT(ViewModelErrorHandlerRef()))
            // The factory takes the use cases in the order verify, resend, user, followed by the
            // configuration repository and the error handler.
            val factory = VerificationViewModelFactory(verifyUseCase, resendUseCase, userUseCase, repository, handler)
            // When this fragment already holds a view model, it is returned and the factory is not
            // used. The cast is unchecked because get only receives the raw VerificationViewModel
            // class.
            ViewModelProviders.of(this@ReleaseSponsorshipOtpFragment, factory)
                .get(VerificationViewModel::class.java) as VerificationViewModel<ReleaseSponsorshipTransaction>
        }
        // The four renderer providers share one shape: the fragment's activity plus a
        // LogoutManager looked up by its own ref. All four refs name the same untagged
        // LogoutManager type, so they resolve to the same binding.
        Bind(TT(BindStringRendererRef()), null, null) with Provider(contextType, TT(ProvideStringRendererRef())) {
            val activity = this@ReleaseSponsorshipOtpFragment.getNonNullActivity()
            val manager = dkodein.Instance(TT(StringRendererLogoutRef()))
            // This String renderer passes hideContentView = false, the only argument that differs
            // from the Unit renderers.
            StateRenderer<String>(activity, manager, hideContentView = false)
        }
        Bind(TT(BindUnitRendererRef()), null, null) with Provider(contextType, TT(ProvideUnitRendererRef())) {
            val activity = this@ReleaseSponsorshipOtpFragment.getNonNullActivity()
            val manager = dkodein.Instance(TT(UnitRendererLogoutRef()))
            StateRenderer<Unit>(activity, manager, hideContentView = true)
        }
        // Tagged "VerificationRenderer", so a lookup must pass that exact tag. The anonymous
        // TypeReference subclasses serve as key and created type in place of named ref classes.
        Bind(TT(object : TypeReference<LoadingForNavigationRenderer<ReleaseSponsorshipTransaction>>() {}), "VerificationRenderer", null) with
                Provider(contextType, TT(object : TypeReference<LoadingForNavigationRenderer<ReleaseSponsorshipTransaction>>() {})) {
                    val activity = this@ReleaseSponsorshipOtpFragment.getNonNullActivity()
                    val manager = dkodein.Instance(TT(TransferRendererLogoutRef()))
                    LoadingForNavigationRenderer<ReleaseSponsorshipTransaction>(activity, manager)
                }
        // Tagged "ExpiredOtp", which keeps this binding apart from the untagged
        // StateRenderer<Unit> binding of the same type above.
        Bind(TT(BindExpiredRendererRef()), "ExpiredOtp", null) with Provider(contextType, TT(ProvideExpiredRendererRef())) {
            val activity = this@ReleaseSponsorshipOtpFragment.getNonNullActivity()
            val manager = dkodein.Instance(TT(ExpiredRendererLogoutRef()))
            StateRenderer<Unit>(activity, manager, hideContentView = true)
        }
    }

    /**
     * Override that receives the verified transaction and moves on to the success screen.
     */
    override fun navigateToNext(view: View, result: ReleaseSponsorshipTransaction) {

        // The generated args class carries the result, which travels as a bundle on the navigate
        // call.
        val action = SponsorshipReleasedFragmentArgs(result)
        // Uses the NavController that owns view and follows R.id.next_success.
        Navigation.findNavController(view).navigate(R.id.next_success, action.toBundle())
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
