/*
 * Collects the extra details for disputing one traffic violation and submits the dispute once the
 * input is valid and the terms are accepted. The violation number is injected and shown read-only,
 * the reason comes back from a lookup activity, and the free-text info is sent to the view model
 * as it is typed. The view model reports validity and submission results through LiveData, which
 * drive the footer's confirm button and a StateRenderer. On success the renderer opens the success
 * screen, and on error it shows a floating error. createModule wires the dispute use case, view
 * model and renderer that the fragment's injected properties resolve.
 */
package com.zalvotor.android.individual.gov.service.dispute_violation.details

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.DisputeViolationTransaction
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.TrafficViolationDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.createStartLookupActivityIntent
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.dispute_violation.success.ViolationDisputedFragmentArgs
import com.zalvotor.android.individual.gov.service.dispute_violation.usecase.DisputeInput
import com.zalvotor.android.individual.gov.service.dispute_violation.usecase.DisputeViolation
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.google.android.material.textfield.TextInputEditText
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.afterTextChange
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.extensions.toggleErrorOrHelperText
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.CustomNestedScrollView
import com.zenrenex.common.widget.CustomTextInputLayout
import com.zenrenex.common.widget.TermsAndConditionsFooter
import com.zenrenex.data.AccountRemote
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * This fragment handles inputting addition dispute information and the final violation confirmation.
 * */
class AddDisputeDetailsFragment : BaseFragment() {

    /**
     * Created lazily through the injected factory, so the view model is built from the bindings in
     * createModule and scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(AddDisputeDetailsViewModel::class.java)
    }

    /**
     * The dispute traffic violation number to be processed
     */
    private val violationNumber by instance<String>(tag = "violationNumber")

    /**
     * Built by the provider in createModule; onViewCreated attaches it to the view and then
     * registers the success and error callbacks.
     */
    val renderer by instance<StateRenderer<DisputeViolationTransaction>>()

    override fun getLayoutRes() = R.layout.fragment_add_dispute_details

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view.requestApplyInsets()
        // The contentView offset scrolls to the end of its first child so the bottom stays visible
        // above the inset. For example, a child bottom of 1200, an inset of 100 and a height of
        // 800 give scrollY 500.
        view.onWindowInsets { insets: WindowInsetsCompat ->

            val footerInsets = insets.systemWindowInsetBottom

            // The bottom inset goes to the contentView (nestedScrollView) as padding,
            // the remaining insets are passed on.

            val contentView = requireView().findViewById<CustomNestedScrollView>(R.id.contentView)
            contentView.setPadding(0, 0, 0, footerInsets)
            contentView.getChildAt(0)?.let { child ->
                contentView.scrollY = child.bottom + footerInsets - contentView.height
            }

            // Returning the insets without the bottom inset
            newSystemWindowInsets(
                left = insets.systemWindowInsetLeft,
                top = insets.systemWindowInsetTop,
                right = insets.systemWindowInsetRight,
                bottom = 0
            )
        }

        // The insets listener is set before super.onViewCreated, and the footer is disabled with
        // false before any validation result arrives.
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.dispute_violation)
        setupToolbar(title)
        updateTermsAndConfirmation(false)
        // Filled from the violationNumber binding, while the view model receives its id through
        // the separate "violationId" tag.
        val violationIdEditText = requireView().findViewById<TextInputEditText>(R.id.violationIdEditText)
        violationIdEditText.setText(violationNumber)
        renderer.initialiseViews(view)
        viewModel.initialize()
        // Success passes the returned DisputeViolationTransaction to the success screen as
        // navigation args.
        renderer doOnSuccess {
            val navController = Navigation.findNavController(view)
            navController.navigate(R.id.next_success, ViolationDisputedFragmentArgs(it).toBundle())
        } doOnError { title, message, errorType ->
            val fragmentActivity = activity
            // The error is shown only while the fragment is attached to an activity, so a late
            // error after detachment is dropped.
            if (fragmentActivity != null) {
                val titleMsg = title.text(requireContext())
                val errorMsg = message.text(requireContext())
                fragmentActivity.showFloatingError(titleMsg, errorMsg, errorType)
            }
        }

        // Every text change is pushed to the view model, which answers on validationLiveData and
        // additionalInfoLiveData.
        view.findViewById<TextInputEditText>(R.id.infoEditText).afterTextChange {
            viewModel.setDisputeAdditionalInfo(it)
        }

        viewModel.disputedLiveData.observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })

        viewModel.validationLiveData.observe(viewLifecycleOwner, Observer {
            updateTermsAndConfirmation(it)
        })

        viewModel.disputeDataLiveData.observe(viewLifecycleOwner, Observer {
            // A missing reason shows an empty field.
            requireView().findViewById<EditText>(R.id.reasonEditText).setText(it.reason?.name ?: "")
            // The touch listener is replaced on each emission so that it captures the latest
            // reason. Returning true consumes every touch event, so the field never takes focus or
            // shows a keyboard, and only ACTION_UP opens the lookup.
            requireView().findViewById<TextInputEditText>(R.id.reasonEditText).setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // An empty id is passed when no reason is set yet, so the lookup opens with
                    // nothing preselected.
                    val lookup = it.reason?.id ?: ""
                    launchReasonLookup(lookup)
                }
                true
            }
        })

        viewModel.additionalInfoLiveData.observe(viewLifecycleOwner, Observer {
            // A valid value (true) clears the error, and an invalid value shows the validation
            // string, which is also used as the helper text.
            val errorEnabledMsg: String? = if (it) null else getString(R.string.dispute_info_validation)
            requireView().findViewById<CustomTextInputLayout>(R.id.infoTextInputLayout)
                .toggleErrorOrHelperText(errorEnabledMsg, getString(R.string.dispute_info_validation))
        })
    }

    fun setupToolbar(title: String) {
        // Installs the layout's toolbar as the action bar with the given title, an up affordance
        // and a close icon in place of the default arrow.
        getNonNullActivity(this).setSupportActionBar(requireView().findViewById(R.id.toolbar))
        getNonNullActivity(this).supportActionBar?.title = title
        getNonNullActivity(this).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * Configures the footer
     * */
    fun updateTermsAndConfirmation(
        enabled: Boolean = false
    ) {
        // Runs again on every validationLiveData emission. Each listener is cleared and rebuilt so
        // that it captures the current enabled flag. The button is enabled only when enabled is
        // true and the checkbox is checked: with enabled true and the box unchecked it stays off
        // until the box is ticked.
        val footer = requireView().findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
        val tandcEditText = footer.findViewById<TextView>(R.id.termsAndConditionsTextView)
        val confirmationBtn = footer.findViewById<Button>(R.id.confirmationButton)
        confirmationBtn.setOnClickListener(null)
        confirmationBtn.setOnClickListener {
            // This guard also blocks submission if a stale click arrives while validation is
            // false.
            if (enabled) {
                it.hideKeyboard()
                viewModel.disputeViolation()
            }
        }
        val agreeCheckBox = footer.findViewById<CheckBox>(R.id.acceptTermsAndConditionCheckbox)
        agreeCheckBox.setOnCheckedChangeListener(null)
        agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            confirmationBtn.isEnabled = enabled && isChecked
        }
        confirmationBtn.isEnabled = enabled && agreeCheckBox.isChecked
        val fullString = (getString(R.string.terms_and_conditions))
        // The read-more link opens the shared more-information screen with the terms text for the
        // traffic violation dispute service.
        tandcEditText.setReadMoreClickListener(fullString) {
            val navController = Navigation.findNavController(it)
            val moreInformation = MoreInformation(
                getString(R.string.terms_and_conditions),
                TextLookUpCodes.TC,
                IndividualService.TRAFFIC_VIOLATION_DISPUTE
            )
            navController.navigate(R.id.next_more_info, MoreInformationFragmentArgs(moreInformation).toBundle())
        }
    }

    /**
     * Reads a LookupItem parcelable under "extraLookup". If the extras are null or the key is
     * missing, onResult is not called, so a cancelled lookup leaves the current reason unchanged.
     */
    private fun handleLookupResult(extras: Bundle?, onResult: (LookupItem) -> Unit) {
        val extractedExtras: LookupItem? = extras?.getParcelable("extraLookup")
        if (extractedExtras != null) {
            onResult(extractedExtras)
        }
    }

    /**
     * resultCode is not checked, so any result that carries a lookup item updates the reason.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val extras = data?.extras
        when (requestCode) {
            // Reason lookup request
            1 -> handleLookupResult(extras) {
                viewModel.setDisputeReason(it)
            }
        }
    }

    override fun onDestroyView() {
        // Hides the keyboard while the view still exists, before super tears it down.
        view?.let {
            it.hideKeyboard()
        }
        super.onDestroyView()
    }

    /**
     * Opens the lookup filtered to dispute reasons, preselecting the given id. The result returns
     * through onActivityResult with request code 1.
     */
    private fun launchReasonLookup(lookupId: String) {
        val lookupConfig = LookupFilter.TRAFFIC_VIOLATION_DISPUTE_REASON
        val intent = getNonNullActivity(this).createStartLookupActivityIntent(lookupConfig, selectedLookupId = lookupId)
        startActivityForResult(intent, 1)
    }

    override fun createModule(): Kodein.Module {
        return Kodein.Module(name = "AddDisputeDetailsModule") {

            // Dispute use case wrapped with service session refresh and token refresh
            bind<AsyncUseCase<DisputeInput, TrafficViolationDetails>>() with provider {
                val disputeUseCase: AsyncUseCase<DisputeInput, TrafficViolationDetails> = RefreshTokenUseCase(
                    refreshServiceSessionWith(
                        DisputeViolation(
                            remote = instance()
                        ),
                        listOf(IndividualService.TRAFFIC_VIOLATION_DISPUTE)
                    ),
                    instance<AccountRemote>(),
                    instance<TokenExpiryTimer>(),
                    instance<TokenStore>()
                )
                disputeUseCase
            }

            // Tagged with the view model's simple class name; its disputeViolation argument
            // resolves to the use case chain bound above.
            bind<AddDisputeDetailsViewModel>(tag = AddDisputeDetailsViewModel::class.java.simpleName) with provider {
                AddDisputeDetailsViewModel(
                    violationId = instance(tag = "violationId"),
                    errorHandler = instance(),
                    disputeViolation = instance()
                )
            }

            bind<StateRenderer<DisputeViolationTransaction>>() with provider {
                // The renderer is tied to the host activity and shows the dispute loading message
                // and animation, with error dialogs enabled.
                StateRenderer(
                    getNonNullActivity(this@AddDisputeDetailsFragment),
                    instance(),
                    1,
                    false,
                    2131297023,
                    loadingMessage = R.string.loading_dispute_traffic_violation,
                    showsErrorDialog = true,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }

        }
    }
}
