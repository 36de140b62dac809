/*
 * Runs the one-time-password step of passport issue and renewal. A Kodein module supplies the
 * verification use cases, renderers and a view model that the inherited VerificationFragment uses
 * to drive the OTP flow. Once verification yields a PassportTransaction, navigateToNext picks the
 * success screen from the injected transaction type and passes on the beneficiary and periods from
 * the navigation arguments. For renewals, any PDF content in the result is first written into the
 * injected files directory, and its path is forwarded.
 */
package com.zalvotor.android.individual.gov.service.passport.otp

import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PassportTransactionType
import com.zalvotor.android.data.model.Verification
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.passport.issue.success.PassportIssuedFragmentArgs
import com.zalvotor.android.individual.gov.service.passport.otp.usecase.VerifyPassportService
import com.zalvotor.android.individual.gov.service.passport.renew.success.PassportRenewedFragmentArgs
import com.zalvotor.android.individual.otp.usecase.GetVerification
import com.zalvotor.android.individual.otp.usecase.ResendVerification
import com.zalvotor.android.individual.otp.verification.VerificationFragment
import com.zalvotor.android.individual.otp.verification.VerificationViewModel
import com.zalvotor.android.individual.otp.verification.VerificationViewModelFactory
import com.zalvotor.android.individual.writeFileToDisk
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.refreshTokenProvider
import com.zenrenex.common.otp.OtpViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.LoadingForNavigationRenderer
import com.zenrenex.common.view.renderer.StateRenderer
import java.io.File
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.provider

class OtpPassportFragment : VerificationFragment<PassportTransaction>() {
    /**
     * Read lazily, so it is only touched once the fragment has its arguments. Its beneficiary id
     * feeds VerifyPassportService, and its periods and branch name go on to the success screens.
     */
    private val navArgs: OtpPassportFragmentArgs by navArgs()
    private val filesDirectory: File by instance()
    private val passportTransactionType: PassportTransactionType by instance()

    override fun createModule() = Kodein.Module("OtpPassportModule") {

        // Leaves the content view visible (hideContentView = false), unlike the untagged Unit
        // renderer below, which hides it.
        bind<StateRenderer<String>>() with provider {
            StateRenderer(
                activity = getNonNullActivity(),
                logoutManager = instance(),
                hideContentView = false,
                showsErrorDialog = true
            )
        }

        bind<StateRenderer<Unit>>() with provider {
            StateRenderer(
                activity = getNonNullActivity(),
                logoutManager = instance(),
                hideContentView = true,
                showsErrorDialog = true
            )
        }

        // The beneficiary id is read from navArgs when the binding is resolved, not when the
        // module is created. Resolving it before the arguments exist would fail.
        bind<AsyncUseCase<OtpInput, PassportTransaction>>() with refreshTokenProvider {
            VerifyPassportService(
                individualRemote = instance(), type = instance(),
                beneficiaryId = navArgs.passportBeneficiary.id.value
            )
        }

        // Tagged: the application binds the untagged AsyncUseCase<Unit, Unit> (logout), which this
        // module may not override.
        bind<AsyncUseCase<Unit, Unit>>(tag = "passportOtpResend") with refreshTokenProvider {
            ResendVerification(remote = instance())
        }

        // Bound untagged and fetched with instanceOrNull in the factory below. The factory
        // therefore receives this GetVerification here.
        bind<AsyncUseCase<Unit, Verification>>() with refreshTokenProvider {
            GetVerification(remote = instance())
        }

        // The tag keeps this loading-for-navigation renderer apart from any untagged
        // StateRenderer<PassportTransaction>. It shows errors in a dialog.
        bind<StateRenderer<PassportTransaction>>("VerificationRenderer") with provider {
            LoadingForNavigationRenderer<PassportTransaction>(
                activity = getNonNullActivity(),
                logoutManager = instance(),
                showsErrorDialog = true
            )
        }

        // Configured the same as the untagged Unit renderer, but the "ExpiredOtp" tag lets it be
        // resolved separately.
        bind<StateRenderer<Unit>>("ExpiredOtp") with provider {
            StateRenderer(
                activity = getNonNullActivity(),
                logoutManager = instance(),
                hideContentView = true,
                showsErrorDialog = true
            )
        }

        // ViewModelProviders.of scoped to this fragment returns the existing VerificationViewModel
        // if one is already stored, so the factory's dependencies are only used when it is first
        // created. The cast is unchecked because the generic type is erased at runtime.
        bind<OtpViewModel<PassportTransaction>>() with provider {
            ViewModelProviders.of(
                this@OtpPassportFragment, VerificationViewModelFactory<PassportTransaction>(
                    verification = instance(),
                    resendVerification = instance(tag = "passportOtpResend"),
                    getUser = instance(),
                    configurationRepository = instance(),
                    errorHandler = instance(),
                    getVerification = instanceOrNull()
                )
            )[VerificationViewModel::class.java] as VerificationViewModel<PassportTransaction>
        }
    }

    override fun navigateToNext(view: View, result: PassportTransaction) {
        // Only the two issue types and the two renew types are handled. Any other type throws
        // IllegalAccessException instead of navigating.
        when (passportTransactionType) {
            // Issuance results are passed through as they are, and no file is written.
            PassportTransactionType.ISSUE_PASSPORT, PassportTransactionType.ISSUE_MINOR_PASSPORT -> {
                Navigation.findNavController(view).navigate(
                    R.id.next,
                    PassportIssuedFragmentArgs(
                        passportBeneficiary = navArgs.passportBeneficiary,
                        transaction = result,
                        issuancePeriod = navArgs.issuancePeriod,
                        branchName = navArgs.branchName
                    ).toBundle()
                )
            }
            PassportTransactionType.RENEW_PASSPORT, PassportTransactionType.RENEW_MINOR_PASSPORT -> {
                // If the passport or its pdfContent is null, the safe calls make file null.
                // filePath is then sent as null, and navigation still happens.
                val file = result.passport?.pdfContent?.writeFileToDisk(filesDirectory)
                Navigation.findNavController(view).navigate(
                    R.id.next,
                    PassportRenewedFragmentArgs(
                        passportBeneficiary = navArgs.passportBeneficiary,
                        transaction = result,
                        renewalPeriod = navArgs.renewalPeriod,
                        filePath = file?.absolutePath
                    ).toBundle()
                )
            }
            else -> throw IllegalAccessException("provide valid PassportTransactionType")
        }
    }
}
