/*
 * Shows a screen where the user types a bill number, then checks it and opens the cases screen for
 * that bill. Each text change is passed through arabicNumberToLatin and stored on the view model,
 * which publishes whether the validate button is enabled and a bill state for the renderer.
 * Validation starts from the button or from the keyboard's enter or done action, in both cases
 * only through validateBillNumber. The StateRenderer turns an error state into a floating error,
 * and a success state into navigation carrying a single FurijatCasesSummaryModel.
 */
package com.zalvotor.android.individual.my_services.furijat.validate

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.FurijatBill
import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.createValidateBillNumberModule
import com.zalvotor.android.individual.my_services.furijat.cases_list.FurijatCasesFragmentArgs
import com.google.android.material.textfield.TextInputEditText
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.afterTextChange
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.CustomNestedScrollView
import com.zenrenex.data.arabicNumberToLatin
import com.zenrenex.data.model.LocalizedValue
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ValidateBillNumberFragment : BaseFragment() {
    /**
     * Built lazily on first access with the Kodein-provided factory and scoped to this fragment,
     * so it survives configuration changes.
     */
    private val viewModel: ValidateBillNumberViewModel by lazy {
        ViewModelProviders.of(
            this, direct.instance<ViewModelProvider.Factory>()
        ).get(ValidateBillNumberViewModel::class.java)
    }


    /**
     * Injected from the module returned by createModule.
     */
    val renderer: StateRenderer<FurijatBill> by instance()

    override fun getLayoutRes(): Int = R.layout.fragment_validate_bill_number

    override fun createModule(): Kodein.Module = createValidateBillNumberModule(this)

    private fun bindRenderer(rootView: View) {
        renderer.initialiseViews(rootView)
        // The title and message are localized values, resolved against the current context only
        // when an error is shown.
        renderer.doOnError { title, error, iconRes ->
            activity?.showFloatingError(title.text(requireContext()), error.text(requireContext()), iconRes)
        }
        // The argument array always has exactly one element, built from the validated FurijatBill.
        renderer.doOnSuccess {
            Navigation.findNavController(requireView()).navigate(
                R.id.next_furijat_cases,
                FurijatCasesFragmentArgs(
                    arrayOf(
                        FurijatCasesSummaryModel(
                            it.billNumber,
                            "",
                            LocalizedValue(),
                            it.paymentPercentage,
                            it.prisonerId,
                            it.remainingAmount
                        )
                    )
                ).toBundle()
            )
        }
    }

    private fun setupViews(rootView: View) {
        setupToolbar()
        bindRenderer(rootView)
        bindEditorAction()
        bindBillNumberInput()
        requireView().findViewById<Button>(R.id.validateButton).setOnClickListener {
            validateBillNumber()
        }
    }

    private fun bindEditorAction() {
        requireView().findViewById<TextInputEditText>(R.id.billNumberEditText)
            .setOnEditorActionListener { _, actionId, event ->
                val isBtnEnabled =
                    requireView().findViewById<Button>(R.id.validateButton).isEnabled
                // && binds tighter than ||, so this reads as "button enabled AND (enter key event
                // OR IME done)". A done action with a null event therefore still validates, but
                // not while the button is disabled.
                if (isBtnEnabled &&
                    (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)
                ) {
                    validateBillNumber()
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                false
            }
    }

    private fun validateBillNumber() {
        // The keyboard is hidden and focus cleared before the request starts, so the result UI is
        // not covered.
        view?.let { it.hideKeyboard() }
        requireView().findViewById<TextInputEditText>(R.id.billNumberEditText).clearFocus()
        viewModel.onValidateBtnClick()
    }


    private fun bindBillNumberInput() {
        requireView().findViewById<TextInputEditText>(R.id.billNumberEditText)
            .afterTextChange {
                // Runs on every edit, so the view model always holds the converted form of the
                // current text.
                viewModel.billNumber = it.arabicNumberToLatin()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Asks for an insets pass, so the listener below runs for this view.
        view.requestApplyInsets()
        // Keep the content above the bottom system inset and consume that inset
        view.onWindowInsets { insets ->
            requireView().findViewById<CustomNestedScrollView>(R.id.contentView)
                .apply {
                    // Bottom padding equal to the bottom inset keeps the last content above the
                    // navigation bar or keyboard.
                    setPadding(
                        0, 0, 0,
                        insets.systemWindowInsetBottom
                    )
                }

            // Example: a bottom inset of 48 and a maxScrollAmount of 300 request scrollY 348,
            // pushing the content toward its end when the inset changes.
            requireView().findViewById<CustomNestedScrollView>(R.id.contentView).scrollY =
                insets.systemWindowInsetBottom +  requireView().findViewById<CustomNestedScrollView>(R.id.contentView).maxScrollAmount


            // Returns the insets with the bottom zeroed, so child views do not add the bottom
            // space a second time.
            newSystemWindowInsets(
                left = insets.systemWindowInsetLeft,
                top = insets.systemWindowInsetTop,
                right = insets.systemWindowInsetRight,
                bottom = 0
            )
        }
        // Views are bound after super and before observing, so LiveData emissions always find
        // listeners and the renderer already set up.
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Called before the observers are attached, on every view creation.
        viewModel.initialize()
        viewModel.isValidateBtnEnabledLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<Button>(R.id.validateButton).isEnabled = it
        }
        viewModel.billNumberLiveData.observe(viewLifecycleOwner) {
            // Each emitted state dispatches to the renderer, which calls back into the error or
            // success handlers from bindRenderer.
            it.render(renderer)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The toolbar becomes the activity's support action bar, and its up button shows a close icon
     * instead of the default arrow.
     */
    fun setupToolbar() {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        getNonNullActivity(this).setSupportActionBar(toolbar)
        getNonNullActivity(this).supportActionBar?.title = getString(R.string.validate_bill_number)
        getNonNullActivity(this).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }


}
