/*
 * Shows a review screen for registering a sponsoree as absent, submits the registration and then
 * opens a success screen. The fragment's own Kodein module supplies two state renderers and the
 * view model, and the view model is fetched through a ViewModelProvider factory. onViewCreated
 * binds the renderers to the view and then observes two LiveData streams. The info stream fills
 * the list, toolbar and acknowledgement footer, and the registration stream either navigates on
 * success or shows a full-screen error. Both the footer button and the error retry call
 * registerAsAbsent on the view model.
 */
package com.zalvotor.android.individual.gov.service.absence

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.AbsentCaseTransaction
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.absence.success.RegisterAsAbsentSuccessFragmentArgs
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_review_register_as_absent.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ReviewRegisterAsAbsentFragment : BaseFragment() {

    /**
     * Renders the loading, success and error states of the review list; its success callback
     * builds the visible screen content.
     */
    private val infoRenderer: StateRenderer<List<Item2>> by instance()
    /**
     * Renders the state of the registration request, where success leads to navigation and an
     * error to a full-screen message with retry.
     */
    private val registrationRenderer: StateRenderer<AbsentCaseTransaction> by instance()
    /**
     * Created lazily on first access and scoped to this fragment by ViewModelProviders, so the
     * same instance survives configuration changes.
     */
    private val viewModel: ReviewRegisterAsAbsentViewModel by lazy {
        ViewModelProviders.of(
            this,
            direct.instance<ViewModelProvider.Factory>()
        ).get(ReviewRegisterAsAbsentViewModel::class.java)
    }
    /**
     * Its id value is passed to the success screen together with the returned transaction.
     */
    private val personDetails: PersonDetails by instance()

    override fun getLayoutRes(): Int = R.layout.fragment_review_register_as_absent

    /**
     * With allowSilentOverride set to false, Kodein fails on a binding that repeats an existing
     * type without an explicit override, rather than replacing it.
     */
    override fun createModule(): Kodein.Module = Kodein.Module(
        name = "ReviewRegisterAsAbsentModule",
        allowSilentOverride = false,
        init = {
            bind<StateRenderer<List<Item2>>>() with provider {
                // A provider binding, so every lookup of this type builds a new renderer.
                StateRenderer<List<Item2>>(
                    getNonNullActivity(this@ReviewRegisterAsAbsentFragment),
                    instance(),
                    1,
                    false,
                    2131297023,
                    loadingMessage = R.string.loading_information,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }

            bind<StateRenderer<AbsentCaseTransaction>>() with provider {
                // Built with the same arguments as the info renderer; only the rendered type
                // differs.
                StateRenderer<AbsentCaseTransaction>(
                    getNonNullActivity(this@ReviewRegisterAsAbsentFragment),
                    instance(),
                    1,
                    false,
                    2131297023,
                    loadingMessage = R.string.loading_information,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }

            bind<ReviewRegisterAsAbsentViewModel>(ReviewRegisterAsAbsentViewModel::class.java.simpleName) with provider {
                // Bound under the class's simple name as a tag, so a lookup must use that same tag
                // to reach this binding.
                ReviewRegisterAsAbsentViewModel(
                    personDetails = instance(),
                    registerAsAbsentUseCase = instance(),
                    dateFormatter = instance(),
                    errorHandler = instance(),
                    appPreferences = instance()
                )
            }
        })

    /**
     * The view is passed in so that the click handler can find the NavController from it.
     */
    private fun setupReadMoreInformation(view: View) {
        readMoreInformationTextView.visibility = View.VISIBLE
        readMoreInformationTextView.setText(getString(R.string.read_more_about_services))

        readMoreInformationTextView.setOnClickListener {
            val navController = Navigation.findNavController(view)
            // Opens the shared more-information screen for the absent-registration service, with
            // the title and lookup code carried in the argument bundle.
            navController.navigate(
                R.id.next_more_info,
                MoreInformationFragmentArgs(
                    moreInformation = MoreInformation(
                        title = getString(R.string.more_information),
                        lookupCode = TextLookUpCodes.TEXT,
                        individualService = IndividualService.ABSENT_REGISTRATION
                    )
                ).toBundle()
            )
        }
    }

    /**
     * Runs from the info renderer's success callback, so the footer is configured only after the
     * review content has loaded.
     */
    private fun setupAcknowledgeFooter() = with(acknowledgeFooter) {
        setButtonClickListener(View.OnClickListener {
            // Submits the registration, and the outcome arrives through
            // registeredAsAbsentLiveData.
            viewModel.registerAsAbsent()
        })

        // Aligns the checkbox with the top of the acknowledgement text instead of its vertical
        // centre.
        findViewById<CheckBox>(R.id.acceptTermsAndConditionCheckbox).gravity = Gravity.TOP
        findViewById<TextView>(R.id.termsAndConditionsTextView).setText(R.string.register_as_absent_acknowledge)
        setText(getString(R.string.register_sponsoree_as_absent))
    }

    /**
     * Installs the toolbar as the activity's support action bar and swaps the default up arrow for
     * a close icon.
     */
    fun setupToolbar(title: String) {
        getNonNullActivity(this).setSupportActionBar(toolbar)
        getNonNullActivity(this).supportActionBar?.title = title
        getNonNullActivity(this).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pass window insets through unchanged
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(InsetsPassThroughListener)

        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(SectionItemDecoration(recyclerView.context))
        setupReadMoreInformation(view)
        viewModel.initialize()
        // Both renderers are bound to this view before the observers below are registered, so the
        // first state delivered already has views to act on.
        infoRenderer.initialiseViews(view)
        registrationRenderer.initialiseViews(view)
        infoRenderer.doOnSuccess {
            setupToolbar(getString(R.string.register_as_absent))
            setupAcknowledgeFooter()
            recyclerView.adapter = ItemAdapter2(it)
        }
        registrationRenderer
            .doOnSuccess {
                navigateToSuccess(it)
            }
            .doOnError { title, message, errorImage ->
                setupFullScreenErrorMessage(view, title.text(requireContext()), message.text(requireContext()), errorImage) {
                    viewModel.registerAsAbsent()
                }
            }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and a
        // recreated view subscribes again without keeping the old observer.
        viewModel.infoLiveData.observe(viewLifecycleOwner, Observer {
            it.render(infoRenderer)
        })

        viewModel.registeredAsAbsentLiveData.observe(viewLifecycleOwner, Observer {
            it.render(registrationRenderer)
        })
    }

    private fun navigateToSuccess(transaction: AbsentCaseTransaction) {
        // The view is null once onDestroyView has run, so a success that arrives after that point
        // skips navigation instead of throwing.
        view?.let {
            val navController = Navigation.findNavController(it)
            navController.navigate(
                R.id.next_success,
                RegisterAsAbsentSuccessFragmentArgs(transaction, personDetails.id.value).toBundle()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds no state, so a single object instance can serve as the listener for any view.
     */
    private object InsetsPassThroughListener : View.OnApplyWindowInsetsListener {

        override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
            return insets
        }
    }
}
