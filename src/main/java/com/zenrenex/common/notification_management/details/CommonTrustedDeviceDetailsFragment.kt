/*
 * Shows one trusted device's details and lets the user remove it; subclasses supply the device
 * number and the loading animation. createModule wires the view model, built by a factory from
 * deviceNumber, to use cases that refresh the token before calling, plus one renderer for the
 * details list and one for the delete action. onViewCreated configures both renderers and then
 * observes the view model's two LiveData streams, passing each state to its renderer. Deletion
 * only starts after the confirmation popup is accepted; success pops the back stack and failure
 * shows a floating error.
 */
package com.zenrenex.common.notification_management.details

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdara.android.common.R
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.notification_management.usecase.DeleteTrustedDevice
import com.zenrenex.common.notification_management.usecase.GetTrustedDeviceDetails
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.model.DeviceSummary
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

abstract class CommonTrustedDeviceDetailsFragment : BaseFragment() {

    /**
     * Passed to the view model factory, so it must be readable when the view model is first
     * resolved.
     */
    abstract val deviceNumber: String

    /**
     * Used as the loading animation for both renderers.
     */
    abstract val animationPrimary: Int

    /**
     * Resolved lazily through the module below; ViewModelProviders returns the stored instance for
     * this fragment, so the factory and deviceNumber only matter on first creation.
     */
    val viewModel: CommonTrustedDeviceDetailsViewModel by instance()

    /**
     * The module binds these with provider, but each delegate resolves only once, so each field
     * keeps a single renderer.
     */
    private val renderer: StateRenderer<List<Item2>> by instance()
    private val deleteDeviceRenderer: StateRenderer<Unit> by instance()

    override fun onDestroyView() {
        viewModel.liveData.removeObservers(this)
        viewModel.deleteDeviceLiveData.removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // The listener returns the insets untouched, which replaces the root view's default inset
        // handling.
        view.setOnApplyWindowInsetsListener(WindowInsetsListener)
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so requireView inside setupToolbar has a view to return.
        setupToolbar()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(context)

        // Callbacks are registered before the LiveData observers below, so even the first
        // delivered state reaches a configured renderer.
        renderer.initialiseViews(view)
        renderer.doOnSuccess {
            view.findViewById<RecyclerView>(R.id.recyclerView).adapter = ItemAdapter2(it)
        }.doOnError { title, message, animation ->
            view.setupFullScreenErrorMessage(title.text(requireContext()), message.text(requireContext()), animation) {
                // The retry action on the full-screen error reloads the details.
                viewModel.load()
            }
        }

        deleteDeviceRenderer.initialiseViews(view)
        // A successful delete leaves this screen by popping the back stack.
        deleteDeviceRenderer.doOnSuccess(PopBackStackAction(view))
            .doOnError { title: Resource, subMessage: Resource, animation: Int ->
                activity?.showFloatingError(title.text(requireContext()), subMessage.text(requireContext()), animation)
            }

        // Observing with viewLifecycleOwner ties the observer to the view, and a recreated view
        // gets the latest state again on subscription.
        viewModel.liveData.observe(viewLifecycleOwner, Observer { state ->
            state.render(renderer)
        })
        viewModel.deleteDeviceLiveData.observe(viewLifecycleOwner, Observer { state ->
            state.render(deleteDeviceRenderer)
        })
        view.findViewById<Button>(R.id.deleteButton).setOnClickListener {
            // deleteDevice is only called from the popup's confirm callback, never straight from
            // the click.
            nonNullActivity.showPopupDialog(
                Resource.TextId(R.string.remove_trusted_device_title),
                Resource.TextId(R.string.remove_trusted_device_message)
            ) { viewModel.deleteDevice() }
        }
    }

    fun setupToolbar() {
        nonNullActivity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        nonNullActivity.supportActionBar?.title = getString(R.string.device_details)
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's navigation icon behaves like the system back button.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            nonNullActivity.onBackPressed()
        }
    }

    override fun createModule(): Kodein.Module = Kodein.Module("DeviceDetailsModule") {
        // Use cases are wrapped so that an expired token is refreshed before the call
        bind<AsyncUseCase<String, DeviceSummary>>() with provider {
            val useCase: AsyncUseCase<String, DeviceSummary> = RefreshTokenUseCase(
                GetTrustedDeviceDetails(instance()),
                instance(),
                instance(),
                instance()
            )
            useCase
        }
        bind<AsyncUseCase<String, Unit>>() with provider {
            val useCase: AsyncUseCase<String, Unit> = RefreshTokenUseCase(
                DeleteTrustedDevice(instance(), instance()),
                instance(),
                instance(),
                instance()
            )
            useCase
        }
        bind<CommonTrustedDeviceDetailsViewModel>() with provider {
            ViewModelProviders.of(
                this@CommonTrustedDeviceDetailsFragment,
                BaseTrustedDeviceDetailsViewModelFactory(
                    deviceNumber,
                    instance(),
                    instance(),
                    instance(),
                    instance()
                )
            ).get(CommonTrustedDeviceDetailsViewModel::class.java)
        }
        // The list renderer sets only loadingAnimation by name and leaves the other parameters at
        // their defaults.
        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer<List<Item2>>(
                nonNullActivity,
                instance(),
                1,
                loadingAnimation = animationPrimary
            )
        }
        bind<StateRenderer<Unit>>() with provider {
            // Unlike the list renderer, this one shows loading in loadingBubbleView with a removal
            // message.
            StateRenderer<Unit>(
                nonNullActivity,
                instance(),
                1,
                false,
                R.id.loadingBubbleView,
                loadingMessage = R.string.remove_from_trusted_devices,
                loadingAnimation = animationPrimary
            )
        }
    }
}
