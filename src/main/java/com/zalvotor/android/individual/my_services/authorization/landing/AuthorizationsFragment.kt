/*
 * Shows the user's authorizations in a two-tab pager and offers a button for issuing new ones. The
 * fragment's Kodein module binds the use cases that fetch service, Bayanati and sector-visit
 * authorizations and user details, the combining GetAuthorizations use case, the view model and
 * two state renderers. onStart calls initialize on the view model, and swipe-to-refresh calls
 * load. Two LiveData streams drive the renderers: one yields the tab index to open, the other
 * yields the services the user may issue authorizations for. Tab selections go back to the view
 * model, so the chosen tab survives later reloads.
 */
package com.zalvotor.android.individual.my_services.authorization.landing

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.BayanatiAuthorization
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.CreateAuthorizationCommand
import com.zalvotor.android.individual.gov.service.CreateBayanatiAuthorizationCommand
import com.zalvotor.android.individual.gov.service.CreateSectorVisitAuthorizationCommand
import com.zalvotor.android.individual.gov.service.CreateServiceAuthorizationCommand
import com.zalvotor.android.individual.my_services.authorization.bayanati.usecase.GetBayanatiAuthorizations
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.usecase.GetSectorVisitAuthorizations
import com.zalvotor.android.individual.my_services.authorization.for_service.usecase.GetServiceAuthorizations
import com.zalvotor.android.individual.my_services.authorization.landing.usecase.Authorizations
import com.zalvotor.android.individual.my_services.authorization.landing.usecase.GetAuthorizations
import com.zalvotor.android.individual.user.GetUserDetailed
import com.google.android.material.tabs.TabLayout
import com.zenrenex.common.Command
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.extensions.refreshTokenProvider
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_authorizations.*
import kotlinx.android.synthetic.main.layout_no_authorizations.issueNewAuthorizationButton
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class AuthorizationsFragment : BaseFragment() {
	/**
	 * Built lazily on first access, with the factory taken from the Kodein container, so the view
	 * model is scoped to this fragment.
	 */
	val viewModel: AuthorizationsViewModel by lazy {
		ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(AuthorizationsViewModel::class.java)
	}

	/**
	 * Its success value is the index of the tab to select once authorizations are loaded.
	 */
	val renderer by instance<StateRenderer<Int>>()
	val issueNewRenderer by instance<StateRenderer<List<IndividualService>>>()

	override fun getLayoutRes() = R.layout.fragment_authorizations

	override fun createModule() = Kodein.Module("AuthorizationsModule") {
		bind<AsyncUseCase<Unit, List<Authorization.ServiceAuthorization>>>() with refreshTokenProvider { GetServiceAuthorizations(instance()) }
		bind<AsyncUseCase<Unit, List<BayanatiAuthorization>>>() with refreshTokenProvider { GetBayanatiAuthorizations(instance()) }
		bind<AsyncUseCase<Unit, List<Authorization.SectorVisitSummaryAuthorization>>>() with refreshTokenProvider { GetSectorVisitAuthorizations(instance()) }
		// The three list use cases and the user-detail use case are bound with
		// refreshTokenProvider, while the combining use case uses a plain provider and receives
		// four injected instances.
		bind<AsyncUseCase<GetAuthorizations.Input, Authorizations>>() with provider { GetAuthorizations(instance(), instance(), instance(), instance()) }
		bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider { GetUserDetailed(instance()) }

		bind<AuthorizationsViewModel>(tag = AuthorizationsViewModel::class.java.simpleName) with provider { AuthorizationsViewModel(instance(), instance(), instance()) }
		bind<StateRenderer<Int>>() with provider { StateRenderer<Int>(nonNullActivity, instance(), 1, true, loadingAnimation = R.drawable.individual_anim_loading_primary) }
		bind<StateRenderer<List<IndividualService>>>() with provider { StateRenderer<List<IndividualService>>(nonNullActivity, instance(), 1, loadingAnimation = R.drawable.individual_anim_loading_primary) }
	}

	override fun onStart() {
		super.onStart()
		// Runs on every start, so returning to the fragment starts initialization again and does
		// not wait for a pull-to-refresh.
		viewModel.initialize()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Setting a listener replaces the view's own inset handling, and returning the insets
		// unchanged passes them through without this view applying them.
		view.requestApplyInsets()
		view.setOnApplyWindowInsetsListener(InsetsPassThroughListener)
		super.onViewCreated(view, savedInstanceState)
		setupToolbar()

		renderer.initialiseViews(view)
		renderer
			.doOnLoading {
				// isInvisible keeps the tab strip's layout space, so content does not jump when
				// the tabs reappear.
				tabLayout.isInvisible = true
			}
			.doOnSuccess {
				// Empty and error also stop the spinner, because any outcome may end a
				// swipe-triggered load.
				swipeRefresh.isRefreshing = false
				tabLayout.isVisible = true
				setupViewPager(it)
			}
			.doOnEmpty {
				swipeRefresh.isRefreshing = false
			}
			.doOnError { _, _, _ ->
				swipeRefresh.isRefreshing = false
			}

		// If the list holds SERVICE_AUTHORIZATION and BAYANATI but not SECTOR_VISIT_AUTHORIZATION,
		// two commands are built, the button is shown, and a click runs CreateAuthorizationCommand
		// with those two. An empty match hides the button.
		issueNewRenderer.doOnSuccess { authorizations ->
			val commands = ArrayList<Command>()
			if (IndividualService.SERVICE_AUTHORIZATION in authorizations)
				commands.add(CreateServiceAuthorizationCommand(Resource.TextId(R.string.evdara_services)))
			if (IndividualService.SECTOR_VISIT_AUTHORIZATION in authorizations)
				commands.add(CreateSectorVisitAuthorizationCommand(Resource.TextId(R.string.sector_visit)))
			if (IndividualService.BAYANATI in authorizations)
				commands.add(CreateBayanatiAuthorizationCommand(Resource.TextId(R.string.bayanati)))

			issueNewAuthorizationButton.isVisible = commands.isNotEmpty()

			issueNewAuthorizationButton.setOnClickListener(CreateAuthorizationCommand(commands)::invoke)
		}

		// Both observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
		// and are attached again on the next view.
		viewModel.issueNewAuthorizationsLiveData.observe(viewLifecycleOwner, Observer {
			it.render(issueNewRenderer)
		})
		viewModel.noAuthorizationsLiveData.observe(viewLifecycleOwner, Observer {
			it.render(renderer)
		})

		swipeRefresh.setColorSchemeColors(
			ContextCompat.getColor(swipeRefresh.context, R.color.primary),
			ContextCompat.getColor(swipeRefresh.context, R.color.secondary)
		)
		// Calls load rather than initialize.
		swipeRefresh.setOnRefreshListener {
			viewModel.load()
		}
	}

	/**
	 * Returns the window insets unchanged.
	 */
	private object InsetsPassThroughListener : View.OnApplyWindowInsetsListener {
		override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
			return insets
		}
	}

	fun setupToolbar() {
		nonNullActivity.setSupportActionBar(toolbar)
		nonNullActivity.supportActionBar?.title = getString(R.string.authorizations)
		nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
	}

	/**
	 * Index 0 is received and index 1 is sent, and selectedTabIndex values refer to this order.
	 */
	val tabTitles by lazy {
		listOf(getString(R.string.received), getString(R.string.sent))
	}

	/**
	 * Runs on each successful load. It clears listeners first, then calls setupWithViewPager, so
	 * the pager-sync listener is added again and this fragment's listener does not stack. Swapping
	 * the two steps would remove the sync listener.
	 */
	fun setupViewPager(selectedTabIndex: Int) {
		tabLayout.clearOnTabSelectedListeners()
		tabLayout.setupWithViewPager(viewPager)

		viewPager.adapter = AuthorizationsPagerAdapter(childFragmentManager, tabTitles)
		// The saved tab is applied before this fragment's listener is added, so restoring it is
		// not reported back to the view model as a new selection.
		viewPager.currentItem = selectedTabIndex

		tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab) {
				// Stores the position so the next success of the tab renderer can reopen the same
				// tab.
				viewModel.updateSelectedTabIndex(tab.position)
			}

			override fun onTabUnselected(tab: TabLayout.Tab) = Unit
			override fun onTabReselected(tab: TabLayout.Tab) = Unit
		})
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
