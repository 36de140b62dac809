/*
 * Lets the user pick a passport issuance city and then a branch through a lookup screen, and then
 * moves on to the review step. onViewCreated sets up the step container and the view model, then
 * observes its LiveData. The enabled flag drives the review button. City and branch emissions fill
 * the two fields and re-arm touch listeners that start the lookup with request codes 1 and 2.
 * onActivityResult hands the picked LookupItem back to the view model, which emits again and
 * closes the loop. The button calls reviewDetails, and each goNext emission advances the step and
 * navigates with the returned data.
 */
package com.zalvotor.android.individual.gov.service.passport.renew.select_branch

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.createStartLookupActivityIntent
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.createRenewPassportSelectBranchModule
import com.zalvotor.android.individual.gov.service.passport.renew.review.ReviewRenewPassportFragmentArgs
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.view.BackDropFragment
import kotlinx.android.synthetic.main.fragment_renew_passport_select_branch.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

/**
 * Fragment that allows user to choose city and branch in which passport renewal is desired
 * after branch is chosen
 * and [RenewPassportSelectBranchViewModel.reviewDetails] method is invoked
 * the user navigates to the review step
 */
class RenewPassportSelectBranchFragment : BackDropFragment() {
    private val currentStepContainer: CurrentStepContainer by instance()
    /**
     * Created lazily on first use, with the factory taken from the Kodein container;
     * ViewModelProviders scopes it to this fragment, so the same instance survives configuration
     * changes.
     */
    private val viewModel: RenewPassportSelectBranchViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(RenewPassportSelectBranchViewModel::class.java)
    }
    /**
     * The parameters are (filter, selected id, country id), but they are forwarded as (filter,
     * country id, selected id), so call sites must keep this order and not the callee's.
     */
    val lookupIntentFactory: (LookupFilter, String, String) -> Intent =
            { lookupFilter, selectedLookupId, countryId ->
                getNonNullActivity().createStartLookupActivityIntent(lookupFilter, countryId, selectedLookupId)
            }

    override fun getContentLayout(): Int = R.layout.fragment_renew_passport_select_branch

    override fun createModule(): Kodein.Module = createRenewPassportSelectBranchModule()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Asks the framework to dispatch insets again so the listener below runs for this view.
        view.requestApplyInsets()
        // The bottom inset becomes padding and extra scroll: with a 48 px bottom inset the padding
        // is 48 and scrollY is maxScrollAmount plus 48. The returned insets keep left, top and
        // right but set the bottom to 0.
        view.onWindowInsets { insets ->
            contentView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            contentView.scrollY = contentView.maxScrollAmount + insets.systemWindowInsetBottom
            newSystemWindowInsets(insets.systemWindowInsetLeft,
                    insets.systemWindowInsetTop, insets.systemWindowInsetRight, 0)
        }
        super.onViewCreated(view, savedInstanceState)

        // setupToolbar is passed as a callback, so the container decides which title the toolbar
        // shows.
        currentStepContainer.initialize(view, ::setupToolbar)
        viewModel.initialize()

        // The review button stays disabled until the view model reports that the inputs are
        // complete.
        viewModel.watchIsEnabled().observe(viewLifecycleOwner, Observer { isEnabled ->
            reviewInformationButton.run {
                this.isEnabled = isEnabled
            }
        })

        // The step indicator moves forward before navigation, and the data from the view model
        // travels to the review screen as its arguments Bundle.
        viewModel.goNext().observe(viewLifecycleOwner, Observer { renewPassportData ->
            currentStepContainer.showNext()

            Navigation.findNavController(view)
                    .navigate(R.id.next, ReviewRenewPassportFragmentArgs(renewPassportData).toBundle())
        })

        observePassportCity()
        observePassportBranch()


        // The click only asks the view model to check the details; navigation happens only if
        // goNext then emits.
        reviewInformationButton.setOnClickListener {
            viewModel.reviewDetails()
        }
    }

    override fun onDestroyView() {
        // Hides the keyboard while the view still exists; afterwards view is null and the safe
        // call skips it.
        view?.hideKeyboard()
        viewModel.watchPassportIssuancebranch().removeObservers(this)
        viewModel.watchPassportIssuanceCity().removeObservers(this)
        viewModel.watchIsEnabled().removeObservers(this)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val extras = data?.extras
        // Codes 1 and 2 match the codes used by the city and branch touch listeners. Other codes
        // are ignored, and a cancelled lookup with null data does nothing.
        when (requestCode) {
            1 -> handleExtraLookup(extras) { viewModel.setPassportCity(it) }
            2 -> handleExtraLookup(extras) { viewModel.setPassportBranch(it) }
        }
    }

    /**
     * Calls onResult only when the extras hold a LookupItem under "extraLookup"; otherwise the
     * current selection stays as it is.
     */
    fun handleExtraLookup(extras: Bundle?, onResult: (LookupItem) -> Unit) {
        extras?.getParcelable<LookupItem>("extraLookup")?.let(onResult)
    }

    fun observePassportCity() =
            viewModel.watchPassportIssuanceCity().observe(viewLifecycleOwner, Observer { lookupItem ->
                passportCityEditText.apply {
                    setText(lookupItem.name)
                    // The listener is replaced on every emission, so the lookup always opens with
                    // the latest selected id. Returning true consumes every touch, so the field
                    // never takes focus or shows a keyboard. The lookup starts only on ACTION_UP.
                    // The fragment starts it (not the field: a framework with View's hidden
                    // startActivityForResult would send the result to the view).
                    setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_UP) this@RenewPassportSelectBranchFragment.startActivityForResult(
                                lookupIntentFactory(LookupFilter.PASSPORT_CITY, lookupItem.id, ""), 1)

                        true
                    }
                }
            })

    fun observePassportBranch() =
            viewModel.watchPassportIssuancebranch().observe(viewLifecycleOwner, Observer { viewObject ->
                branchEditText.apply {
                    setText(viewObject.branch.name)
                    // The branch field is enabled only once a city is known. For example, cityId
                    // "" leaves it disabled, so no branch lookup can start without a city.
                    branchTextInputLayout.isEnabled = viewObject.cityId.isNotEmpty()
                    setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_UP) this@RenewPassportSelectBranchFragment.startActivityForResult(
                                lookupIntentFactory(LookupFilter.PASSPORT_CITY_BRANCHES, viewObject.branch.id, viewObject.cityId),
                                2)
                        true
                    }
                }
            })

    /**
     * The toolbar becomes the activity's action bar, with an up button that shows a close icon.
     */
    fun setupToolbar(title: String) {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = title
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }
}
