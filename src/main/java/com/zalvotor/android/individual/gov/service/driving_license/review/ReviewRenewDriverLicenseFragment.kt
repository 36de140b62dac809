/*
 * Shows a review screen for renewing a driving license and drives the renewal request from it.
 * Review items and the renewal result each arrive on their own LiveData from
 * ReviewRenewDriverLicenseViewModel. Each is turned into screen state by its own StateRenderer:
 * items fill a RecyclerView, and a successful renewal navigates to the success screen. The footer
 * button starts the renewal. Each error branch shows a full-screen message whose retry repeats the
 * call that failed.
 */
package com.zalvotor.android.individual.gov.service.driving_license.review

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.driving_license.createReviewDriverLicenseDetailsModule
import com.zalvotor.android.individual.gov.service.driving_license.success.DrivingLicenseRenewedFragmentArgs
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.TermsAndConditionsFooter
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ReviewRenewDriverLicenseFragment : BackDropFragment() {

    /**
     * The renderers and the step container are resolved through Kodein from the module that
     * createModule returns.
     */
    private val currentStepContainer: CurrentStepContainer by instance()

    private val renderer: StateRenderer<List<Item2>> by instance()

    private val renewalRenderer: StateRenderer<DrivingLicenseTransactionViewObject> by instance()

    /**
     * Lazy, so the ViewModel is resolved only on first use, through the factory bound in the DI
     * container.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ReviewRenewDriverLicenseViewModel::class.java)
    }

    override fun createModule(): Kodein.Module = createReviewDriverLicenseDetailsModule()

    /**
     * The button's result comes back on renewedLicenseLiveData and is handled by renewalRenderer,
     * not here.
     */
    private fun setupFooter() {
        requireView().findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter).setText(
            getString(R.string.renew_driver_license)
        )
        requireView().findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
            .setButtonClickListener(View.OnClickListener {
                viewModel.renewDriverLicense()
            })

        // The read-more link opens the more-information screen with the TC lookup code for the
        // DRIVING_LICENSES_RENEW service.
        requireView().findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
            .findViewById<TextView>(R.id.termsAndConditionsTextView).setReadMoreClickListener(
            getString(R.string.terms_and_conditions)
        ) { view ->
            Navigation.findNavController(view).navigate(
                R.id.next_more_info, MoreInformationFragmentArgs(
                    MoreInformation(
                        getString(R.string.terms_and_conditions),
                        TextLookUpCodes.TC,
                        IndividualService.DRIVING_LICENSES_RENEW
                    )
                ).toBundle()
            )

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only clears liveData observers owned by the fragment itself; the ones added in
        // onViewCreated use viewLifecycleOwner.
        viewModel.liveData.removeObservers(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Asks for a fresh inset dispatch so the listener set next receives current values.
        view.requestApplyInsets()
        // The bottom inset becomes contentView padding. The returned insets keep left, top and
        // right but set bottom to 0, so the bottom inset is used only here.
        view.onWindowInsets { insets ->
            contentView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            // Scrolls to the current maximum plus the new padding, so the end of the content stays
            // in view.
            contentView.scrollY =
                contentView.maxScrollAmount + insets.systemWindowInsetBottom

            newSystemWindowInsets(
                left = insets.systemWindowInsetLeft,
                top = insets.systemWindowInsetTop,
                right = insets.systemWindowInsetRight,
                bottom = 0
            )
        }


        super.onViewCreated(view, savedInstanceState)

        // The step container supplies the title that goes into the toolbar.
        currentStepContainer.initialize(view) {
            setupToolbar(it)
        }
        renderer.initialiseViews(view)
        renewalRenderer.initialiseViews(view)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SectionItemDecoration(
                requireContext()
            )
        )
        // Each successful list replaces the adapter with a new ItemAdapter2 over that list.
        renderer
            .doOnSuccess {
                (requireView().findViewById<RecyclerView>(R.id.recyclerView)).adapter =
                    ItemAdapter2(it)

            }
            .doOnError { header, description, buttonId ->
                handleError()
                setupFullScreenErrorMessage(
                    view,
                    header.text(requireContext()),
                    description.text(requireContext()), buttonId
                ) {
                    // Retrying reloads the review data, not the renewal.
                    viewModel.load()
                }
            }

        renewalRenderer
            .doOnSuccess {

                // The bundle is null when userDetailed or its userBasic is null, and navigation to
                // next_success then runs without arguments.
                Navigation.findNavController(view).navigate(
                    R.id.next_success,
                    it.userDetailed?.userBasic?.let { it1 ->
                        DrivingLicenseRenewedFragmentArgs(
                            it.renewalPeriod,
                            it1,
                            it.transaction
                        )
                    }?.toBundle()
                )
            }
            .doOnError { header, description, buttonId ->
                handleError()
                setupFullScreenErrorMessage(
                    view,
                    header.text(requireContext()),
                    description.text(requireContext()), buttonId
                ) {
                    // Retrying repeats the renewal request that failed.
                    viewModel.renewDriverLicense()
                }
            }

        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed and starts
        // again when it is recreated.
        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })

        viewModel.renewedLicenseLiveData.observe(viewLifecycleOwner, Observer {
            it.render(renewalRenderer)
        })

        this.setupFooter()
    }

    fun setupToolbar(title: String) {
        // toolbar is a property from the parent class. The close icon replaces the default up
        // arrow shown by setDisplayHomeAsUpEnabled.
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = title
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }


    /**
     * The parent class uses this layout for the content area.
     */
    override fun getContentLayout(): Int {
        return R.layout.fragment_review_renew_driver_license
    }
}
