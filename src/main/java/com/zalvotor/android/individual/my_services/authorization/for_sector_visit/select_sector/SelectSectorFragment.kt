/*
 * Runs the step of the sector-visit authorization flow in which the user picks a sector and a
 * service, adds a comment and moves on to review. A Kodein module builds `SelectSectorViewModel`
 * from the navigation arguments and a `CurrentStepContainer` that drives the step toolbar. Choices
 * published by `SectorPickerViewModel` are passed into `SelectSectorViewModel`. Its LiveData in
 * turn fill the text fields, enable the review button and trigger navigation. All observers are
 * registered in `onViewCreated`, after `super.onViewCreated` and after the step container and view
 * model are initialized.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.select_sector

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavArgsLazy
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.review.ReviewSectorVisitorAuthorizationFragmentArgs
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.select_sector.picker.SectorPickerFragmentArgs
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.select_sector.picker.SectorPickerViewModel
import com.zenrenex.common.extensions.afterTextChange
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.step.CurrentStepViewModel
import kotlinx.android.synthetic.main.layout_select_sector.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class SelectSectorFragment : BackDropFragment() {

    override fun getContentLayout(): Int = R.layout.layout_select_sector

    /**
     * The view model is bound with a provider under its simple class name, so each lookup builds a
     * new instance from `navArgs`. The step container gets the `CurrentStepViewModel` resolved
     * from Kodein together with this fragment.
     */
    override fun createModule(): Kodein.Module {
        return Kodein.Module("SelectSectorModule") {

            bind<SelectSectorViewModel>(SelectSectorViewModel::class.java.simpleName) with provider {
                SelectSectorViewModel(
                    navArgs.authorizedPersonDetails
                )
            }

            bind<CurrentStepContainer>() with provider {
                CurrentStepContainer(
                    instance<CurrentStepViewModel>(),
                    this@SelectSectorFragment
                )
            }
        }
    }

    /**
     * Arguments are read lazily on first access, and a fragment created without arguments throws
     * `IllegalStateException` at that point.
     */
    private val navArgs by NavArgsLazy(SelectSectorFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val currentStepContainer: CurrentStepContainer by instance()

    /**
     * Both view models come from the Kodein-supplied factory scoped to this fragment, and are
     * created lazily on first use in `onViewCreated`.
     */
    private val sectorPickerViewModel by lazy {
        ViewModelProviders.of(
            this,
            direct.instance<ViewModelProvider.Factory>()
        )[SectorPickerViewModel::class.java]
    }

    private val selectSectorViewModel by lazy {
        ViewModelProviders.of(
            this,
            direct.instance<ViewModelProvider.Factory>()
        )[SelectSectorViewModel::class.java]
    }

    /**
     * Each emission writes the sector name and re-installs the touch listener. Returning true
     * consumes every touch, so the field acts as a button. Only `ACTION_UP` opens the picker in
     * `SECTOR` mode.
     */
    fun observeSectorVisit() {
        selectSectorViewModel.visitSectorLiveData.observe(viewLifecycleOwner) { item ->
            sectorEditText.setText(item.name)
            sectorEditText.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    Navigation.findNavController(requireView()).navigate(
                        R.id.next_select,
                        SectorPickerFragmentArgs(
                            getString(R.string.sector),
                            SectorPickerViewModel.Type.SECTOR
                        ).toBundle()
                    )
                }
                true
            }

        }
    }

    fun observeService() {
        selectSectorViewModel.serviceLiveData.observe(viewLifecycleOwner) { viewObject ->

            if (viewObject.service.name.isNotEmpty())
                serviceEditText.setText(viewObject.service.name)
            else
                serviceEditText.setText(getString(R.string.service))

            // The service field stays disabled until the chosen sector has a non-empty id, so a
            // service cannot be picked before a sector.
            serviceTextInputLayout.isEnabled = viewObject.sector.id.isNotEmpty()

            // As with the sector field, every touch is consumed, and lifting the finger opens the
            // picker in `SERVICE` mode with the plural services title.
            serviceEditText.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    Navigation.findNavController(requireView()).navigate(
                        R.id.next_select,
                        SectorPickerFragmentArgs(
                            getString(R.string.services),
                            SectorPickerViewModel.Type.SERVICE
                        ).toBundle()
                    )
                }
                true
            }

        }
    }

    override fun onDestroyView() {

        // The keyboard is hidden while the view is still attached, before the view is torn down by
        // `super`.
        view?.hideKeyboard()

        selectSectorViewModel.visitSectorLiveData.removeObservers(this)
        selectSectorViewModel.serviceLiveData.removeObservers(this)
        selectSectorViewModel.isEnabledLiveData.removeObservers(this)
        selectSectorViewModel.goNextLiveData.removeObservers(this)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requesting insets makes sure the listener below receives a dispatch even if insets were
        // already applied.
        view.requestApplyInsets()
        // Pad the content by the bottom inset and consume it, passing the other insets on
        view.onWindowInsets { insets ->

            contentView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            // Scrolls past the bottom by the inset plus the scrollable range, keeping the lower
            // fields visible above the keyboard or navigation bar.
            contentView.scrollY =
                insets.systemWindowInsetBottom + contentView.maxScrollAmount

            newSystemWindowInsets(insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                0)

        }

        super.onViewCreated(view, savedInstanceState)

        currentStepContainer.initialize(view) { setupToolbar(it) }
        selectSectorViewModel.initialize()

        selectSectorViewModel.isEnabledLiveData.observe(viewLifecycleOwner) { isEnabled ->
            reviewInformationButton.isEnabled = isEnabled
        }

        // `goNextLiveData` carries the finished visit details: the step indicator advances, the
        // keyboard closes and the details are bundled for the review screen.
        selectSectorViewModel.goNextLiveData.observe(viewLifecycleOwner) { visitDetails ->

            currentStepContainer.showNext()

            view.hideKeyboard()

            val direction =
                ReviewSectorVisitorAuthorizationFragmentArgs(visitDetails).toBundle()
            Navigation.findNavController(view).navigate(R.id.next, direction)

        }

        observeSectorVisit()
        observeService()

        reviewInformationButton.setOnClickListener { selectSectorViewModel.reviewDetails() }

        commentEditText.afterTextChange { comment ->
            selectSectorViewModel.setComment(comment)
        }

        sectorPickerViewModel.selectedSectorLiveData.observe(viewLifecycleOwner) {
            // A null sector selection becomes an item with an empty name, which clears the sector
            // in the view model.
            selectSectorViewModel.setSector(it ?: LookupItem(name = ""))
        }

        sectorPickerViewModel.selectedServiceLiveData.observe(viewLifecycleOwner) {
            // The selection is a pair of the item and an Int. A null pair maps to an empty item
            // and 0.
            selectSectorViewModel.setService(it?.first ?: LookupItem(name = ""), it?.second ?: 0)
        }

    }

    /**
     * Called by `CurrentStepContainer` with the step title; it installs the toolbar as the
     * activity's action bar with up navigation shown as a close icon.
     */
    fun setupToolbar(title: String) {

        toolbar.apply {

            nonNullActivity.setSupportActionBar(toolbar)
            nonNullActivity.supportActionBar?.title = title
            nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setNavigationIcon(R.drawable.ic_close_white)

        }

    }

}
