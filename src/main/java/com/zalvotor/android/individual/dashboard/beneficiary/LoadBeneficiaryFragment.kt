/*
 * Sets up a fragment that loads one beneficiary, shows the loading, success or error state, and
 * leaves navigation on success to subclasses. onCreate reads the beneficiary type and timeline
 * entry from the "dashboardArgs" argument. createModule uses that type to choose which repository
 * and use-case bindings to register, then imports the subclass's own module. onViewCreated
 * connects the renderer's callbacks and then feeds it each state from the view model.
 * beneficiaryType must be set before createModule runs, or reading the lateinit throws.
 */
package com.zalvotor.android.individual.dashboard.beneficiary

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.DashboardArgs
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.FamilyRepository
import com.zalvotor.android.data.repository.SponsoreeRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.family.profile.usecase.GetFamilyMember
import com.zalvotor.android.individual.sponsoree.profile.usecase.GetPersonInput
import com.zalvotor.android.individual.sponsoree.profile.usecase.GetSponsoredPersonDetails
import com.zalvotor.android.individual.user.GetUserDetailed
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.erased.instance as erasedInstance
import org.kodein.di.generic.bind
import org.kodein.di.generic
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Subclasses must supply navigate and createSubModule; everything else is shared.
 */
abstract class LoadBeneficiaryFragment : BaseFragment() {

    private lateinit var beneficiaryType: BeneficiaryType

    lateinit var timelineEntry: TimelineEntry

    /**
     * Built lazily on first access, using a ViewModelProvider.Factory fetched from Kodein with no
     * tag. The model is keyed by class, so repeated accesses within this fragment return the same
     * instance.
     */
    val viewModel: LoadBeneficiaryViewModel<*> by lazy {
        ViewModelProviders
            .of(
                this,
                direct.dkodein.Instance(
                    generic<ViewModelProvider.Factory>(),
                    null
                )
            )
            .get(LoadBeneficiaryViewModel::class.java)
    }

    /**
     * Resolved from Kodein by erased type, so it needs a StateRenderer binding in the graph this
     * fragment can reach.
     */
    val renderer: StateRenderer<Beneficiary> by erasedInstance()

    override fun getLayoutRes(): Int =
        R.layout.fragment_validation

    override fun createModule(): Kodein.Module {
        return Kodein.Module("LoadBeneficiaryModule") {
            // SPONSOREE and DEPENDANT both bind an AsyncUseCase<GetPersonInput, PersonDetails>,
            // each backed by a different repository. PERSONAL binds an AsyncUseCase<Boolean,
            // UserDetailed> instead. Because every binding is a provider, each lookup builds a new
            // instance.
            when (beneficiaryType) {
                BeneficiaryType.SPONSOREE -> {
                    bind<SponsoreeRepository>() with provider {
                        SponsoreeRepository(
                            remote = instance(),
                            transferCasesCache = instance(),
                            sponsoredPersonsCache = instance(),
                            sponsoredPersonCache = instance()
                        )
                    }

                    bind<AsyncUseCase<GetPersonInput, PersonDetails>>()
                        .with(
                            provider {
                                // The sponsoree lookup is wrapped in RefreshTokenUseCase, which is
                                // also given the account remote, the token expiry timer and the
                                // token store.
                                RefreshTokenUseCase(
                                    useCase = GetSponsoredPersonDetails(
                                        instance(),
                                        instance()
                                    ),
                                    accountRemote = instance(),
                                    tokenExpiryTimer = instance(),
                                    tokenStore = instance()
                                )
                            }
                        )
                }

                BeneficiaryType.DEPENDANT -> {
                    bind<FamilyRepository>() with provider {
                        FamilyRepository(
                            individualRemote = instance(),
                            familyMembersCache = instance(),
                            familyMemberCache = instance()
                        )
                    }

                    bind<AsyncUseCase<GetPersonInput, PersonDetails>>()
                        .with(
                            provider {
                                // Passes the same four dependencies as the sponsoree branch, but
                                // positionally.
                                RefreshTokenUseCase(
                                    GetFamilyMember(instance()),
                                    instance(),
                                    instance(),
                                    instance()
                                )
                            }
                        )
                }

                BeneficiaryType.PERSONAL -> {

                    bind<AsyncUseCase<Boolean, UserDetailed>>()
                        .with(
                            provider {
                                RefreshTokenUseCase(
                                    GetUserDetailed(instance()),
                                    instance(),
                                    instance(),
                                    instance()
                                )
                            }
                        )

                }

                // Authorized beneficiaries get no extra bindings here
                BeneficiaryType.PERSONAL_AUTHORIZED, BeneficiaryType.SPONSOREE_AUTHORIZED -> Unit
            }

            import(createSubModule())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the "dashboardArgs" entry are missing, neither lateinit is set, and
        // the first read of either one throws.
        arguments?.getParcelable<DashboardArgs>("dashboardArgs")?.let { dashboardArgs ->
            beneficiaryType = dashboardArgs.beneficiaryType
            timelineEntry = dashboardArgs.timelineEntry
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // The listener returns the insets unchanged, so they pass on to child views as they are.
        view.setOnApplyWindowInsetsListener { _, insets ->
            insets
        }

        super.onViewCreated(view, savedInstanceState)

        // Runs after super so that requireView() can find the inflated toolbar.
        setupToolbar()

        // Views are bound before the callbacks are set and before observing starts, so the first
        // state delivered renders into bound views.
        renderer.initialiseViews(view)

        renderer
            .doOnSuccess {
                navigate(beneficiary = it)
            }
            .doOnError { title, message, _ ->
                requireView()
                    .findViewById<View>(R.id.errorView)
                    .findViewById<TextView>(R.id.errorTitleTextView)
                    .text = title.text(requireContext())

                requireView()
                    .findViewById<View>(R.id.errorView)
                    .findViewById<TextView>(R.id.errorMessageTextView)
                    .text = message.text(requireContext())
            }

        // Observing with viewLifecycleOwner ties the subscription to the view's lifetime, so a
        // recreated view does not stack a second observer. The latest state is delivered again
        // when the view becomes active.
        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })
    }

    /**
     * Called with the loaded beneficiary each time the renderer reports success.
     */
    abstract fun navigate(beneficiary: Beneficiary)

    fun setupToolbar() {
        // Installs the layout's toolbar as the activity's action bar, with an empty title and the
        // up button enabled.
        getNonNullActivity(this).setSupportActionBar(requireView().findViewById(R.id.toolbar))
        getNonNullActivity(this).supportActionBar?.title = ""
        getNonNullActivity(this).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Set last, so the close icon replaces the navigation icon shown once home-as-up is
        // enabled.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * Supplies the subclass's extra bindings, which are merged into the module built in
     * createModule.
     */
    abstract fun createSubModule(): Kodein.Module
}
