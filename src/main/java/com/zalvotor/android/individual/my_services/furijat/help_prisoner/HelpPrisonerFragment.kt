/*
 * Lets the user set search filters (prison district, nationality, marital status, number of cases,
 * gender and donation type), passes each choice to HelpPrisonerViewModel, and shows the view
 * model's LiveData values back in the fields. Prison district and nationality open a lookup
 * activity with request codes 0 and 1, and the picked item comes back through onActivityResult.
 * Marital status and number of cases are picked from bottom sheet dialogs. These dialogs are built
 * in onCreateView and driven by StateRenderer callbacks, so they exist before onViewCreated starts
 * observing. The search button's outcome arrives on goNextLiveData and is rendered as navigation,
 * an empty-result popup or an error. onDestroyView dismisses and drops both dialogs.
 */
package com.zalvotor.android.individual.my_services.furijat.help_prisoner

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zalvotor.android.data.model.FurijatDonationType
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.ItemPickerAdapter
import com.zalvotor.android.individual.createStartLookupActivityIntent
import com.zalvotor.android.individual.my_services.createHelpPrisonerModule
import com.zalvotor.android.individual.my_services.furijat.cases_list.FurijatCasesFragmentArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.model.Gender
import app.data.lookup.LookupItemLabelMapper
import app.data.lookup.LookupItemNameMapper
import kotlinx.android.synthetic.main.bottom_sheet_simple_list.view.*
import kotlinx.android.synthetic.main.fragment_help_prisoner.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The picker fields react through setOnTouchListener rather than click listeners, which is the
 * pattern this lint check reports.
 */
@SuppressLint("ClickableViewAccessibility")
class HelpPrisonerFragment : BaseFragment() {

    /**
     * The three renderers come from the Kodein module returned by createModule; each turns
     * loading, success, empty and error states into the callbacks registered below.
     */
    private val maritalStatusRenderer by instance<StateRenderer<List<LookupItem>>>()
    private val numberOfCasesRenderer by instance<StateRenderer<List<LookupItem>>>()
    private val goNextRenderer by instance<StateRenderer<List<FurijatCasesSummaryModel>>>()
    /**
     * Kept only so onDestroyView can dismiss the sheets; null before onCreateView and after
     * onDestroyView.
     */
    private var maritalStatusDialog: BottomSheetDialog? = null
    private var numberOfCasesDialog: BottomSheetDialog? = null
    /**
     * Resolved lazily through the injected factory and scoped to the fragment, so the same view
     * model is returned when the view is recreated.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.dkodein.instance<ViewModelProvider.Factory>())
            .get(HelpPrisonerViewModel::class.java)
    }
    /**
     * The lambda takes the selected id before the country id, but it forwards them to
     * createStartLookupActivityIntent as country id and then selected id.
     */
    val lookupIntentFactory = { lookUpFilter: LookupFilter, selectedItemId: String, countryId: String ->
        nonNullActivity.createStartLookupActivityIntent(lookUpFilter, countryId, selectedItemId)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_help_prisoner

    override fun createModule(): Kodein.Module = createHelpPrisonerModule(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base view is created first, then the sheets are wired, so the renderer callbacks are
        // ready before observeViewModel renders any state.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setupBottomSheets(container)
        return view
    }

    /**
     * container is used only for layout params; attachToRoot is false because each inflated list
     * belongs to its dialog, not to the fragment.
     */
    private fun setupBottomSheets(container: ViewGroup?) {
        maritalStatusRenderer.apply {
            val dialog = BottomSheetDialog(nonNullActivity)
            maritalStatusDialog = dialog
            val rootView =
                nonNullActivity.layoutInflater.inflate(R.layout.bottom_sheet_simple_list, container, false)
            val recyclerView = rootView.contentView
            recyclerView.layoutManager = LinearLayoutManager(context)
            dialog.setContentView(rootView)
            initialiseViews(rootView)
            // Each success builds a new adapter from the full list. Tapping an item closes the
            // sheet before the view model is told, and show is skipped when loading has already
            // opened the sheet.
            doOnSuccess { maritalStatuses ->
                recyclerView.adapter = ItemPickerAdapter(maritalStatuses, {
                    dialog.dismiss()
                    viewModel.onMaritalStatusSelected(it)
                }, LookupItemNameMapper)

                if (!dialog.isShowing) dialog.show()
            }.doOnLoading {
                dialog.show()
            }.doOnError { title, message, errorCode ->
                activity?.showFloatingError(title.text(requireContext()), message.text(requireContext()), errorCode)
                dialog.dismiss()
            }.doOnEmpty {
                dialog.dismiss()
            }
        }
        numberOfCasesRenderer.apply {
            val dialog = BottomSheetDialog(nonNullActivity)
            numberOfCasesDialog = dialog
            val rootView =
                nonNullActivity.layoutInflater.inflate(R.layout.bottom_sheet_simple_list, container, false)
            val recyclerView = rootView.contentView
            recyclerView.layoutManager = LinearLayoutManager(context)
            dialog.setContentView(rootView)
            // This sheet differs from the marital status one only by this title and by listing
            // items through LookupItemLabelMapper instead of LookupItemNameMapper.
            rootView.titleTextView.setText(R.string.select_num_cases)
            initialiseViews(rootView)
            doOnSuccess { numberOfCases ->
                recyclerView.adapter = ItemPickerAdapter(numberOfCases, {
                    dialog.dismiss()
                    viewModel.onNumberOfCasesSelected(it)
                }, LookupItemLabelMapper)

                if (!dialog.isShowing) dialog.show()
            }.doOnLoading {
                dialog.show()
            }.doOnError { title, message, errorCode ->
                activity?.showFloatingError(title.text(requireContext()), message.text(requireContext()), errorCode)
                dialog.dismiss()
            }.doOnEmpty {
                dialog.dismiss()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        setupToolbar()
        setupButtons()
        setupCheckBoxes()
    }

    private fun observeViewModel() {
        // The initial load is started before the observers attach; LiveData still delivers each
        // stream's latest value when an observer attaches.
        viewModel.initialize()

        // On success, the summaries are turned into an array for the generated navigation args. An
        // empty result shows a cancellable popup and stays on this screen.
        goNextRenderer.doOnSuccess {
            Navigation.findNavController(requireView()).navigate(
                R.id.next_furijat_cases, FurijatCasesFragmentArgs(it.toTypedArray()).toBundle()
            )
        }.doOnEmpty {
            context?.showPopupDialog(
                Resource.TextId(R.string.no_prisoners_title),
                Resource.TextId(R.string.no_prisoners_message),
                isCancellable = true
            )
        }.doOnError { title, message, errorCode ->
            activity?.showFloatingError(title.text(requireContext()), message.text(requireContext()), errorCode)
        }


        viewModel.isSearchBtnEnabledLiveData.observe(viewLifecycleOwner, Observer { isEnabled ->
            searchPrisonerButton.isEnabled = isEnabled
        })

        // The renderer is bound to the fragment's root view so it can show the search state over
        // this screen.
        view?.let {
            goNextRenderer.initialiseViews(it)
        }

        viewModel.goNextLiveData.observe(
            viewLifecycleOwner,
            Observer { viewStateGoNext -> viewStateGoNext.render(goNextRenderer) })

        viewModel.prisonDistrictLiveData.observe(viewLifecycleOwner, Observer { prisonDistrict ->
            showPrisonDistrict(prisonDistrict)
        })

        viewModel.nationalityLiveData.observe(viewLifecycleOwner, Observer { nationality ->
            showNationality(nationality)
        })

        viewModel.pickMaritalStatusLiveData.observe(viewLifecycleOwner, Observer { maritalStatuses ->
            maritalStatuses.render(maritalStatusRenderer)
        })
        viewModel.maritalStatusLiveData.observe(viewLifecycleOwner, Observer { maritalStatus ->
            showMaritalStatus(maritalStatus)
        })

        viewModel.pickNumberOfCasesLiveData.observe(viewLifecycleOwner, Observer { numberOfCases ->
            numberOfCases.render(numberOfCasesRenderer)
        })
        viewModel.numberOfCasesLiveData.observe(viewLifecycleOwner, Observer { numberOfCases ->
            showNumberOfCases(numberOfCases)
        })

        // true hides the marital status input, its edit text and the divider together.
        viewModel.isMaritalStatusHidden.observe(viewLifecycleOwner, Observer {
            setMaritalStatusVisibility(it)
        })
    }

    private fun setMaritalStatusVisibility(invisible: Boolean) {
        // GONE is used rather than INVISIBLE, so the hidden rows take no space.
        val visibility = if (invisible) View.GONE else View.VISIBLE
        maritalStatusTextInputLayout.visibility = visibility
        maritalStatusEditText.visibility = visibility
        divider.visibility = visibility
    }


    private fun showNumberOfCases(numberOfcases: LookupItem) {
        numberOfCasesEditText.setText(numberOfcases.name)
        // The listener is replaced on each emission. It acts only on ACTION_UP and returns true
        // for every event, so the field's own touch handling does not run.
        numberOfCasesEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                viewModel.onPickNumberOfCases()
            }
            true
        }
    }


    private fun showPrisonDistrict(prisonDistrict: LookupItem) {
        prisonDistrictEditText.setText(prisonDistrict.name)
        prisonDistrictEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The current district id is passed so the lookup screen knows the selection; the
                // country id is passed empty.
                val intent = lookupIntentFactory(LookupFilter.FURIJAT_PRISON_DISTRICT, prisonDistrict.id, "")
                // Request code 0 is matched to prison district in onActivityResult.
                startActivityForResult(intent, 0)
            }
            true
        }
    }

    private fun showNationality(nationality: LookupItem) {
        nationalityEditText.setText(nationality.name)
        nationalityEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val intent = lookupIntentFactory(LookupFilter.FURIJAT_NATIONALITY, nationality.id, "")
                // Request code 1 is matched to nationality in onActivityResult.
                startActivityForResult(intent, 1)
            }
            true
        }
    }

    private fun showMaritalStatus(maritalStatus: LookupItem) {
        maritalStatusEditText.setText(maritalStatus.name)
        maritalStatusEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                viewModel.onPickMaritalStatus()
            }
            true
        }
    }

    private fun setupCheckBoxes() {
        // Each checkbox reports its own gender and checked state, so both genders can be selected
        // or cleared independently.
        maleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onGenderSelected(Gender.MALE, isChecked)
        }
        femaleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onGenderSelected(Gender.FEMALE, isChecked)
        }
        // Only the two radio buttons map to a donation type; any other checked id throws instead
        // of reaching the view model.
        donationTypeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val donationType = when (checkedId) {
                R.id.sadaqaRadioButton -> FurijatDonationType.SADAQA
                R.id.zakatRadioButton -> FurijatDonationType.ZAKAT
                else -> throw RuntimeException("Invalid donation type")
            }
            viewModel.onDonationSelected(donationType)
        }
    }

    private fun setupToolbar() {
        // The toolbar becomes the support action bar. The close icon is set after enabling
        // home-as-up, so it replaces the default up arrow.
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.title = getString(R.string.furijat_search_prisoner_title)
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    private fun setupButtons() {
        // The listener is registered through the AppDynamics instrumentation helper. Each click
        // asks the view model to search, and the outcome arrives on goNextLiveData.
        InstrumentationCallbacks.setOnClickListenerCalled(searchPrisonerButton) {
            viewModel.onSearchPrisonerBtnClick()
        }
    }

    override fun onDestroyView() {
        // Dismissing before super keeps a showing sheet from staying attached to the activity
        // window once the view is gone. The references are cleared because onCreateView builds new
        // dialogs.
        maritalStatusDialog?.dismiss()
        maritalStatusDialog = null
        numberOfCasesDialog?.dismiss()
        numberOfCasesDialog = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked; a result only takes effect when the returned data carries an
        // extraLookup parcelable.
        super.onActivityResult(requestCode, resultCode, data)
        val extras = data?.extras

        // Request codes match the ones used when opening the lookup screens
        when (requestCode) {
            // 0 is the prison district lookup and 1 the nationality lookup; any other code is
            // ignored.
            0 -> extras.handleLookupResult {
                viewModel.onPrisonDistrictSelected(it)
            }
            1 -> extras.handleLookupResult {
                viewModel.onNationalitySelected(it)
            }
        }
    }

    /**
     * Works on a nullable Bundle. For example, a lookup closed without data gives extras null,
     * result null, and onResult is never called; a bundle without the extraLookup key is skipped
     * the same way.
     */
    private fun Bundle?.handleLookupResult(onResult: (LookupItem) -> Unit) {
        val extras = this
        val result = if (extras != null) {
            extras.getParcelable<LookupItem>("extraLookup")
        } else {
            null
        }

        result?.let(onResult)
    }

}
