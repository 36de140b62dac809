/*
 * Shows the user a list of missing-document types as radio buttons and sends them on to either a
 * details step or an alert step. The view model's state LiveData is passed to a StateRenderer. On
 * success, the renderer rebuilds one radio button per map entry and asks the view model to re-post
 * the stored selection. On error, it shows a full-screen message whose retry button fetches the
 * list again. Checked-button changes go to the view model. The add-details button calls goNext,
 * and the view model answers through addDetailsLiveData or showAlertLiveData, each of which
 * navigates to a different destination.
 */
package com.zalvotor.android.individual.my_services.missing_documents.choose_document

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.annotation.IdRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation

import com.zalvotor.android.data.model.DocumentAlertType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.MissingDocumentType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.createChooseDocumentModule
import com.zalvotor.android.individual.my_services.missing_documents.add_details.AddMissingDocumentDetailsFragmentArgs
import com.zalvotor.android.individual.my_services.missing_documents.alert.MissingDocumentsAlertFragmentArgs
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.renderer.StateRenderer

import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.fragment_choose_document.*

import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ChooseDocumentFragment : BackDropFragment() {

    /**
     * Built on first use through the viewModel getter, scoped to this fragment, with the factory
     * taken from Kodein.
     */
    private val viewModelLazy by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ChooseDocumentViewModel::class.java)
    }
    private val currentStepContainerLazy: CurrentStepContainer by instance()
    /**
     * Each Int key is used both as a radio button's view id and as the string resource for its
     * label.
     */
    private val rendererLazy: StateRenderer<LinkedHashMap<Int, MissingDocumentType>> by instance()
    private val infoFactoryLazy: InfoFactory by instance()

    override fun getContentLayout(): Int {
        return R.layout.fragment_choose_document
    }

    override fun createModule(): Kodein.Module {
        return createChooseDocumentModule()
    }

    /**
     * -1 is the RadioGroup value for "nothing checked", so no lookup is made and nothing is
     * checked in that case.
     */
    fun checkRadioButton(radioGroup: RadioGroup, @IdRes currentCheckedId: Int) {
        if (currentCheckedId == -1) return
        val radioButton = radioGroup.findViewById<RadioButton>(currentCheckedId)
        radioButton.isChecked = true
    }

    override fun onDestroyView() {
        // selectedIndexLiveData is observed with the fragment itself as owner rather than
        // viewLifecycleOwner. Removing observers here stops a recreated view from adding a second
        // observer for it.
        viewModel.getLiveData().removeObservers(this)
        viewModel.isEnabledLiveData().removeObservers(this)
        viewModel.selectedIndexLiveData.removeObservers(this)
        viewModel.showAlertLiveData.removeObservers(this)
        viewModel.addDetailsLiveData.removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // The bottom system inset becomes padding on contentView, and the returned insets keep
        // left, top and right but set the bottom to 0.
        view.onWindowInsets { insets ->
            contentView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            // Scrolls past the new padding. For example, a bottom inset of 120 and a
            // maxScrollAmount of 300 give a scrollY of 420.
            contentView.scrollY = insets.systemWindowInsetBottom + contentView.maxScrollAmount
            newSystemWindowInsets(
                insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                0
            )
        }
        super.onViewCreated(view, savedInstanceState)

        // The step container supplies the title, which setupToolbar puts on the action bar.
        currentStepContainer.initialize(view) { title -> setupToolbar(title) }

        renderer.initialiseViews(view)
        viewModel.initialise()

        renderer.doOnSuccess { state ->
            documentsRadioGroup.removeAllViews()
            // removeAllViews empties the group, and each inflate appends exactly one child, so the
            // child at index is the button just added. LinkedHashMap order fixes the button order.
            state.entries.mapIndexed { index, it ->
                layoutInflater.inflate(R.layout.radio_button, documentsRadioGroup)
                val radioButton = documentsRadioGroup.getChildAt(index) as RadioButton
                radioButton.id = it.key
                radioButton.text = getString(it.key)
            }

            // The selection is re-posted only after the buttons exist, so checkRadioButton can
            // find the id among the new children.
            viewModel.postSelectedDocumentIndex()
        }.doOnError { errorTitle, errorDescription, errorCode ->
            handleError()

            view.setupFullScreenErrorMessageWithRetry(
                errorTitle.text(requireContext()),
                errorDescription.text(requireContext()),
                errorCode
            ) {
                // Retry requests the list again, and the result comes back through getLiveData and
                // this renderer.
                viewModel.getMissingDocuments()
            }
        }

        viewModel.isEnabledLiveData().observe(viewLifecycleOwner, Observer {
            addDetailsButton.isEnabled = it
        })

        viewModel.getLiveData().observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })

        viewModel.addDetailsLiveData.observe(viewLifecycleOwner, Observer { missingDocumentData ->
            currentStepContainer.showNext()
            val navController = Navigation.findNavController(view)
            navController.navigate(
                R.id.next, AddMissingDocumentDetailsFragmentArgs(missingDocumentData).toBundle()
            )
        })

        viewModel.showAlertLiveData.observe(viewLifecycleOwner, Observer {
            Navigation.findNavController(view).navigate(
                R.id.next_alert, MissingDocumentsAlertFragmentArgs(
                    it,
                    DocumentAlertType.MISSING,
                    MissingDocumentType.valueOf(it.documentType)
                ).toBundle()
            )
        })

        viewModel.selectedIndexLiveData.observe(this, Observer {
            checkRadioButton(documentsRadioGroup, it)
        })

        readMoreInformationTextView.setText(
            infoFactory.actionReadMore().text(requireContext()))

        // Opens the shared more-information screen with the generic title, the TEXT lookup code
        // and the missing-documents service.
        readMoreInformationTextView.setOnClickListener {
            val navController = Navigation.findNavController(it)
            navController.navigate(
                R.id.next_more_info,
                MoreInformationFragmentArgs(
                    MoreInformation(
                        getString(R.string.more_information),
                        TextLookUpCodes.TEXT,
                        IndividualService.MISSING_DOCUMENTS
                    )
                ).toBundle()
            )
        }

        addDetailsButton.setOnClickListener {
            viewModel.goNext()
        }

        // The group's current checked id is forwarded on every change, including -1 when no button
        // is checked.
        documentsRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            viewModel.setMissingDocumentId(documentsRadioGroup.checkedRadioButtonId)
        }
    }

    fun setupToolbar(title: String) {
        // The fragment's toolbar becomes the activity's action bar, with a close icon used as the
        // up button.
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = title
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * These getters hand out the lazily resolved delegates, so nothing is created or injected
     * until first read.
     */
    val currentStepContainer: CurrentStepContainer
        get() {
            return currentStepContainerLazy
        }

    val infoFactory: InfoFactory
        get() {
            return infoFactoryLazy
        }

    val viewModel: ChooseDocumentViewModel
        get() {
            return viewModelLazy
        }

    val renderer: StateRenderer<LinkedHashMap<Int, MissingDocumentType>>
        get() {
            return rendererLazy
        }
}
