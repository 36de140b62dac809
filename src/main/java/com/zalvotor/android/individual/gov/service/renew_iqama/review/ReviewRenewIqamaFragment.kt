/*
 * Review screen for renewing an iqama. It shows the review items and the period choices taken from
 * the view model, lets the user pick a period and accept the terms, and then submits the renewal.
 * Two LiveData streams drive it. `watch()` feeds `renderer`, which fills the list and the radio
 * group. `watchTransaction()` feeds `rendererIqamaTransaction`: on success it navigates onward
 * with the transaction, and on failure it shows either a full-screen error or a floating error.
 * The submit button is enabled only while the view model holds a selected period and the terms
 * checkbox is ticked.
 */
package com.zalvotor.android.individual.gov.service.renew_iqama.review

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.createReviewIssueIqamaModule
import com.zalvotor.android.individual.gov.service.renew_iqama.success.IqamaRenewedFragmentArgs
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.ReadMoreInformationButton
import kotlinx.android.synthetic.main.fragment_review_renew_iqama.*
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The fragment implements `OnCheckedChangeListener` so that it can be handed to the terms footer
 * as that footer's change listener.
 */
class ReviewRenewIqamaFragment: BaseFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Resolved lazily on first access, using the `ViewModelProvider.Factory` taken from the Kodein
     * container.
     */
    private val viewModel: ReviewRenewIqamaViewModel by lazy {
        ViewModelProviders
            .of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ReviewRenewIqamaViewModel::class.java)
    }

    /**
     * Renders the review content state: the list items and the period radio buttons.
     */
    private val renderer: StateRenderer<RenewIqamaViewObject> by instance()
    private val infoFactory: InfoFactory by instance()


    /**
     * Renders the result of the submission, which arrives as an `IqamaTransaction`.
     */
    private val rendererIqamaTransaction: StateRenderer<IqamaTransaction> by instance()

    override fun createModule() = createReviewIssueIqamaModule()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_review_renew_iqama
    }

    /**
     * Both parameters are ignored. The button state is recomputed from the view model and the
     * checkbox each time the checkbox changes.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        updateButtonState()
    }

    override fun onDestroyView() {
        viewModel.watch().removeObservers(this)
        viewModel.watchTransaction().removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Because the listener returns the insets without calling the view's own
        // `onApplyWindowInsets`, the view passes them on unchanged instead of applying them
        // itself.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener { _, windowInsets ->
            return@setOnApplyWindowInsetsListener windowInsets
        }
        super.onViewCreated(view, savedInstanceState)

        // Only the layout manager and the decoration are set here. The adapter is attached once
        // the content state succeeds.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@ReviewRenewIqamaFragment.context)
            addItemDecoration(SectionItemDecoration(context))
        }

        setupReadMore(view)
        setupTermsFooter()
        setupPeriodListener()

        setupToolbar(infoFactory.startUpTitle().text(requireContext()))

        requireView().findViewById<TextView>(R.id.reviewInformationTitleTextView).text = infoFactory.startUpSubtitle().text(requireContext())

        renderer.initialiseViews(view)
        renderer
            .doOnSuccess { data ->
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                    ItemAdapter2(data.items)

                // The group is cleared first so that a repeated success, such as after a retry,
                // does not leave duplicate buttons. It also makes each new button's child index
                // equal to its period index.
                requireView().findViewById<RadioGroup>(R.id.periodTypeRadioGroup).removeAllViews()

                // `inflate` with a non-null root attaches the button to the group and returns the
                // group, not the button. That is why the button is then fetched by its child
                // index.
                data.periods.forEachIndexed { index, value ->

                    layoutInflater.inflate(
                        R.layout.radio_button,
                        requireView().findViewById<RadioGroup>(R.id.periodTypeRadioGroup)
                    )

                    val button = requireView().findViewById<RadioGroup>(R.id.periodTypeRadioGroup).getChildAt(index) as RadioButton

                    // Using the index as the id makes `checkedId` in the period listener equal to
                    // the position in `data.periods`. For example, picking the second period
                    // passes 1 to `setRenewIqamaPeriod`.
                    button.id = index
                    // Each period value is a string resource id, resolved here to the label.
                    button.text = getString(value)

                    // Right-to-left layouts get RTL text direction and end alignment.
                    // Left-to-right layouts only get LTR text direction.
                    context?.let {
                        if (it.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL){
                            button.textDirection = View.TEXT_DIRECTION_ANY_RTL
                            button.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                        } else {
                            button.textDirection = View.TEXT_DIRECTION_LTR
                        }
                    }
                }

            }
            .doOnError { title, message, errorCode ->
                view.setupFullScreenErrorMessageWithRetry(
                    title.text(requireContext()),
                    message.text(requireContext()),
                    errorCode
                ) {
                    // A retry reloads through the view model, and the new state comes back through
                    // `watch()` into this same renderer.
                    viewModel.load()
                }
            }

        rendererIqamaTransaction.initialiseViews(view)
        rendererIqamaTransaction
            .doOnSuccess { data -> navigateToSuccess(data) }
            .doOnError { title, message, errorCode ->
                if (errorCode == 409) {
                    // Refresh the menu
                    activity?.invalidateOptionsMenu()

                    // Hide main contents
                    requireView().findViewById<NestedScrollView>(R.id.contentView).visibility = View.GONE

                    // Show error view
                    requireView().findViewById<View>(R.id.errorView).visibility = View.VISIBLE

                    // This runs after `contentView` is hidden and `errorView` is made visible.
                    view.setupFullScreenErrorMessage(
                        title.text(requireContext()),
                        message.text(requireContext()),
                        errorCode
                    ){

                    }

                } else {
                    // Make sure error view is hidden
                    requireView().findViewById<View>(R.id.errorView).visibility = View.GONE

                    // Show dialog
                    activity?.showFloatingError(
                        title.text(requireContext()),
                        message.text(requireContext()),
                        errorCode
                    )
                }
            }

        // Observers are bound to `viewLifecycleOwner`, so they stop delivering when the view is
        // destroyed. Each state calls back into the renderer that was configured above.
        viewModel.watch().observe(
            viewLifecycleOwner,
            Observer { state ->
                state.render(renderer)
            }
        )

        viewModel.watchTransaction().observe(
            viewLifecycleOwner,
            Observer { state ->
                state.render(rendererIqamaTransaction)
            }
        )
    }

    /**
     * Installs the layout's toolbar as the support action bar, with a title and home-as-up. The
     * close icon is set after home-as-up is enabled, so it is the navigation icon that ends up
     * shown.
     */
    fun setupToolbar(toolbarTitle: String){
        nonNullActivity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        nonNullActivity.supportActionBar?.title = toolbarTitle
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * Checkbox changes reach `onCheckedChanged`, and the footer button submits through `renew()`.
     * The terms link opens the more-information screen with the `TC` lookup code.
     */
    private fun setupTermsFooter() {
        with(termsAndConditionsFooter) {
            setChangeListener(this@ReviewRenewIqamaFragment)
            setButtonClickListener(View.OnClickListener { renew() })

            findViewById<TextView>(R.id.termsAndConditionsTextView)
                .setReadMoreClickListener(getString(R.string.terms_and_conditions)) {
                    val arguments = MoreInformationFragmentArgs(
                        MoreInformation(getString(R.string.terms_and_conditions), TextLookUpCodes.TC, IndividualService.IQAMA_RENEW)
                    ).toBundle()
                    Navigation.findNavController(it).navigate(R.id.next_more_info, arguments)
                }
        }
    }

    /**
     * The period is stored in the view model before `updateButtonState` runs. That order matters
     * because the button state reads `isIqamaPeriodSelected()` from the view model.
     */
    private fun setupPeriodListener(){
        requireView().findViewById<RadioGroup>(R.id.periodTypeRadioGroup)
            .setOnCheckedChangeListener { _, checkedId ->
                    viewModel.setRenewIqamaPeriod(checkedId)
                updateButtonState()
            }
    }

    /**
     * Shows the separator and the read-more button. The button opens the more-information screen
     * with the `TEXT` lookup code, using the `view` passed in to find the nav controller.
     */
    private fun setupReadMore(view: View){

        requireView().findViewById<View>(R.id.separatorView).visibility = View.VISIBLE

        requireView().findViewById<ReadMoreInformationButton>(R.id.readMoreInformationTextView).visibility = View.VISIBLE

        requireView().findViewById<ReadMoreInformationButton>(R.id.readMoreInformationTextView).setText(infoFactory.actionReadMore().text(requireContext()))

        requireView().findViewById<ReadMoreInformationButton>(R.id.readMoreInformationTextView).setOnClickListener {
            Navigation.findNavController(view).navigate(R.id.next_more_info, MoreInformationFragmentArgs(
                MoreInformation(
                    getString(R.string.more_information),
                    TextLookUpCodes.TEXT,
                    IndividualService.IQAMA_RENEW
                )
            )
                .toBundle()
            )
        }
    }

    /**
     * Nothing is returned here. The outcome comes back through `watchTransaction()` to
     * `rendererIqamaTransaction`.
     */
    private fun renew() {
        viewModel.renewIqama()
    }

    /**
     * If the result arrives after the view has been destroyed, `view` is null and no navigation
     * happens.
     */
    private fun navigateToSuccess(data: IqamaTransaction) {

        view?.let {
            Navigation.findNavController(it).navigate(
                R.id.next,
                IqamaRenewedFragmentArgs(data).toBundle()
            )
        }
    }

    /**
     * The button is enabled only when both conditions hold. For example, a ticked checkbox with no
     * period selected leaves it disabled.
     */
    private fun updateButtonState() {
        termsAndConditionsFooter.setButtonState(
            viewModel.isIqamaPeriodSelected() && termsAndConditionsFooter.isCheckBoxSelected()
        )
    }
}
