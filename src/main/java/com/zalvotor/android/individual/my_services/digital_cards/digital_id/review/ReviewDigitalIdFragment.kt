/*
 * Shows a review screen for a digital identity card and drives its activation. The Kodein module
 * builds two state renderers, two use cases wrapped in RefreshTokenUseCase, and the view model,
 * which gets the card type from the navigation arguments. In onViewCreated, itemsLiveData fills
 * the review list. goNextLiveData can first show a confirmation popup, then goToAppLock. Creation
 * is started by biometrics, a successful authentication activity result, or a true result from the
 * app-lock destination. A created card then schedules an expiration notification and opens the
 * card screen.
 */
package com.zalvotor.android.individual.my_services.digital_cards.digital_id.review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.DigitalCardSummaryModel
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.getNavigationResult
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.scheduleDigitalCardExpirationNotification
import com.zalvotor.android.individual.my_services.digital_cards.usecase.GetEvdaraSystemGregorianDate
import com.zalvotor.android.individual.my_services.digital_cards.usecase.GetDigitalCards
import com.zalvotor.android.individual.my_services.digital_cards.view_card.ViewDigitalCardFragmentArgs
import com.zalvotor.android.individual.navArgs
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BaseActivity
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.CustomNestedScrollView
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.PhotoRemote
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

internal class ReviewDigitalIdFragment : BaseFragment() {

    /**
     * Renders the review content with the full-screen loading view; a failure replaces the screen
     * with a retryable error.
     */
    private val renderer by instance<StateRenderer<ReviewDigitalIdViewObject>>()
    /**
     * Renders card creation, whose success value pairs the new card id with its expiration time in
     * milliseconds; it uses the bubble loading view, so the review stays visible while loading.
     */
    private val rendererCreateDigitalId by instance<StateRenderer<Pair<String, Long>>>()
    private val appPreferences: AppPreferences by instance()


    /**
     * Lazy, so the factory is resolved from Kodein only on first use; ViewModelProviders keeps the
     * same instance across configuration changes of this fragment.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(
            this,
            direct.instance<ViewModelProvider.Factory>()
        )[ReviewDigitalIdViewModel::class.java]
    }


    /**
     * Assigned only in the success callback, so reading it before content has loaded throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var idType: String
    val args: ReviewDigitalIdFragmentArgs by navArgs()

    override fun createModule() = Kodein.Module(name = "ReviewDigitalIdentityModule") {

        // Provider bindings build a new renderer on each resolution; each property above resolves
        // once, so the fragment holds one of each.
        bind<StateRenderer<ReviewDigitalIdViewObject>>() with provider {
            StateRenderer(
                nonNullActivity,
                instance<LogoutManager>(),
                1,
                loadingViewId = R.id.fullLoadingView,
                loadingMessage = R.string.loading_information,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        bind<StateRenderer<Pair<String, Long>>>() with provider {
            StateRenderer(
                requireActivity(),
                instance<LogoutManager>(),
                1,
                false,
                R.id.bubbleLoadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }



        // The date use case is wrapped in RefreshTokenUseCase, like the card list use case below,
        // so both share the same token-refresh wrapping.
        bind<AsyncUseCase<Unit, Date>>() with provider {
            RefreshTokenUseCase(
                GetEvdaraSystemGregorianDate(
                    instance(),

                    instance()
                ),
                instance(),
                instance(),
                instance()
            )
        }

        // Read from the fragment arguments at module creation; its value is only read inside the
        // view model provider, when that binding is resolved.
        val reviewArgs = navArgs<ReviewDigitalIdFragmentArgs>(arguments)

        bind<AsyncUseCase<String?, List<DigitalCardSummaryModel>>>() with provider {

            RefreshTokenUseCase(
                GetDigitalCards(
                    instance(),

                    instance()
                ),
                instance(),
                instance(),
                instance()
            )
        }

        // The view model receives the card type from the arguments and a LocalizedValue whose two
        // fields both hold the same expired-document string.
        bind<ReviewDigitalIdViewModel>(tag = ReviewDigitalIdViewModel::class.java.simpleName) with provider {

            ReviewDigitalIdViewModel(
                instance<PhotoRemote>(),
                instance(),
                instance(),
                instance(),
                instance(),
                reviewArgs.value.digitalCardType,
                instance(),
                getString(R.string.digital_card_document_expired_message)
                    .let { message ->
                        LocalizedValue(message, getString(R.string.digital_card_document_expired_message))
                    }
            )
        }
    }


    /**
     * Scheduling is skipped when the fragment has no context, but navigation still runs. The
     * opened card is always marked as not expired, because it was just created.
     */
    private fun navigateToDigitalCard(
        digitalCardId: String,
        digitalCardExpirationDayInMilliSeconds: Long
    ) {
        context?.let { scheduleDigitalCardExpirationNotification(
            it,
            0,
            R.string.digital_id,
            R.string.digital_id,
            "digital_id_local_notification",
            "evdaraIndiv_notification_work_digital_id",
            digitalCardExpirationDayInMilliSeconds
        ) }
        findNavController().navigate(
            R.id.nextCard,
            ViewDigitalCardFragmentArgs(
                digitalCardId, isDigitalCardExpired = false
            ).toBundle()
        )
    }

    /**
     * With extra security enabled, BaseActivity handles the lock: a biometric success creates the
     * card directly, and the other path returns through onActivityResult. Otherwise the app-lock
     * screen is opened, and its result comes back through getNavigationResult.
     */
    fun goToAppLock() {
        if (appPreferences.isExtraSecurityEnabled()) {
            (nonNullActivity as BaseActivity).handleAppLock(biometricAction = {
                viewModel.createDigitalId()
            }, startActivityForResultAction = { intent, _ ->
                startActivityForResult(intent, INTENT_AUTHENTICATE_DIGITAL_ID)
            })
        } else
            findNavController().navigate(R.id.next_app_lock)
    }


    /**
     * Only the authentication request code is handled; any result other than RESULT_OK logs the
     * user out instead of creating the card.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            INTENT_AUTHENTICATE_DIGITAL_ID -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.createDigitalId()
                } else {
                    (nonNullActivity as BaseActivity).handleLogout()
                }
            }
        }
    }


    /**
     * The bottom inset becomes padding on the scroll view, and the insets passed on have a bottom
     * of zero so it is not applied twice. The listener is installed before super.onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        view.onWindowInsets {
            val systemWindowInsets = it
            requireView().findViewById<CustomNestedScrollView>(R.id.contentView).apply {
                setPadding(
                    /*left = */0,
                    /*top = */0,
                    /*right = */0,
                    /*bottom = */systemWindowInsets.systemWindowInsetBottom
                )
                // With a 48 px bottom inset, scrollY is set to 48 plus maxScrollAmount, which
                // moves the content toward its end so it starts past the padded area.
                scrollY = systemWindowInsets.systemWindowInsetBottom + maxScrollAmount
            }
            newSystemWindowInsets(
                left = it.systemWindowInsetLeft,
                top = it.systemWindowInsetTop,
                right = it.systemWindowInsetRight,
                bottom = 0
            )
        }
        super.onViewCreated(view, savedInstanceState)

        // Started before the renderers and observers are set up; states reach the screen only
        // through the observers registered further down.
        viewModel.initialise()


        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@ReviewDigitalIdFragment.context)
            addItemDecoration(SectionItemDecoration(context))
        }

        // The renderers are given the view before any LiveData observer is registered, so a
        // delivered state finds the loading and error views ready.
        renderer.initialiseViews(view)
        // The title resource from the loaded item fills the toolbar template, and the content view
        // becomes visible only after the adapter is set.
        renderer.doOnSuccess { item ->
            idType = getString(item.title)
            val title = getString(R.string.label_digital_identity_title_template, idType)
            setupToolbar(title)
            view.findViewById<TextView>(R.id.noticeTextView).text =
                getString(R.string.access_digital_cards_hint)
            view.findViewById<Button>(R.id.activateDigitalIdentityButton).text =
                getString(R.string.label_activate_digital_identity)
            view.findViewById<RecyclerView>(R.id.recyclerView).adapter =
                ItemAdapter2(item.items)
            view.findViewById<CustomNestedScrollView>(R.id.contentView)
                .visibility = View.VISIBLE
        }.doOnError { title, message, code ->
            setupToolbar("")
            var messageText = message.text(requireContext())
            var titleText = title.text(requireContext())
            // For code -46 the error's own title and message are replaced with fixed strings; any
            // other code keeps the texts it came with.
            if (code == -46) {
                titleText = getString(R.string.cannot_proceed)
                messageText =
                    getString(R.string.label_invalid_status_message)
            }

            view.setupFullScreenErrorMessageWithRetry(
                titleText,
                messageText,
                code
            ) {
                // Retry reloads the identity data, which is rendered again through itemsLiveData.
                viewModel.getDigitalIdentity()
            }

        }
        rendererCreateDigitalId.initialiseViews(view)
        // The pair's first value is the card id and its second the expiration time passed on to
        // the notification.
        rendererCreateDigitalId.doOnSuccess {
            navigateToDigitalCard(it.first, it.second)
        }.doOnError { title, message, code ->
            context?.showFloatingError(
                title = title.text(requireContext()),
                message = message.text(requireContext()),
                code = code,
                onCancel = {
                    viewModel.createDigitalId()
                }
            )
        }

        // The click is only forwarded to the view model; the screen moves on through the observers
        // below.
        view.findViewById<Button>(R.id.activateDigitalIdentityButton).setOnClickListener {
            viewModel.activateDigitalDrivingLicense()
        }
        viewModel.itemsLiveData.observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })
        viewModel.createDigitalIdLiveData.observe(viewLifecycleOwner, Observer { it ->
            it.render(rendererCreateDigitalId)
        })
        // True means cards belonging to another user exist, so a confirmation popup must be
        // accepted before the app lock is shown; false goes straight to the app lock.
        viewModel.goNextLiveData.observe(viewLifecycleOwner, Observer { areThereDigitalCardsBelongToAnotherUser ->
            if (areThereDigitalCardsBelongToAnotherUser) {
                nonNullActivity.showPopupDialog(
                    Resource.TextId(R.string.digital_id_alert_activate_new_title),
                    Resource.TextId(R.string.digital_id_alert_activate_new_message)
                ) {
                    goToAppLock()
                }
            } else {
                goToAppLock()
            }
        })

        // Receives the result of the app-lock destination; false does nothing, so the user stays
        // on this review screen.
        getNavigationResult { isEligible: Boolean ->
            if (isEligible) {
                viewModel.createDigitalId()
            }
        }

    }


    /**
     * Used both on success and, with an empty title, on error, so the close icon and its back
     * action are available in either state.
     */
    private fun setupToolbar(title: String) {
        val toolbar =
            requireView().findViewById(R.id.toolbar) as Toolbar
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.title = title
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
        // The close icon acts like the system back button, leaving this screen without creating a
        // card.
        toolbar.setNavigationOnClickListener {
            nonNullActivity.onBackPressed()
        }
    }


    /**
     * Layout holding the toolbar, scroll view, list, notice text and activation button looked up
     * above.
     */
    override fun getLayoutRes() = R.layout.fragment_digital_identity_review
}
